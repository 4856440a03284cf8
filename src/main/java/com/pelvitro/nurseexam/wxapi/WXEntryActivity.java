/*
 * Handles WeChat SDK results carried by the intent that starts or relaunches this activity, for
 * both sharing and WeChat login. onCreate and onNewIntent hand the intent to the SDK, which calls
 * onResp. onResp branches on the response's transaction tag: "webpage" leads to a share-credit
 * request, and "webdenglu" leads to a server login with the returned authorization code. A
 * successful login saves the user through BaseApplication.setSP and then fetches membership data,
 * which reads back the uid just saved. Outcomes reach the user as toasts, and the screen closes on
 * most of them.
 */
package com.pelvitro.nurseexam.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvitro.nurseexam.Activity.BangdingphoneActivity;
import com.pelvitro.nurseexam.Activity.MainActivity;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.LoginBean;
import com.pelvitro.nurseexam.bean.VipBean;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    /**
     * Created in onCreate; onNewIntent uses it, so it must run after onCreate.
     */
    private IWXAPI api;
    /**
     * Only message code 2 is acted on: it shows a cancel toast and closes the screen, and any
     * other code is ignored.
     */
    private  Handler handler=new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    showToast("分享取消");
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false argument turns off the SDK's app signature check.
        api = WXAPIFactory.createWXAPI(this, WxConstants.APP_ID, false);

        // Passes the launching intent to the SDK, which calls onReq or onResp on this object.
        api.handleIntent(getIntent(), this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {

    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new result rather than the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // No request type is handled, so every incoming request is ignored.
        switch (req.getType()) {
            default:
                break;
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        String result = "";
        // The tag is whatever the sender set on the request; only "webpage" and "webdenglu" get
        // their own handling, and any other tag simply closes the screen.
        final String transaction = resp.transaction;
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "分享成功";
                if (!"webpage".equals(transaction) && !"webdenglu".equals(transaction)) {
                    finish();
                }
                if ("webpage".equals(transaction)) {
                    ToastUtils.showInfo(getApplicationContext(), result);
                    // The credit request is queued before finish, so its callback can run after
                    // the screen has started closing.
                    AddShare();
                    finish();
                }
                if ("webdenglu".equals(transaction)) {
                    // The cast relies on "webdenglu" being used only for login requests. The
                    // screen stays open here until the LoginWeiXin callback decides where to go.
                    SendAuth.Resp sendResp = (SendAuth.Resp) resp;
                    String code = sendResp.code;

                    LoginWeiXin(code);
                }


                break;
            // On cancel, each tag shows its own message and then the screen closes.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                if (!"webpage".equals(transaction) && !"webdenglu".equals(transaction)) {
                    finish();
                }
                if ("webpage".equals(transaction)) {
                    result = "分享取消";
                    ToastUtils.showInfo(getApplicationContext(), result);
                    finish();
                }
                if ("webdenglu".equals(transaction)) {
                    result = "登录取消";
                    ToastUtils.showInfo(getApplicationContext(), result);
                    finish();
                }
                break;
            // Any other error code, such as an auth denial, is treated as a failure.
            default:
                if (!"webpage".equals(transaction) && !"webdenglu".equals(transaction)) {
                    finish();
                }
                if ("webpage".equals(transaction)) {
                    result = "分享失败";
                    ToastUtils.showInfo(getApplicationContext(), result);
                    finish();
                }
                if ("webdenglu".equals(transaction)) {
                    result = "登录失败";
                    ToastUtils.showInfo(getApplicationContext(), result);
                    finish();
                }
                break;
        }
    }

    /**
     * Sends the auth code to the server and routes on return_code. "00154" keeps the openid in
     * BaseApplication.openi and opens phone binding, and "1000" logs the user in. "0006" and
     * "10001" show account errors, and anything else shows a busy message. The wait dialog is
     * hidden on every outcome, including parse errors and network failure.
     */
    public void LoginWeiXin(String code) {
        showWaitDialog("登录中。。。");

        BaseApplication.apiService.LoginWeiXin(code).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("微信登录 URL" + call.request().url().toString());
                    // A null body throws here and lands in the catch, which shows the busy
                    // message.
                    String body = response.body().toString();
                    // 响应中含登录令牌，只记录长度
                    LogUtils.e("微信登录 成功" + body.length());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("00154".equals(return_code)) {
                        String openid = jsonObject.getString("openid");
                        BaseApplication.openi = openid;
                        Intent intent = new Intent(getApplicationContext(), BangdingphoneActivity.class);
                        intent.putExtra("type", BaseApplication.denglutype + "");
                        startActivity(intent);
                        finish();
                    } else if ("1000".equals(return_code)) {
                        // Gson maps the whole body into LoginBean; if getUser() returns null, the
                        // catch reports a server error.
                        LoginBean loginBean = new Gson().fromJson(response.body().toString(), LoginBean.class);
                        loginBean.getUser().setToken(loginBean.getUser().getToken());
                        loginBean.getUser().setUid(loginBean.getUser().getUid());
                        LogUtils.e("hx----------" + loginBean.getUser().getUser_hx());
                        LogUtils.e("userurl----------" + loginBean.getUser().getUserUrl());
                        LogUtils.e("hxname----------" + loginBean.getUser().getUsername());
                        loginBean.getUser().setUser_hx(loginBean.getUser().getUser_hx());
                        loginBean.getUser().setUserUrl(loginBean.getUser().getUserUrl());
                        loginBean.getUser().setUsername(loginBean.getUser().getUsername());
                        // Must run before GetMyMember and AddShare, because both read uid (and
                        // AddShare also token) back through getSP.
                        BaseApplication.setSP(loginBean);
                        // The static index is set before MainActivity starts, so the new screen
                        // reads 0.
                        MainActivity.fragmentid = 0;
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        finish();
                        // Called after finish(); the request still goes out, and its callbacks can
                        // fire on an activity that is closing.
                        GetMyMember();
                    } else if ("0006".equals(return_code)) {
                        showToast("账号不存在");
                    } else if ("10001".equals(return_code)) {
                        showToast("账号已冻结");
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
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    //获取我的会员
    public void GetMyMember() {
        showWaitDialog("获取数据中。。。");
        // The uid comes from the user saved by setSP during login.
        BaseApplication.apiService.GetMyMember("" + BaseApplication.getSP().getUid()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取我的会员 URL" + call.request().url().toString());
                    LogUtils.e("获取我的会员 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        VipBean vip = new Gson().fromJson(response.body().toString(), VipBean.class);
                        // Each entry of getQuess() is appended to viplist. The list is then
                        // assigned to BaseApplication.vipbaselist by reference, so both names
                        // point to the same list.
                        for (int i = 0; i < vip.getQuess().size(); i++) {
                            viplist.add(vip.getQuess().get(i));
                        }
                        BaseApplication.vipbaselist = viplist;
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
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }

    /**
     * Filled by GetMyMember; each new activity instance starts with an empty list.
     */
    private ArrayList<VipBean.QuessBean> viplist = new ArrayList<>();

    //分享
    public void AddShare() {
        // Sends the saved token and uid. Only a code other than "1000" or a failure is shown to
        // the user; a successful credit is silent.
        BaseApplication.apiService.AddShare(BaseApplication.getSP().getToken(), "" + BaseApplication.getSP().getUid()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("分享积分 URL" + call.request().url().toString());
                    LogUtils.e("分享积分 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if (!"1000".equals(return_code)) {
                        ToastUtils.showInfo(getApplication(), "服务器繁忙");
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showInfo(getApplication(), "服务器繁忙");
                    hideWaitDialog();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                ToastUtils.showInfo(getApplication(), "服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
