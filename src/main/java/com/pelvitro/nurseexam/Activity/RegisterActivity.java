/*
 * Runs the new-user registration screen, with phone, verification-code and password fields, a
 * button that requests a code and then counts down, and a submit button. initView sets the layout,
 * binds the views and sets the title, and initData then attaches text watchers to the bound
 * fields, so it must run after initView. onClick checks the input and calls SendCode or register,
 * which send asynchronous Retrofit calls through BaseApplication.apiService and branch on the
 * return_code in the JSON reply. The only state shared between calls is verifyCodeTimer, created
 * after a successful code request and cancelled in onDestroy.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.util.CardUtils;
import com.pelvitro.nurseexam.util.ToastUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity  extends BaseActivity{
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvXieDing)
    TextView tvXieDing;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.tv_yzm)
    TextView tvYzm;
    @Bind(R.id.ivyzm)
    ImageView ivyzm;
    @Bind(R.id.et_yzm)
    EditText etYzm;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.ivkaisuo)
    ImageView ivkaisuo;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.btn_register)
    Button btnRegister;
    @Bind(R.id.activity_register)
    LinearLayout activityRegister;

    /**
     * Stays null until a code request succeeds; each later success assigns a new timer to this
     * field.
     */
    private VerifyCodeTimer verifyCodeTimer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register);
        // Must follow setContentView, because binding looks the ids up in the view tree that call
        // installs.
        ButterKnife.bind(this);

        tvTitle.setText("新用户注册");
    }

    @Override
    protected void initData() {
        // Each of the three watchers shows the matching clear icon while the trimmed text is
        // non-empty, so a field holding only spaces keeps its icon hidden.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the field itself rather than charSequence; both hold the same text once
                // onTextChanged fires.
                String phone = etPhone.getText().toString().trim();
                if (phone.length() > 0) {
                    iv1.setVisibility(View.VISIBLE);
                } else {
                    iv1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same rule as the phone watcher, applied to the code field and iv2.
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String phone = etYzm.getText().toString().trim();
                if (phone.length() > 0) {
                    iv2.setVisibility(View.VISIBLE);
                } else {
                    iv2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Same rule again, applied to the password field and iv3.
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String phone = etPwd.getText().toString().trim();
                if (phone.length() > 0) {
                    iv3.setVisibility(View.VISIBLE);
                } else {
                    iv3.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    /**
     * One handler serves every tappable view, and the switch picks the action by view id; the
     * generated binder forwards taps from these same ids.
     */
    @OnClick({R.id.iv1, R.id.iv_back, R.id.tv_yzm, R.id.iv2, R.id.iv3, R.id.btn_register,R.id.tvXieDing})
    public void onClick(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.iv1:
                // Clearing the text fires the watcher above, which hides this icon again.
                etPhone.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv2:
                etYzm.setText("");
                break;
            case R.id.iv3:
                etPwd.setText("");
                break;
            case R.id.tv_yzm:
                // The phone is checked only for emptiness and then for format through
                // CardUtils.isPhone, and a code is requested only when both checks pass.
                phone = etPhone.getText().toString().trim();
                if ("".equals(phone)) {
                    showToast("请输入手机号");
                } else {
                    if (!CardUtils.isPhone(phone)) {
                        ToastUtils.showInfo(this, "输入手机号格式不正确");
                    } else {
                        SendCode(phone);
                    }
                }

                break;
            case R.id.btn_register:
                String yzm;
                String pwd;
                phone = etPhone.getText().toString().trim();
                yzm = etYzm.getText().toString().trim();
                pwd = etPwd.getText().toString().trim();
                // The checks run in order and only the first failure shows a message. For example,
                // with a phone filled in, an empty code and password "123", only the code prompt
                // appears.
                if ("".equals(phone)) {
                    showToast("请输入手机号");
                } else if ("".equals(yzm)) {
                    showToast("请输入验证码");
                } else if ("".equals(pwd)) {
                    showToast("请输入密码");
                } else if (pwd.length() < 6) {
                    showToast("密码最少为6位");
                } else {
                    // The phone format is checked last, only after every field is filled and the
                    // password length has passed.
                    if (!CardUtils.isPhone(phone)) {
                        ToastUtils.showInfo(this, "输入手机号格式不正确");
                    } else {
                        register(phone, pwd, yzm, 1);
                    }

                }
                break;
            case R.id.tvXieDing:
                // Opens WebweiActivity from the application context, leaving this screen on the
                // back stack.
                startActivity(new Intent(getApplicationContext(),WebweiActivity.class));
                break;

        }
    }

    /**
     * Shows a wait dialog and then enqueues the call, so this returns at once; every path through
     * both callbacks hides the dialog again.
     */
    public void register(String mobile, String password, String code, int thirdparty_id) {
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.register(mobile, password, code, thirdparty_id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("提交数据中 URL" + call.request().url().toString());
                    // For a non-2xx reply, Retrofit's body() is null, so this line throws, and the
                    // catch below shows the generic busy message.
                    LogUtils.e("提交数据中 成功" + response.body().toString());
                    JSONObject json = new JSONObject(response.body().toString());
                    String return_code = json.getString("return_code");
                    // A return_code of "1000" counts as success: the user is told to log in and
                    // this screen closes.
                    if ("1000".equals(return_code)) {
                        showToast("注册成功，请登录");
                        finish();
                    } else {
                        // The other codes each map to their own message, and any code not listed
                        // falls back to the busy message.
                        if ("0007".equals(return_code)) {
                            showToast("验证码错误");
                        } else if ("0005".equals(return_code)) {
                            showToast("帐号已存在");
                        } else if ("0006".equals(return_code)) {
                            showToast("帐号不存在");
                        } else if ("000189".equals(return_code)){
                            showToast("访问次数已经达到最大限制");
                        } else {
                            showToast("服务器繁忙");
                        }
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
     * Requests a verification code for the phone with the same dialog and error handling as
     * register; on success it starts the countdown on the request button.
     */
    public void SendCode(String phone) {
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.SendCode(phone, 1).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("提交数据中 URL" + call.request().url().toString());
                    LogUtils.e("提交数据中 成功" + response.body().toString());
                    JSONObject json = new JSONObject(response.body().toString());
                    String return_code = json.getString("return_code");
                    if ("1000".equals(return_code)) {
                        // Counts down 60 × 1000 = 60000 ms with a tick every 1000 ms; the
                        // constructor disables tvYzm right away, so no second request can be made
                        // while it runs.
                        verifyCodeTimer = new VerifyCodeTimer(60*1000,1000);
                        verifyCodeTimer.start();
                        showToast("验证码已发送,请注意查收");
                    } else {
                        if ("0005".equals(return_code)) {
                            showToast("账号已存在");
                        } else if ("00189".equals(return_code)){
                            showToast("已达到验证码发送上限,请明日再来");
                        }else {
                            showToast("服务器繁忙");
                        }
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

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to tvYzm after the screen is destroyed.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so its callbacks can reach the activity's tvYzm directly.
     */
    class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            tvYzm.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Puts back the request label and re-enables the button, so a new code can be
            // requested after the 60 seconds.
            tvYzm.setText("获取验证码");
            tvYzm.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division drops the fraction, so 59400 ms left shows as 59 followed by the
            // seconds suffix.
            tvYzm.setText(String.format("%s秒", millisUntilFinished / 1000));
        }
    }
}
