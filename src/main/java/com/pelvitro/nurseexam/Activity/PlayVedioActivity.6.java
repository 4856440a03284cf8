package com.pelvitro.nurseexam.Activity;
import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import cn.jzvd.JZVideoPlayer;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KCOrderBean;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.pelvitro.nurseexam.wxapi.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Course video screen. From it the user can like a teacher, ask and answer questions, share the
 * course to WeChat and order the course.
 */
public class PlayVedioActivity extends BaseActivity {


    private int intteacheer=0;

    private  IWXAPI api;

    private CenterPopWindow cityPopWindow;

    private int nt=0;

    private String cuclid;//课程id
    private  ArrayList<KcxqBean.CurricBean.CurrCCataBean> kcxqlist=new ArrayList<>();//课程详情列表
    private KcxqBean kcxq;//课程

    private int proadd=1;


    @Bind(R.id.tvzannumber)
    TextView tvzannumber;
    //给老师点赞
    public void AddCurTeacherzan(){

        // kcxq must already be loaded, and intteacheer must be a valid index into its CurrCCata
        // list. Otherwise this line throws before the request is sent.
        BaseApplication.apiService.AddCurTeacherzan(BaseApplication.getSP().getUid()+"",BaseApplication.getSP().getToken()+"",kcxq.getCurric().getCurrCCata().get(intteacheer).getCuclca_id()+"","1") .enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e(" 给老师点赞 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e(" 给老师点赞 成功" + response.body().toString());
                    // A missing body (for example on a non-2xx reply) makes toString() throw. The
                    // catch below reports that as a busy server.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        showToast("点赞成功");
                        // proadd is set to 2 after every successful like, question or answer.
                        proadd=2;
                       String number= jsonObject.getString("number");
                        tvzannumber.setText(""+number);
                    }  else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        // Order matters: stored login data is cleared and all activities are
                        // finished before LoginActivity starts, so it is the only screen left.
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        // These MainActivity statics are reset so that the next MainActivity
                        // starts from fragment 0 with isAddFragment set.
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
                    }else if ("100023".equals(return_code)) {
                        showToast("已点赞，请勿重复点赞");
                    }else{
                        showToast("服务器繁忙");
                    }

                    // The wait dialog is hidden on every path: success, any return code, and parse
                    // errors.
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                com.lidroid.xutils.util.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.lidroid.xutils.util.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    @Bind(R.id.tv_search)
    EditText tv_search;
    //提问问题
    public void AddAppProblem(String content){
        showWaitDialog("获取数据中。。。");
        // kcxqlist must hold an entry at index nt. Otherwise get() throws here, after the wait
        // dialog is already showing.
        BaseApplication.apiService.AddAppProblem(BaseApplication.getSP().getUid()+"",BaseApplication.getSP().getToken(),kcxqlist.get(nt).getCucl_id()+"",content+"","1") .enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("app提问问题 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("app提问问题 成功" + response.body().toString());

                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        // The input is cleared only on success, so the typed question survives any
                        // other return code.
                        tv_search.setText("");
                        proadd=2;
                        GetAppCurriculumClassCatalog();
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
                    } else {
                        showToast("服务器繁忙");
                    }

                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                com.lidroid.xutils.util.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.lidroid.xutils.util.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    //回复问题
    public void AddAppPrAnswer(String answer,String cpid){
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.AddAppPrAnswer(BaseApplication.getSP().getUid()+"",BaseApplication.getSP().getToken(),answer,cpid+"") .enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("app回复问题 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("app回复问题 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        proadd=2;
                        // cityPopWindow must be assigned before this call. The popup closes only
                        // on success and stays open for other return codes.
                        cityPopWindow.dismissPopupWindow();
                        GetAppCurriculumClassCatalog();
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
                    } else {
                        showToast("服务器繁忙");
                    }

                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                com.lidroid.xutils.util.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.lidroid.xutils.util.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }



private String url;



    /**
     * Reports a play of catalog item id. Results are never shown to the user; only an expired
     * session ("0001") has an effect.
     */
    public void AddCurriculumClassCatalogScreenStat(String id){
        BaseApplication.apiService.AddCurriculumClassCatalogScreenStat(BaseApplication.getSP().getUid()+"",BaseApplication.getSP().getToken(),id+"") .enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.lidroid.xutils.util.LogUtils.e("视频播放次数 URL" + call.request().url().toString());
                    com.lidroid.xutils.util.LogUtils.e("视频播放次数 成功" + response.body().toString());

                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {

                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
                    }

                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                com.lidroid.xutils.util.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.lidroid.xutils.util.LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }
        });
    }





    /**
     * 检测文件是否存在
     */
    public boolean fileIsExists(String strFile)
    {
        try
        {
            // new File(null) throws NullPointerException, which the catch turns into false. A null
            // path therefore counts as "not found".
            File f=new File(strFile);
            if(!f.exists())
            {
                return false;
            }

        }
        catch (Exception e)
        {
            return false;
        }

        return true;
    }

    public   void verifyStoragePermissions(Activity activity) {
        // Runtime permissions exist only from API 23. Below that, the permission is granted at
        // install and nothing is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int REQUEST_CODE_CONTACT = 101;
            String[] permissions = { Manifest.permission.WRITE_EXTERNAL_STORAGE};
            //验证是否许可权限
            for (String str : permissions) {
                if (checkSelfPermission(str) != PackageManager.PERMISSION_GRANTED) {
                    //申请权限
                    this.requestPermissions(permissions, REQUEST_CODE_CONTACT);
                    return;
                }
            }
        }
    }

    //微信第三方



    private void WXShare(int sceneType) {
        // A new IWXAPI is created and registered on every share, replacing any earlier one in api.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        // If WeChat is not installed, sharing silently does nothing.
        if (api != null&&  api.isWXAppInstalled()) {
            WXWebpageObject webpage = new WXWebpageObject();
            // The shared link carries cuclid, so cuclid must be set before sharing.
            webpage.webpageUrl = API.HTTP+"fenx/kecheng.html?id="+cuclid;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "医护频道";
            // Requires kcxq to be loaded, or this throws.
            msg.description=kcxq.getCurric().getCucl_name();

            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.mipmap.hktnewlogo);
            // The logo is shrunk to 150x150 to keep thumbData small. At 4 bytes per pixel that is
            // 90,000 raw bytes before encoding.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, 150, 150, true);
            // The full-size bitmap is recycled only after the scaled copy exists, because
            // createScaledBitmap reads from it.
            bmp.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction string identifies this request when WeChat reports the result back.
            req.transaction = "webpage";
            req.message = msg;
            // sceneType is a SendMessageToWX.Req scene value, such as chat or timeline.
            req.scene = sceneType;
            api.sendReq(req);
        }
    }



    // 判断手机是否安装微信客户端
    public static boolean isWeixinAvilible(
            Context context) {

        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();

        // 获取所有已安装程序的包信息
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);

        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();

        // 从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            // Only packages visible to this app are listed. On newer Android versions that depends
            // on the manifest's package queries.
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                packageNames.add(pn);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains("com.tencent.mm");
    }

private  CenterPopWindow window;

    /**
     * window must be assigned before a success reply arrives, because it is dismissed on "1000".
     */
    public void GetCommodityCid( String str, String flid) {
        BaseApplication.apiService.GetCommodityCid(str,flid) .enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取商品id URL" + call.request().url().toString());
                    LogUtils.e("获取商品id 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        window.dismissPopupWindow();
                     }

                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // backPress() returns true when the player handled Back itself, for example by leaving
        // fullscreen. Only otherwise does the activity close.
        if (!JZVideoPlayer.backPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing all players on pause stops playback and frees the decoder while the screen is
        // hidden.
        JZVideoPlayer.releaseAllVideos();
    }
    /**
     * 判断WIFI网络是否可用
     *
     * @param mContext 上下文
     * @return true为可用 false不可用
     */
    private static boolean isWifi(Context mContext) {
        ConnectivityManager connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns null when there is no active connection. That case yields false.
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        }
        return false;
    }





    /**
     * Decides how an order is paid after AddDingDanCurriculum succeeds. Any value other than 1 or
     * 2 creates the order without starting a payment.
     */
    private int ispay=0;//1支付宝  2,余额 使用

    /*课程下单*/
    public void AddDingDanCurriculum(String cid,String type) {
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.AddDingDanCurrivip(BaseApplication.getSP().getUid() + "",BaseApplication.getSP().getToken()+"", cid, type).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    com.andview.refreshview.utils.LogUtils.e("课程下单 URL" + call.request().url().toString());
                    com.andview.refreshview.utils.LogUtils.e("课程下单 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                         // The parsed order is kept in kcOrderBean so that later payment steps can
                         // read it.
                         kcOrderBean = new Gson().fromJson(response.body().toString(), KCOrderBean.class);
                        if(ispay==1){//支付宝
                            // Alipay needs the order number and the amount. Balance payment
                            // (below) needs only the order id.
                            zfbzf(kcOrderBean.getOrder_number()+"",kcOrderBean.getCucl_balane()+"");
                        }else if(ispay==2){
                            PayOrderDingDanC(kcOrderBean.getOid()+"");
                        }

                    } else {
                        showToast("服务器繁忙");
                    }

                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                com.andview.refreshview.utils.LogUtils.e("提交数据中 失败" + call.request().url().toString());
                com.andview.refreshview.utils.LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
    private KCOrderBean kcOrderBean;
}
