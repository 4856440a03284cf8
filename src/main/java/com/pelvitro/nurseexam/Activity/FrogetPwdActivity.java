/*
 * Runs the forgot-password flow: the user enters a phone number, requests a code, enters the code
 * and a new password, then submits. onClick dispatches every bound click by view id and validates
 * the inputs before calling SendCode or zhaohuipwd. Both post through BaseApplication.apiService
 * and turn the JSON reply's return_code into a toast. A successful SendCode starts
 * VerifyCodeTimer, which locks the code button during a countdown; the timer field is shared with
 * onDestroy, which cancels it.
 */
package com.pelvitro.nurseexam.Activity;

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

public class FrogetPwdActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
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
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.activity_froget_pwd)
    LinearLayout activityFrogetPwd;

    /**
     * Null until a code request succeeds, replaced by a new timer on each later success, and
     * nulled in onDestroy.
     */
    private VerifyCodeTimer timer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_froget_pwd);
        // Must follow setContentView, because binding looks views up in the inflated layout;
        // called earlier, it fails on the first required id.
        ButterKnife.bind(this);
        tvTitle.setText("忘记密码");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise keep writing
        // to tvYzm after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * Must run after initView, since these watchers use fields that stay null until
     * ButterKnife.bind has run.
     */
    @Override
    protected void initData() {
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // The watcher reads and trims the field itself, so input of only spaces counts as
                // empty: typing two spaces leaves iv1 hidden.
                String str = etPhone.getText().toString().trim();
                if (str.length() > 0) {
                    iv1.setVisibility(View.VISIBLE);
                } else {
                    iv1.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Same trimmed-empty rule as the phone watcher, applied to the code field and its
                // clear icon iv2.
                String str = etYzm.getText().toString().trim();
                if (str.length() > 0) {
                    iv2.setVisibility(View.VISIBLE);
                } else {
                    iv2.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {
                // Same rule again, for the password field and iv3.
                String str = etPwd.getText().toString().trim();
                if (str.length() > 0) {
                    iv3.setVisibility(View.VISIBLE);
                } else {
                    iv3.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    @OnClick({R.id.iv1, R.id.tv_yzm, R.id.btn_ok, R.id.iv_back, R.id.iv2, R.id.iv3})
    public void onClick(View view) {
        // All six ids wired in the binder arrive here. Early returns skip the network call
        // whenever validation fails.
        switch (view.getId()) {
            case R.id.iv1:
                etPhone.setText("");
                break;
            case R.id.tv_yzm:
                String phone = etPhone.getText().toString().trim();
                // Empty is checked before format, so a blank field gets the enter-phone message
                // instead of the format error. Only a number that passes CardUtils.isPhone reaches
                // SendCode.
                if ("".equals(phone)) {
                    showToast("请输入手机号");
                    return;
                }else if (!CardUtils.isPhone(phone)){
                    ToastUtils.showInfo(this,"输入手机号格式不正确");
                    return;
                }
                SendCode(phone);
                break;
            case R.id.iv2:
                etYzm.setText("");
                break;
            case R.id.iv3:
                etPwd.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_ok:
                String mobile = etPhone.getText().toString().trim();
                String code = etYzm.getText().toString().trim();
                String password = etPwd.getText().toString().trim();
                // The checks stop at the first failure: phone, code and password must be
                // non-empty, and the phone format is checked last. For example, phone "123" with
                // code and password filled passes the three empty checks and fails the format
                // check.
                if ("".equals(mobile)) {
                    showToast("请输入手机号");
                    return;
                } else if ("".equals(code)) {
                    showToast("请输入验证码");
                    return;
                }
                else if ("".equals(password)) {
                    showToast("请输入新密码");
                    return;
                }else if (!CardUtils.isPhone(mobile)){
                    ToastUtils.showInfo(this,"输入手机号格式不正确");
                    return;
                }
                // type is passed as the fixed value 3.
                zhaohuipwd(mobile, password, code, 3);
                break;
        }
    }

    /**
     * 发送验证码
     */
    public void SendCode(String phone) {
        // The wait dialog shown here is hidden on every path below: after any return_code, in the
        // catch block, and in onFailure.
        showWaitDialog("提交数据中。。。");
        // enqueue runs the request asynchronously. Retrofit on Android delivers onResponse and
        // onFailure on the main thread, which lets them touch views and start the timer. The
        // second argument is the fixed value 2.
        BaseApplication.apiService.SendCode(phone, 2).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("提交数据中 URL" + call.request().url().toString());
                    LogUtils.e("提交数据中 成功" + response.body().toString());
                    // Each of these throws into the catch, which shows the generic busy message: a
                    // null body (here or on the log line above), a body that is not JSON, or a
                    // body without return_code.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        // The timer is created only on success, so a failed or rejected request
                        // leaves tvYzm enabled for a retry.
                        timer = new VerifyCodeTimer(60 * 1000, 1 * 1000);
                        timer.start();
                        showToast("验证码已发送,请注意查收");
                    } else if ("0005".equals(return_code)) {
                        showToast("账号已存在");
                    } else if ("0006".equals(return_code)) {
                        showToast("账号不存在");
                    } else if ("00189".equals(return_code)) {
                        showToast("已达到验证码发送上限,请明日再来");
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
     * The class is an inner (non-static) class, so its callbacks reach tvYzm through the enclosing
     * activity.
     */
    class VerifyCodeTimer extends CountDownTimer {

        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Disabling in the constructor blocks taps on tvYzm, so a second request cannot be
            // sent while the countdown runs.
            tvYzm.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button once the full 60000 ms have elapsed.
            tvYzm.setText("获取验证码");
            tvYzm.setEnabled(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates the remaining milliseconds to whole seconds: 59400 ms
            // shows as 59 followed by the seconds suffix.
            tvYzm.setText(String.format("%s秒", millisUntilFinished / 1000));
        }
    }

    /**
     * 忘记密码
     */
    public void zhaohuipwd(String mobile, String password, String code, int type) {
        // The same wait-dialog pairing as SendCode applies here: every path in the callback below
        // hides it.
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.zhaohuipwd(mobile, password, code, type).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("提交数据中 URL" + call.request().url().toString());
                    LogUtils.e("提交数据中 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // On success the activity finishes. Any other return_code only shows a message
                    // and keeps the entered values, so the user can correct them and submit again.
                    if ("1000".equals(return_code)) {
                        showToast("设置成功，请登录");
                        finish();
                    } else if ("0007".equals(return_code)) {
                        showToast("验证码错误");
                    } else if ("0005".equals(return_code)) {
                        showToast("帐号已存在");
                    }
                    else {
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
}
