/*
 * Verifies a phone number by SMS code in one of two flows chosen by the "type" extra. In flow "1"
 * the phone is bound to a third-party login and the app opens MainActivity; in flow "2" the code
 * is passed on to SetpwdActivity. The send-code view posts through BaseApplication.apiService, and
 * a "1000" reply starts a 60 second VerifyCodeTimer that disables the view and counts down on it
 * until onDestroy or the end cancels it. Each request shows a wait dialog that every response and
 * failure path hides again. After a successful binding the user is stored with
 * BaseApplication.setSP, and GetMyMember then loads the member list into
 * BaseApplication.vipbaselist.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.LoginBean;
import com.pelvitro.nurseexam.bean.VipBean;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class YzmActivity extends BaseActivity {
    @Bind(R.id.rlback)
    RelativeLayout rlback;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.tvphone)
    TextView tvphone;
    @Bind(R.id.etyzm)
    EditText etyzm;
    @Bind(R.id.tv_yzm)
    TextView tvYzm;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.activity_yzm)
    LinearLayout activityYzm;
    /**
     * Read once in initView; only "1" and "2" are handled, so any other value makes the send and
     * confirm clicks do nothing beyond the empty-code check.
     */
    private String type;
    private String phone;
    /**
     * Filled by GetMyMember; this same list object is then published as
     * BaseApplication.vipbaselist.
     */
    private ArrayList<VipBean.QuessBean> viplist = new ArrayList<>();
    /**
     * Null until a send-code request succeeds.
     */
    private VerifyCodeTimer verifyCodeTimer;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // The content view must be set before ButterKnife.bind, because binding requires every
        // bound id to be present in the inflated layout.
        setContentView(R.layout.activity_yzm);
        ButterKnife.bind(this);
        phone=getIntent().getStringExtra("phone");
        // A missing "phone" extra is concatenated as the text "null".
        tvphone.setText("86+  "+phone);
        type = getIntent().getStringExtra("type");
        // The button label follows the flow: confirm for "1" and next step for "2"; any other type
        // keeps the layout's label.
        if ("1".equals(type)){
            btnOk.setText("确定");
        }else  if ("2".equals(type)){
            btnOk.setText("下一步");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from writing to tvYzm after the activity is gone;
        // the null check covers a screen where no code was ever sent successfully.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
        }
        super.onDestroy();
    }


    @OnClick({R.id.rlback, R.id.tv_yzm, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlback://返回
                finish();
                break;
            case R.id.tv_yzm://验证码
                // The code type sent is swapped relative to the screen type: screen "1" requests
                // type 2 and screen "2" requests type 1.
                if ("1".equals(type)) {
                    SendCode(phone,2);
                } else if ("2".equals(type)) {
                    SendCode(phone,1);
                }
                break;
            case R.id.btn_ok://确定
                String code = etyzm.getText().toString().trim();
                // The text is trimmed first, so a field holding only spaces counts as empty and
                // nothing is sent.
                if ("".equals(code)) {
                    showToast("请输入验证码");
                    return;
                }
                if ("1".equals(type)) {
                    LoginBangDing(phone,code);
                } else if ("2".equals(type)) {
                    // In flow "2" the code is not checked here; it is forwarded with the phone to
                    // SetpwdActivity.
                    Intent intent=new Intent(getApplicationContext(), SetpwdActivity.class);
                    intent.putExtra("code",code);
                    intent.putExtra("phone",phone);
                    startActivity(intent);
                }
                break;
        }
    }


    /*发送验证码*/
    public void SendCode(final String mobile, int type) {
        // The dialog opens before the asynchronous call, and each branch of both callbacks hides
        // it, so any new branch must hide it too or it stays up.
        showWaitDialog("提交数据中。。。");
        Call<String> call = BaseApplication.apiService.SendCode(mobile, type);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("提交数据中 URL" + call.request().url().toString());
                    LogUtils.e("提交数据中 成功" + response.body().toString());
                    //解析json对象
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {//成功
                        // 60 * 1000 ms in 1000 ms steps keeps the send view disabled for one
                        // minute and updates its label about once per second.
                        verifyCodeTimer = new VerifyCodeTimer(60 * 1000, 1000);
                        verifyCodeTimer.start();
                        showToast("验证码已发送,请注意查收");
                    } else if ("0005".equals(return_code)) {//账号已存在
                        showToast("账号已存在");
                    }else {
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
    /*第三方登录绑定*/
    public void LoginBangDing(String mobile, String code) {
        showWaitDialog("提交数据中。。。");
        // The third-party id and the login type come from BaseApplication statics; the type is
        // turned into a string by concatenation.
        Call<String> call = BaseApplication.apiService.LoginBangDing(mobile, BaseApplication.openi, code,BaseApplication.denglutype + "");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("手机号绑定 URL" + call.request().url().toString());
                    LogUtils.e("手机号绑定 成功");
                    //解析json对象
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {//成功
                        // On success the same body is parsed a second time, with Gson, into
                        // LoginBean, which setSP stores as the current user.
                        LoginBean loginBean = new Gson().fromJson(response.body().toString(), LoginBean.class);
                        loginBean.getUser().setToken(loginBean.getUser().getToken());
                        loginBean.getUser().setUid(loginBean.getUser().getUid());
                        loginBean.getUser().setUser_hx(loginBean.getUser().getUser_hx());
                        loginBean.getUser().setUserUrl(loginBean.getUser().getUserUrl());
                        loginBean.getUser().setUsername(loginBean.getUser().getUsername());
                        BaseApplication.setSP(loginBean);
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        MainActivity.fragmentid=0;
                        startActivity(intent);
                        finish();
                        // Runs after setSP because GetMyMember reads the uid back through
                        // BaseApplication.getSP().
                        GetMyMember();
                    } else if ("0007".equals(return_code)) {//验证码错误
                        showToast("验证码错误");
                    }else if ("0005".equals(return_code)) {//账号已存在
                        showToast("帐号已存在");
                    }  else {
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
    /*获取我的会员*/
    public void GetMyMember( ) {
        showWaitDialog("获取数据中。。。");
        // The uid is turned into a string by concatenating it with an empty string.
        Call<String> call = BaseApplication.apiService.GetMyMember(BaseApplication.getSP().getUid() + "");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取我的会员 URL" + call.request().url().toString());
                    LogUtils.e("获取我的会员 成功" + response.body().toString());
                    //解析json对象
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {//成功
                        VipBean vipBean = new Gson().fromJson(response.body().toString(), VipBean.class);

                        // Appends every entry of getQuess to whatever viplist already holds.
                        for (int i = 0; i < vipBean.getQuess().size(); i++) {
                            viplist.add(vipBean.getQuess().get(i));
                        }
                        BaseApplication. vipbaselist=viplist;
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
    /*获取验证码倒计时*/
    class VerifyCodeTimer extends CountDownTimer {

        /**
         * The send view is disabled as soon as the timer is constructed, before start, so it stays
         * unusable for the whole countdown.
         */
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            tvYzm.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the get-code label and re-enables the view so that another code can be
            // requested.
            tvYzm.setText("获取验证码");
            tvYzm.setEnabled(true);
        }

        @Override
        public void onTick(long l) {
            // Integer division drops the fraction, for example l = 42500 gives 42500 / 1000 = 42,
            // shown as "42秒".
            tvYzm.setText(String.format("%s秒", l / 1000));
        }
    }
}
