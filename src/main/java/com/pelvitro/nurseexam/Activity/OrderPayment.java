/*
 * Holds two static payment entry points. alipay builds and signs the order string on the device,
 * runs the blocking Alipay call on a new thread, and posts the result map to the caller's handler
 * as SDK_PAY_FLAG. weChat asks the server to prepay the order, sends the returned signature fields
 * to the WeChat app, then notifies WXPayEntryActivity's static handler. The class cannot be
 * instantiated.
 */
package com.pelvitro.nurseexam.Activity;

import android.app.Activity;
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
import com.pelvitro.nurseexam.bean.WXBean;
import com.pelvitro.nurseexam.util.ToastUtils;
import com.pelvitro.nurseexam.wxapi.WXPayEntryActivity;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paying an order by Alipay or WeChat, as MyVipBuyActivity (memberships) and ShopPayActivity (goods)
 * do; each screen handles the result itself.
 */
final class OrderPayment {

    /** The message what under which the Alipay result reaches the screen's handler. */
    static final int SDK_PAY_FLAG = 1;

    /**
     * Private, so the class is used only through its static methods.
     */
    private OrderPayment() {
    }

    /**
     * Alipay with the keys MyVipActivity holds; kind as OrderInfoUtil2_0 takes it (1 goods, 2
     * memberships). The amount is in fen, so 1990 is paid as 19.9.
     */
    static void alipay(final Activity activity, String ordernumber, String money, int kind, final Handler handler) {
        // A non-empty RSA2 key is preferred. The same flag goes to both buildOrderParamMap and
        // getSign, so the params and the signature agree on the key type.
        boolean rsa2 = (MyVipActivity.RSA2_PRIVATE.length() > 0);
        // Double.valueOf throws NumberFormatException on a non-numeric money string before any
        // thread starts; "1000" becomes 10.0 and is sent as "10.0".
        double d = Double.valueOf(money) / 100;
        Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(ordernumber, "" + d, MyVipActivity.APPID, rsa2, kind);
        String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
        String sign = OrderInfoUtil2_0.getSign(params, rsa2 ? MyVipActivity.RSA2_PRIVATE : MyVipActivity.RSA_PRIVATE, rsa2);
        // The final string is the encoded params, an ampersand, then the sign part from getSign.
        final String orderInfo = orderParam + "&" + sign;
        // payV2 blocks until the user finishes in Alipay, so it runs off the main thread; the
        // result returns only through handler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("msp", result.toString());
                // what is SDK_PAY_FLAG and obj is the raw result map, which MyVipBuyActivity's
                // handler wraps in PayResult.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Prepays the order on the server and hands it to WeChat; WXPayEntryActivity reports the result
     * as type what (0 as for MyVipActivity; 1, whose "view order" button opens OrderInfoActivity for
     * the oid sent in arg1).
     */
    static void weChat(final BaseActivity activity, String orderid, final int what, final int arg1) {
        // The wait dialog shown here is hidden on every outcome of the prepay call, including
        // exceptions.
        activity.showWaitDialog("支付中。。。");
        BaseApplication.apiService.PayOrderDingDanC(BaseApplication.getSP().getToken(), "" + BaseApplication.getSP().getUid(), orderid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("微信支付订单 URL" + call.request().url().toString());
                    LogUtils.e("微信支付订单 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    // return_code 1000 is success and 10088 is a price mismatch. Any other code
                    // shows 服务器繁忙, while a thrown exception shows no toast.
                    if ("1000".equals(return_code)) {
                        WXBean wxBean = new Gson().fromJson(response.body().toString(), WXBean.class);
                        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity.getApplicationContext(), "YOUR_WECHAT_APP_ID");
                        msgApi.registerApp("YOUR_WECHAT_APP_ID");
                        PayReq request = new PayReq();
                        request.appId = "YOUR_WECHAT_APP_ID";
                        request.partnerId = "YOUR_WECHAT_PARTNER_ID";
                        request.prepayId = wxBean.getMap1().getPrepayid();
                        request.packageValue = "Sign=WXPay";
                        request.nonceStr = wxBean.getMap1().getNoncestr();
                        request.timeStamp = wxBean.getMap1().getTimestamp();
                        request.sign = wxBean.getMap1().getSign();
                        msgApi.sendReq(request);
                        // The message goes to WXPayEntryActivity right after sendReq. It carries
                        // the order's money in obj, plus what and arg1 as given, so that screen
                        // knows how to report the outcome.
                        Message msg = WXPayEntryActivity.handler.obtainMessage();
                        msg.obj = wxBean.money;
                        msg.what = what;
                        msg.arg1 = arg1;
                        WXPayEntryActivity.handler.sendMessage(msg);
                    } else if ("10088".equals(return_code)) {
                        ToastUtils.showInfo(activity.getApplicationContext(), "价格不正确");
                    } else {
                        ToastUtils.showInfo(activity.getApplicationContext(), "服务器繁忙");
                    }
                    activity.hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    activity.hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                ToastUtils.showInfo(activity.getApplicationContext(), "服务器繁忙");
                activity.hideWaitDialog();
            }
        });
    }
}
