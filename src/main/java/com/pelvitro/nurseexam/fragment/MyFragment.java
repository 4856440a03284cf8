/*
 * Shows the user's profile page and sends taps on its rows to other screens. The profile is
 * fetched with the stored token and uid each time the fragment resumes, and again when lazyLoad
 * finds it both prepared and visible. A successful reply fills the name, birthday and avatar
 * views, caches the avatar url and name in the "USER" preferences, and keeps infoBean for the
 * points row. onViewClicked dispatches on the view id: most cases start an Activity with extras,
 * the support rows open a dial dialog or log in to chat and report back through chatLoginHandler,
 * and the OA row requests a URL to show in a web view. An expired-account code clears app data and
 * returns to the login screen.
 */
package com.pelvitro.nurseexam.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.util.LogUtils;
import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.Activity.AddressActivity;
import com.pelvitro.nurseexam.Activity.ChatActivity;
import com.pelvitro.nurseexam.Activity.DuihuanActivity;
import com.pelvitro.nurseexam.Activity.KaoTiscActivity;
import com.pelvitro.nurseexam.Activity.KstjActivity;
import com.pelvitro.nurseexam.Activity.LoginActivity;
import com.pelvitro.nurseexam.Activity.MainActivity;
import com.pelvitro.nurseexam.Activity.MyInfoActivity;
import com.pelvitro.nurseexam.Activity.MyJifenActivity;
import com.pelvitro.nurseexam.Activity.MyKCActivity;
import com.pelvitro.nurseexam.Activity.MyVipActivity;
import com.pelvitro.nurseexam.Activity.OrderAllActivity;
import com.pelvitro.nurseexam.Activity.SettingActivity;
import com.pelvitro.nurseexam.Activity.WebviewActivity;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.base.BaseFragment;
import com.pelvitro.nurseexam.bean.InfoBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.CircleImageView;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.DateUtils;
import com.pelvitro.nurseexam.util.ToastUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyFragment extends BaseFragment {



    @Bind(R.id.iv)
    CircleImageView iv;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvbir)
    TextView tvbir;
    @Bind(R.id.llallorder)
    RelativeLayout llallorder;
    @Bind(R.id.lldfk)
    LinearLayout lldfk;
    @Bind(R.id.llvip)
    LinearLayout llvip;
    @Bind(R.id.lldfh)
    LinearLayout lldfh;
    @Bind(R.id.llyfh)
    LinearLayout llyfh;
    @Bind(R.id.llysh)
    LinearLayout llysh;
    @Bind(R.id.lljifen)
    LinearLayout lljifen;
    @Bind(R.id.llkc)
    LinearLayout llkc;
    @Bind(R.id.llkaoshi)
    LinearLayout llkaoshi;
    @Bind(R.id.llmejl)
    LinearLayout llmejl;
    @Bind(R.id.llktsc)
    LinearLayout llktsc;
    @Bind(R.id.lladdress)
    LinearLayout lladdress;
    @Bind(R.id.llkefu)
    LinearLayout llkefu;
    @Bind(R.id.llsetting)
    LinearLayout llsetting;
    /**
     * Holds the most recent support dialog. Each llkefu tap replaces it, and the dialog's
     * listeners dismiss through this field.
     */
    private CenterPopWindow window;
    /**
     * Stays null until the first reply with return code "1000". Until then, tapping lljifen does
     * nothing.
     */
    private InfoBean infoBean;

    /**
     * initView sets this to true, which lets lazyLoad fetch only after the views have been bound.
     */
    private boolean isPrepared=false;

    @Override
    protected void initView() {
        isPrepared = true;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoad() {
        // isVisible is inherited. Both flags must be true before a fetch is made.
        LogUtils.e("isVisible:"+isVisible);
        if (!isPrepared || !isVisible) {
            return;
        }
        //填充各控件的数据
        GetAppUserPersonal();
    }

    /**
     * Refetches every time the fragment resumes, so edits made on screens opened from here show up
     * on return. Together with lazyLoad this can fetch more than once, and each reply overwrites
     * the views and infoBean, so the last reply to arrive wins.
     */
    @Override
    public void onResume() {
        super.onResume();
        GetAppUserPersonal();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my ;
    }


    /**
     * Bound fields are valid only between view creation and this unbind call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * Shared by the five order cases, which overwrite it before each use.
     */
    private Intent intent;
    /**
     * Login guard for the online support row: 0 means idle and 1 means a login is in flight. Both
     * login callbacks set it back to 0.
     */
    private int iskf=0;
    /**
     * llduihuan, llzaixian and lldianshiOA appear here without a matching field, because only
     * their clicks are needed.
     */
    @OnClick({R.id.iv, R.id.llallorder, R.id.lldfk, R.id.llvip, R.id.lldfh, R.id.llyfh, R.id.llysh, R.id.lljifen, R.id.llkc, R.id.llkaoshi, R.id.llmejl, R.id.llktsc, R.id.llduihuan, R.id.lladdress, R.id.llkefu, R.id.llzaixian,R.id.lldianshiOA,R.id.llsetting})
    public void onViewClicked(View view) {
        switch (view.getId()) {



            //我的设置
            case R.id.llsetting:
                startActivity(new Intent(getActivity(),SettingActivity.class)) ;
                break ;

            //   头像
            case R.id.iv:
                startActivity(new Intent(getActivity(),MyInfoActivity.class)) ;
                break;

            //    我的积分
            case R.id.lljifen:
                // The points screen needs the integral value from the profile, so the tap is
                // ignored until the profile has loaded.
                if (infoBean == null) {
                    break;
                }
                Intent intent8=new Intent(getActivity(),MyJifenActivity.class);
                // Concatenating with "" turns the integral value into a String extra, so the
                // receiver has to read it as a string.
                intent8.putExtra("integral",""+infoBean.getUser().getIntegral());
                startActivity(intent8);
                break;

            //    所有订单
            case R.id.llallorder:
                // The five order rows all open OrderAllActivity and differ only in the int "flag"
                // extra, which is 1 to 5 in the order of these cases. For example, lldfk passes 2.
                intent = new Intent(getContext(), OrderAllActivity.class) ;
                intent.putExtra("flag",1) ;
                startActivity(intent);
                break;

            //    待付款
            case R.id.lldfk:
                intent = new Intent(getContext(), OrderAllActivity.class) ;
                intent.putExtra("flag",2) ;
                startActivity(intent);
                break;

            //    待发货
            case R.id.lldfh:
                intent = new Intent(getContext(), OrderAllActivity.class) ;
                intent.putExtra("flag",3) ;
                startActivity(intent);
                break;

            //    已发货
            case R.id.llyfh:
                intent = new Intent(getContext(), OrderAllActivity.class) ;
                intent.putExtra("flag",4) ;
                startActivity(intent);
                break;

            //    已收货
            case R.id.llysh:
                intent = new Intent(getContext(), OrderAllActivity.class) ;
                intent.putExtra("flag",5) ;
                startActivity(intent);
                break;

            //    我的课程
            case R.id.llkc:
                Intent intent6=new Intent(getActivity(),MyKCActivity.class);
                // The "type" extra is the String "2", not an int.
                intent6.putExtra("type","2");
                startActivity(intent6);
                break;

            //    考试统计
            case R.id.llkaoshi:
                startActivity(new Intent(getActivity(), KstjActivity.class));

                break;

            //    我的简历
            case R.id.llmejl:
                Intent intent7 = new Intent(getContext(), WebviewActivity.class) ;
                intent7.putExtra("title","我的简历") ;
                // The page URL is API.HTTP plus a fixed path, with the uid and token added as
                // query parameters. For a uid of 42 the query reads "?uid=42&token=" followed by
                // the stored token.
                intent7.putExtra("url", API.HTTP+"App-job/resumes.html?uid="+BaseApplication.getSP().getUid()+"&token="+BaseApplication.getSP().getToken());
                startActivity(intent7) ;
                break;

            case R.id.llktsc:
                startActivity(new Intent(getActivity(), KaoTiscActivity.class));
                break;

            //    积分兑换
            case R.id.llduihuan:
                startActivity(new Intent(getActivity(), DuihuanActivity.class));
                break;

            //  会员中心
            case R.id.llvip:
                startActivity(new Intent(getActivity(), MyVipActivity.class));
                break;

            //    地址管理
            case R.id.lladdress:
                startActivity(new Intent(getActivity(), AddressActivity.class));
                break;

            //    我的客服
            case R.id.llkefu:
                // A new dialog is built from alertdialog_fkefu on every tap, and getView looks up
                // the child ids inside that layout.
                window=new CenterPopWindow(getActivity(),R.layout.alertdialog_fkefu);
                TextView quxiao= (TextView) window.getView(R.id.tvquxiao);
                TextView tvqueding= (TextView) window.getView(R.id.tvqueding);
                LinearLayout llt= (LinearLayout) window.getView(R.id.llt);
                LinearLayout ll= (LinearLayout) window.getView(R.id.ll);
                quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        window.dismissPopupWindow();
                    }
                });
                tvqueding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call. NEW_TASK starts the dialer in its own task.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "4000000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        window.dismissPopupWindow();
                    }
                });
                // Tapping llt dismisses the dialog, the same as the cancel button.
                llt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        window.dismissPopupWindow();
                    }
                });
                // The empty listener makes ll clickable, so taps on it are consumed and do
                // nothing.
                ll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                break;

            //    在线客服
            case R.id.llzaixian:
                LogUtils.e("--------------"+BaseApplication.getSP().getUser_hx());
                // While a login is pending, a repeat tap shows a "connecting" toast instead of
                // starting a second login.
                if (iskf==0){
                    iskf=1;
                    // Logs in to the chat service with the stored user_hx account. The callbacks
                    // may run off the main thread, so every UI step is posted through
                    // chatLoginHandler.
                    EMClient.getInstance().login(BaseApplication.getSP().getUser_hx(), "123456", new EMCallBack() {

                        @Override
                        public void onSuccess() {
                            // Loads groups and conversations before the chat screen opens, so it
                            // has local data to show.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            LogUtils.e("环信登录成功");
                            //进入聊天页面
                            chatLoginHandler.sendEmptyMessage(1);
                            // Resetting the flag after either outcome lets the next tap try again.
                            iskf=0;
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        @Override
                        public void onError(int code, String message) {
                            LogUtils.e("环信登录失败"+code+"----"+message);
                            chatLoginHandler.sendEmptyMessage(0);
                            iskf=0;
                        }
                    });
                }else if (iskf==1){
                    ToastUtils.showInfo(getActivity(),"客服连接中");
                }


                break;

            //    OA登录
            case R.id.lldianshiOA:
                LoginHtOA();
                break;
        }
    }
    /**
     * Created without a Looper argument, the Handler runs on the thread that creates the fragment.
     * what 0 shows a failure toast, what 1 opens ChatActivity with userId "shangcheng", and any
     * other value is ignored.
     */
    private Handler chatLoginHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 0:
                    ToastUtils.showInfo(getActivity(),"环信登录失败");
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), ChatActivity.class).putExtra("userId", "shangcheng"));
                    break;
            }
        }
    } ;




    /**
     * 获取我的个人信息
     */
    public void GetAppUserPersonal(){
        // The uid is sent as a string. The body comes back as a raw String and is parsed twice:
        // once by JSONObject to read return_code, then by Gson into InfoBean.
        BaseApplication.apiService.GetAppUserPersonal(BaseApplication.getSP().getToken(),""+BaseApplication.getSP().getUid())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Any exception inside, such as a null body on an HTTP error, a missing
                        // key or a parse error, lands in the catch block and shows the generic
                        // busy toast.
                        try{
                            LogUtils.e("获取个人信息 URL"+call.request().url().toString());
                            LogUtils.e("获取个人信息 成功"+response.body().toString());
                            JSONObject jsonObject=new JSONObject(response.body().toString());
                            String return_code=jsonObject.getString("return_code");
                            if ("1000".equals(return_code)){
                                Gson gson = new Gson();
                                infoBean = gson.fromJson(response.body().toString(), InfoBean.class);
                                tvName.setText(infoBean.getUser().getUsername());
                                // The avatar url and name are cached in the "USER" preferences,
                                // and commit writes them synchronously before the views are
                                // updated.
                                SharedPreferences sharedPreferences = BaseApplication.application.getSharedPreferences("USER", Context.MODE_PRIVATE);
                                SharedPreferences.Editor edit = sharedPreferences.edit();
                                edit.putString("url",infoBean.getUser().getUserUrl());
                                edit.putString("name",infoBean.getUser().getUsername());
                                edit.commit();
                                // Only sex 1 selects the first suffix, and every other value
                                // selects the second. The birthday is formatted with the
                                // "yyyy-MM-dd" pattern in both branches.
                                if (infoBean.getUser().getSex()==1){
                                    String s = DateUtils.paserTime(""+infoBean.getUser().getBirthday(), "yyyy-MM-dd");
                                    tvbir.setText(s +"    男");
                                }else {
                                    String s = DateUtils.paserTime(""+infoBean.getUser().getBirthday(), "yyyy-MM-dd");
                                    tvbir.setText(s +"    女");
                                }
                                // Only an exact empty string selects the placeholder. Any other
                                // value is appended to API.HTTP and loaded into iv by Picasso.
                                if ("".equals(infoBean.getUser().getUserUrl())){
                                    iv.setBackgroundResource(R.mipmap.noimg);
                                }else {
                                    Picasso.with(getActivity()).load(API.HTTP+infoBean.getUser().getUserUrl()).into(iv);
                                }
                            }else if ("0001".equals(return_code)){
                                ToastUtils.showInfo(getActivity(), "账户失效,请重新登录");
                                BaseApplication.getApplication().clearData();
                                BaseApplication.getApplication().finishAllActivity();
                                startActivity(new Intent(getActivity(),LoginActivity.class));
                                MainActivity.fragmentid=0;
                                MainActivity.isAddFragment = true ;
                            }else {
                                ToastUtils.showInfo(getActivity(), "服务器繁忙");
                            }

                            // hideWaitDialog is called on every exit path, including the catch
                            // block and onFailure.
                            hideWaitDialog();
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtils.showInfo(getActivity(), "服务器繁忙");
                            hideWaitDialog();
                        }
                    }

                    // Runs on transport failures such as no network or a timeout, where no
                    // response body exists.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 失败"+call.request().url().toString());
                        LogUtils.e("失败内容"+t.toString());
                        ToastUtils.showInfo(getActivity(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }

    /**
     * 登录OA
     */
    public void LoginHtOA(){
        // Uses the same token and uid request pattern as the profile call. Only "1000" carries a
        // url to open, three other known codes map to specific toasts, and any other code gets the
        // generic one.
        BaseApplication.apiService.LoginHtOA(BaseApplication.getSP().getToken(),""+BaseApplication.getSP().getUid())
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        try{
                            LogUtils.e("OA登录 URL"+call.request().url().toString());
                            LogUtils.e("OA登录 成功"+response.body().toString());
                            JSONObject jsonObject=new JSONObject(response.body().toString());
                            String return_code=jsonObject.getString("return_code");
                            if ("1000".equals(return_code)){
                                // getString throws if a "1000" reply has no url, and that
                                // exception is handled by the catch block below.
                                String url=jsonObject.getString("url");
                                Intent intent=new Intent(getActivity(),WebviewActivity.class);
                                intent.putExtra("url",url);
                                intent.putExtra("title","OA登录");
                                startActivity(intent);
                            }else if ("00120".equals(return_code)){
                                ToastUtils.showInfo(getActivity(), "没有权限");
                            }else if ("0006".equals(return_code)){
                                ToastUtils.showInfo(getActivity(), "您的账号不存在");
                            }else if ("00089".equals(return_code)){
                                ToastUtils.showInfo(getActivity(), "暂未开通");
                            }else {
                                ToastUtils.showInfo(getActivity(), "服务器繁忙");
                            }

                            hideWaitDialog();
                        }catch (Exception e){
                            e.printStackTrace();
                            ToastUtils.showInfo(getActivity(), "服务器繁忙");
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 失败"+call.request().url().toString());
                        LogUtils.e("失败内容"+t.toString());
                        ToastUtils.showInfo(getActivity(), "服务器繁忙");
                        hideWaitDialog();
                    }
                });
    }
}
