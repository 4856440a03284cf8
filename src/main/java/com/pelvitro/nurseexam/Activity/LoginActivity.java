/*
 * Drives the login screen: it restores remembered credentials, checks the typed phone and
 * password, and posts them to the login endpoint through Retrofit. On a success code the user
 * record is stored with BaseApplication.setSP. After that, GetMyMember fills
 * BaseApplication.vipbaselist with membership entries, UserBasic uploads device details and
 * MainActivity is started. One onClick handler switches on view id for every clickable view: it
 * swaps two panels, toggles the remember flag, opens other screens or sends a WeChat auth request.
 * The phone, pwd and isjizhu fields carry state from the click into the login callback, which
 * writes them to shared preferences.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;
import com.lidroid.xutils.util.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.LoginBean;
import com.pelvitro.nurseexam.bean.VipBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.util.CardUtils;
import com.pelvitro.nurseexam.util.SharedPreferencesUtils;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.line1)
    ImageView line1;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.tv_wjpwd)
    TextView tvWjpwd;
    @Bind(R.id.tv_regin)
    TextView tvRegin;
    @Bind(R.id.rl_denglu)
    RelativeLayout rlDenglu;
    @Bind(R.id.iv)
    ImageView iv;
    @Bind(R.id.ivQQ)
    ImageView ivQQ;
    @Bind(R.id.ivWX)
    ImageView ivWX;
    @Bind(R.id.rl_xianshi)
    RelativeLayout rlXianshi;
    @Bind(R.id.activity_login)
    LinearLayout activityLogin;
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.log)
    ImageView log;
    @Bind(R.id.ivdui)
    ImageView ivdui;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    private int isyin = 1;
    /**
     * phone and pwd are set only when the login button passes validation and are read later inside
     * Login's callback to save the account.
     */
    private String phone;
    private String pwd;
    /**
     * isjizhu is the remember-password flag. It is loaded in initData, toggled by rldui and
     * persisted only after a successful login.
     */
    private boolean isjizhu;
    private VipBean vip;
    /**
     * One list instance is cleared and refilled on each membership response and is handed to
     * BaseApplication.vipbaselist, so both refer to the same entries.
     */
    private ArrayList<VipBean.QuessBean> viplist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // inflated layout and fails on any missing required id.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("登录");

    }

    @Override
    protected void initData() {
        // Only when the saved flag is true are the stored account and password copied into the
        // inputs and the check icon shown; otherwise both inputs stay empty and isjizhu keeps its
        // false default.
        boolean isjizhu1 = SharedPreferencesUtils.getBooleanDate("isjizhu");
        if (isjizhu1) {
            isjizhu = isjizhu1;
            ivdui.setImageResource(R.mipmap.landui);
            String zhanghao = SharedPreferencesUtils.getStringDate("zhanghao");
            String mima = SharedPreferencesUtils.getStringDate("mima");
            etPhone.setText(zhanghao);
            etPassword.setText(mima);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the foreground resets the panels to rlDenglu shown and rlXianshi hidden,
        // so a swap made by rl_denglu does not survive leaving the screen.
        rlXianshi.setVisibility(View.GONE);
        rlDenglu.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_ok, R.id.rldui, R.id.tv_wjpwd, R.id.tv_regin, R.id.rl_denglu, R.id.rl_xianshi, R.id.ivWX, R.id.ivQQ})
    public void onClick(View view) {
        // Each click routed by the binder lands here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.btn_ok:
                // Trimming first means input of only spaces, for example "   ", becomes "" and is
                // treated as empty.
                phone = etPhone.getText().toString().trim();
                pwd = etPassword.getText().toString().trim();
                // Checks run in order: empty fields first, then phone format through
                // CardUtils.isPhone, then password length. For example, pwd "12345" has length 5 <
                // 6 and shows the minimum-length toast. Only input that passes all three reaches
                // Login.
                if ("".equals(phone) || "".equals(pwd)) {
                    showToast("请输入账号和密码");
                } else if (!CardUtils.isPhone(phone)) {
                    ToastUtils.showInfo(this, "输入手机号格式不正确");
                } else if (pwd.length() < 6) {
                    showToast("密码最少为6位");
                } else {
                    Login(phone, pwd);
                }

                break;
            case R.id.rldui:
                // Tapping flips the flag and the icon together; setImageResource(0) clears the
                // image. The choice only reaches preferences after the next successful login.
                if (!isjizhu) {
                    ivdui.setImageResource(R.mipmap.landui);
                    isjizhu = true;
                } else {
                    ivdui.setImageResource(0);
                    isjizhu = false;
                }
                break;

            case R.id.tv_wjpwd:
                startActivity(new Intent(getApplicationContext(), FrogetPwdActivity.class));
                break;
            case R.id.tv_regin:
                startActivity(new Intent(getApplicationContext(), RegisterActivity.class));
                break;

            case R.id.rl_denglu:
                // rl_denglu and rl_xianshi each hide themselves and show the other, swapping
                // between the two panels.
                rlXianshi.setVisibility(View.VISIBLE);
                rlDenglu.setVisibility(View.GONE);
                break;
            case R.id.rl_xianshi:
                rlXianshi.setVisibility(View.GONE);
                rlDenglu.setVisibility(View.VISIBLE);
                break;
            case R.id.ivWX:
                // The login path is recorded on BaseApplication before the auth request leaves the
                // app.
                BaseApplication.denglutype = 2;
                // The same app id string goes to createWXAPI and registerApp; the trailing true
                // asks the SDK to check the app signature.
                final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
                msgApi.registerApp("YOUR_WECHAT_APP_ID");
                if (msgApi != null && msgApi.isWXAppInstalled()) {
                    // SendAuth.Req asks WeChat for an authorization with scope snsapi_userinfo;
                    // state is returned with the reply. The reply is not handled in this method.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wxdemo";
                    req.transaction = "webdenglu";
                    msgApi.sendReq(req);
                } else {
                    Toast.makeText(this, "用户未安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;

        }
    }

    public void Login(String mobile, String password) {
        // The wait dialog opens before the asynchronous call, and every branch of both callbacks
        // closes it.
        showWaitDialog("登录中。。。");
        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, which is why they can show toasts and start activities.
        BaseApplication.apiService.Login(mobile, password, 2).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("登录 URL" + call.request().url().toString());
                    // The response carries the user's token, so its body is not logged
                    LogUtils.e("登录 成功");
                    // The body is parsed twice: first as a JSONObject to read return_code, then by
                    // Gson into LoginBean, but only for "1000". A null body makes toString throw,
                    // which lands in the catch below.
                    JSONObject jsobj = new JSONObject(response.body().toString());
                    String return_code = jsobj.getString("return_code");
                    // "1000" is success; the other listed codes map to their own messages, and any
                    // unknown code falls through to the server-busy toast.
                    if ("1000".equals(return_code)) {
                        LoginBean loginBean = new Gson().fromJson(response.body().toString(), LoginBean.class);
                        showToast("登录成功");
                        // The avatar URL is API.HTTP followed by the user's getUserUrl() value.
                        EaseUser easeUser = new EaseUser(loginBean.getUser().getUser_hx());
                        easeUser.setAvatar(API.HTTP + loginBean.getUser().getUserUrl());
                        easeUser.setNickname(loginBean.getUser().getUsername());
                        loginBean.getUser().setToken(loginBean.getUser().getToken());
                        loginBean.getUser().setUid(loginBean.getUser().getUid());
                        loginBean.getUser().setUser_hx(loginBean.getUser().getUser_hx());
                        loginBean.getUser().setUserUrl(loginBean.getUser().getUserUrl());
                        loginBean.getUser().setUsername(loginBean.getUser().getUsername());
                        // setSP has to run before GetMyMember and UserBasic, since both read the
                        // uid back through BaseApplication.getSP().
                        BaseApplication.setSP(loginBean);
                        GetMyMember();

                        // The flag and account are saved on every successful login, whatever the
                        // remember setting.
                        SharedPreferencesUtils.setBooleanDate("isjizhu", isjizhu);
                        SharedPreferencesUtils.setStringDate("zhanghao", phone);
                        // The password is kept only while 记住密码 is on; turning it off clears it.
                        SharedPreferencesUtils.setStringDate("mima", isjizhu ? pwd : "");

                        // MainActivity starts while the membership and device requests are still
                        // in flight; their callbacks still run against this activity.
                        startActivity(new Intent(getApplicationContext(), MainActivity.class));
                        UserBasic();
                    } else if ("0002".equals(return_code)) {
                        showToast("密码错误");
                    } else if ("0006".equals(return_code)) {
                        showToast("账号不存在");
                    } else if ("10001".equals(return_code)) {
                        showToast("账号已冻结");
                    } else if ("0008".equals(return_code)) {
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

    public void GetMyMember() {
        showWaitDialog("获取数据中。。。");
        // The uid is turned into a String by concatenating it with "".
        BaseApplication.apiService.GetMyMember("" + BaseApplication.getSP().getUid()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取我的会员 URL" + call.request().url().toString());
                    LogUtils.e("获取我的会员 成功" + response.body().toString());

                    JSONObject jsobj = new JSONObject(response.body().toString());
                    String return_code = jsobj.getString("return_code");
                    if ("1000".equals(return_code)) {
                        vip = new Gson().fromJson(response.body().toString(), VipBean.class);
                        // Clearing first keeps repeated calls from duplicating entries; the loop
                        // then copies getQuess() in order. A null getQuess() throws and ends in
                        // the catch.
                        viplist.clear();
                        for (int i = 0; i < vip.getQuess().size(); i++) {
                            viplist.add(vip.getQuess().get(i));
                        }
                        // This assigns the list itself, not a copy, so BaseApplication sees the
                        // same entries this activity holds.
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
     * 上传手机信息
     */
    public void UserBasic() {
        showWaitDialog("获取数据中。。。");
        // The device fields are read from BaseApplication at call time and passed positionally,
        // after the uid taken from the stored login.
        BaseApplication.apiService.UserBasic("" + BaseApplication.getSP().getUid(),
                BaseApplication.deviceBrand,
                BaseApplication.systemModel,
                BaseApplication.systemVersion,
                BaseApplication.systemVersion,
                "1",
                BaseApplication.province,
                BaseApplication.city,
                "1")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Unlike the other two requests, errors here are only logged and never
                        // toasted, so a failed device upload stays invisible to the user.
                        try {
                            LogUtils.e("上传手机信息 URL" + call.request().url().toString());
                            LogUtils.e("上传手机信息 成功" + response.body().toString());
                            JSONObject jsobj = new JSONObject(response.body().toString());
                            String return_code = jsobj.getString("return_code");
                            if ("1000".equals(return_code)) {
                                LogUtils.e("上传手机信息成功");
                            } else {
                                LogUtils.e("服务器繁忙");
                            }
                            hideWaitDialog();
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e("服务器繁忙");
                            hideWaitDialog();
                        }
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        LogUtils.e("提交数据中 失败" + call.request().url().toString());
                        LogUtils.e("失败内容" + t.toString());
                        // A transport failure only logs and closes the dialog; no message is
                        // shown.
                        hideWaitDialog();
                    }
                });
    }
}
