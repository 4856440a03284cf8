package com.pelvitro.nurseexam.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvitro.nurseexam.alipay.util.OrderInfoUtil2_0;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.KcxqBean;
import com.pelvitro.nurseexam.bean.WXBean;
import com.pelvitro.nurseexam.util.DownUtil;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.pelvitro.nurseexam.wxapi.WXPayEntryActivity;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayVedioActivity extends BaseActivity {
    private String url;

    private WXBean wxBean;

    private ArrayList<KcxqBean.CurricBean.CurrCCataBean> kcxqlist = new ArrayList<>();

    private Handler ha1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            playVideoAdapter.notifyDataSetChanged();
        }
    };

    /**
     * 调用支付宝支付
     *
     * @param ordernumber
     * @param money
     */
    public void zfbzf(String ordernumber, String money) {
        String APPID = "YOUR_ALIPAY_APP_ID";
        //应用私钥
        String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
        boolean rsa2 = (RSA2_PRIVATE.length() > 0);
        Double amount = Double.valueOf("" + money);
        amount = amount / 100;
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(ordernumber + "", amount + "", APPID, rsa2, 2);

        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);

        String sign = OrderInfoUtil2_0.getSign(params, RSA2_PRIVATE, rsa2);

        final String orderInfo = orderParam + "&" + sign;

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PlayVedioActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 课程下单 微信支付
     *
     * @param orderid
     */
    public void PayOrderDingDanC(String orderid) {
        showWaitDialog("支付中。。。");
        BaseApplication.apiService.PayOrderDingDanC(BaseApplication.getSP().getToken(),
                BaseApplication.getSP().getUid() + "", orderid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("微信支付订单 URL" + call.request().url().toString());
                    LogUtils.e("微信支付订单 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        wxBean = new Gson().fromJson(response.body().toString(), WXBean.class);
                        getWXMessage(wxBean);
                    } else if ("10088".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "价格不正确");
                    } else {
                        ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                    }
                    hideWaitDialog();

                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("获取收货地址 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                ToastUtils.showInfo(getApplicationContext(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    private void getWXMessage(WXBean weiXingBean) {
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(getApplicationContext(), "YOUR_WECHAT_APP_ID");
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        //封装数据
        PayReq request = new PayReq();
        request.appId = "YOUR_WECHAT_APP_ID";
        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
        request.prepayId = weiXingBean.getMap1().getPrepayid();
        request.packageValue = "Sign=WXPay";
        request.nonceStr = weiXingBean.getMap1().getNoncestr();
        request.timeStamp = weiXingBean.getMap1().getTimestamp();
        request.sign = weiXingBean.getMap1().getSign();
        msgApi.sendReq(request);
        sendMessage();
        //延迟1秒
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                hideWaitDialog();
            }
        }, (long) 1000);
    }

    /**
     * 发送消息给WXPayEntryActivity
     */
    private void sendMessage() {
        Message msg = WXPayEntryActivity.handler.obtainMessage();
        msg.obj = wxBean.money;
        msg.what = 0;
        WXPayEntryActivity.handler.sendMessage(msg);
    }

    public class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("mess".equals(intent.getAction())) {//下载进度
                String string = intent.getStringExtra("string");
                LogUtils.e("下载" + string);
                BaseApplication.cehuastye = 1;
                if (kcxqlist.size() > BaseApplication.zaiBeanList.get(0).getP1()) {
                    for (int i = 0; i < kcxqlist.size(); i++) {
                        if (kcxqlist.get(i).getCurrCaSc().size() > BaseApplication.zaiBeanList.get(0).getP2()) {
                            if (kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).getCuclcase_id() == BaseApplication.zaiBeanList.get(0).getID()) {
                                kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setXzjd(string);//下载现在进度
                                kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setIsxiazai(2);
                                ha1.sendEmptyMessage(0);//刷新列表
                            }
                        }

                    }

                }

            }
            if ("messxiazaisb".equals(intent.getAction())) {//下载失败
                showToast("下载失败");
                if (kcxqlist.size() > BaseApplication.zaiBeanList.get(0).getP1()) {
                    for (int i = 0; i < kcxqlist.size(); i++) {
                        if (kcxqlist.get(i).getCurrCaSc().size() > BaseApplication.zaiBeanList.get(0).getP2()) {
                            if (kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).getCuclcase_id() == BaseApplication.zaiBeanList.get(0).getID()) {
                                kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setIsxiazai(1);
                            }
                        }

                    }
                }
                BaseApplication.zaiBeanList.remove(0);

                if (BaseApplication.zaiBeanList.size() > 0) {
                    kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setIsxiazai(2);//正在下载文件
                    BaseApplication.isHaveXZ = true;//正在下载文件

                } else {
                    BaseApplication.isHaveXZ = false;//下载全部结束
                }
                ha1.sendEmptyMessage(0);//刷新列表
            }
            if ("messwan".equals(intent.getAction())) {//下载完成
                if (kcxqlist.size() > BaseApplication.zaiBeanList.get(0).getP1()) {
                    for (int i = 0; i < kcxqlist.size(); i++) {
                        if (kcxqlist.get(i).getCurrCaSc().size() > BaseApplication.zaiBeanList.get(0).getP2()) {
                            if (kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).getCuclcase_id() == BaseApplication.zaiBeanList.get(0).getID()) {
                                kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setIsxiazai(3);//下载完成
                                ha1.sendEmptyMessage(0);//刷新列表
                            }
                        }

                    }

                }
                // 解密已下载的文件
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        DownUtil.downloadjiema(Environment.getExternalStorageDirectory().getAbsolutePath() + "/targetDir/" + BaseApplication.zaiBeanList.get(0).getName() + ".aes", BaseApplication.zaiBeanList.get(0).getName());
                    }
                });
                thread.start();
                if (BaseApplication.zaiBeanList.size() > 0) {
                    BaseApplication.isHaveXZ = true;//还有需下载文件
                } else {
                    BaseApplication.isHaveXZ = false;//下载全部结束
                    ha1.sendEmptyMessage(0);//刷新列表

                }
            }
            if ("messquxiao".equals(intent.getAction())) {//下载取消
                if (kcxqlist.size() > BaseApplication.zaiBeanList.get(0).getP1()) {
                    for (int i = 0; i < kcxqlist.size(); i++) {
                        if (kcxqlist.get(i).getCurrCaSc().size() > BaseApplication.zaiBeanList.get(0).getP2()) {
                            if (kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).getCuclcase_id() == BaseApplication.zaiBeanList.get(0).getID()) {
                                kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setIsxiazai(1);
                            }

                        }
                    }

                }
                BaseApplication.zaiBeanList.remove(0);


                if (BaseApplication.zaiBeanList.size() > 0) {
                    kcxqlist.get(BaseApplication.zaiBeanList.get(0).getP1()).getCurrCaSc().get(BaseApplication.zaiBeanList.get(0).getP2()).setIsxiazai(2);//正在下载文件
                    BaseApplication.isHaveXZ = true;//正在下载文件
                } else {
                    BaseApplication.isHaveXZ = false;//下载全部结束
                }
                ha1.sendEmptyMessage(0);//刷新列表
            }
        }

    }

}
