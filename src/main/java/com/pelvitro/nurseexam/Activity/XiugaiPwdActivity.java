/*
 * Screen where a user enters a phone number, a verification code and a new password. Three text
 * watchers show each field's clear icon only while its trimmed text is non-empty, and clicking
 * that icon empties the field. The code button validates the phone and calls SendCode; a success
 * result starts a 60-second VerifyCodeTimer that disables that button and counts down on it. The
 * confirm button validates all three fields and calls zhaohuipwd, which finishes the activity on
 * success. Both network calls show a wait dialog first and hide it on every outcome.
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

public class XiugaiPwdActivity extends BaseActivity {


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
     * Set only after a successful SendCode response. onDestroy cancels it so its ticks stop
     * updating tvYzm once the activity is gone.
     */
    private VerifyCodeTimer verifyCodeTimer;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view and fails on a missing one.
        setContentView(R.layout.activity_froget_pwd);
        ButterKnife.bind(this);
        tvTitle.setText("修改密码");
    }

    @Override
    protected void initData() {
        // Visibility depends on the trimmed length, so a field holding only spaces keeps its clear
        // icon hidden.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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

        etYzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the phone watcher, applied to the code field and iv2.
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
     * Shared handler for the six bound clickable views. ivyzm and ivkaisuo are not listed, so
     * clicking them does nothing here.
     */
    @OnClick({R.id.iv_back, R.id.tv_yzm, R.id.iv1, R.id.iv2, R.id.iv3, R.id.btn_ok})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv1:
                // Setting empty text fires the phone watcher, which then hides iv1 itself.
                etPhone.setText("");
                break;
            case R.id.iv2:
                etYzm.setText("");
                break;
            case R.id.iv3:
                etPwd.setText("");
                break;
            // tvYzm is disabled while the countdown runs, so this branch cannot start a second
            // request until onFinish re-enables it.
            case R.id.tv_yzm:
                String phone = etPhone.getText().toString().trim();
                if ("".equals(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                // Emptiness is checked before format so an empty field gets its own message.
                // CardUtils.isPhone decides which format is accepted.
                if (!CardUtils.isPhone(phone)){
                    ToastUtils.showInfo(this,"输入手机号格式不正确");
                    return;
                }
                SendCode(phone);
                break;
            case R.id.btn_ok:
                String zphone = etPhone.getText().toString().trim();
                String yzm = etYzm.getText().toString().trim();
                String pwd = etPwd.getText().toString().trim();
                // Checks run in field order, then phone format; the first failure shows its toast
                // and returns without any request. For example, a valid phone with an empty code
                // stops at the code check even when the password is also empty.
                if ("".equals(zphone)) {
                    showToast("请输入手机号");
                    return;
                }
                if ("".equals(yzm)) {
                    showToast("请输入验证码");
                    return;
                }
                if ("".equals(pwd)) {
                    showToast("请输入新密码");
                    return;
                }
                if (!CardUtils.isPhone(zphone)){
                    ToastUtils.showInfo(this,"输入手机号格式不正确");
                    return;
                }
                zhaohuipwd(zphone,pwd,yzm,3);
                break;

            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Requests a code for mobile through the shared apiService, with the fixed second argument 2.
     * The call is enqueued, so the callback runs later while the wait dialog stays up.
     */
    public void SendCode(final String mobile) {
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.SendCode(mobile,2).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                try {
                    LogUtils.e("提交数据中 URL" + call.request().url().toString());
                    LogUtils.e("提交数据中 成功" + response.body().toString());
                    // The body is parsed as a JSON object and only return_code is read. A null
                    // body or non-JSON text throws and is handled by the catch as the busy-server
                    // toast.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // Only 1000 starts the timer. The other listed codes and any unknown code just
                    // show a toast, leaving tvYzm enabled so the user can retry.
                    if ("1000".equals(return_code)) {
                        //倒计时
                        verifyCodeTimer = new VerifyCodeTimer(60000, 1000);
                        verifyCodeTimer.start();
                        showToast("验证码已发送,请注意查收");
                    } else if ("0005".equals(return_code)) {
                        showToast("账号已存在");
                    } else if("00189".equals(return_code)){
                        showToast("已达到验证码发送上限,请明日再来");
                    } else {
                        showToast("服务器繁忙");
                    }
                    // The dialog is hidden in the try, the catch and onFailure alike, so every
                    // outcome closes it.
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
     * Sends the phone, new password, code and the caller's type (3 from onClick) to the shared
     * apiService. The response is parsed as in SendCode, but no timer is involved.
     */
    public void zhaohuipwd(final String mobile, final String password, final String code, int type) {
        showWaitDialog("提交数据中。。。");
        BaseApplication.apiService.zhaohuipwd(mobile, password, code, type).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, final Response<String> response) {
                try {
                    LogUtils.e("提交数据中 URL" + call.request().url().toString());
                    LogUtils.e("提交数据中 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    // On 1000 the activity finishes right after the toast, and hideWaitDialog
                    // below still runs on the finishing activity.
                    if ("1000".equals(return_code)) {
                        showToast("修改成功");
                        finish();
                    } else if ("0007".equals(return_code)) {
                        showToast("验证码错误");
                    } else if ("0005".equals(return_code)) {
                        showToast("帐号已存在");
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

    @Override
    protected void onDestroy() {
        // The timer is null until a code has been sent successfully, hence the check. Cancelling
        // stops pending onTick and onFinish calls from reaching tvYzm.
        if (verifyCodeTimer != null) {
            verifyCodeTimer.cancel();
            verifyCodeTimer = null;
        }
        super.onDestroy();
    }

    /**
     * An inner, non-static class, so it can reach tvYzm of the enclosing activity.
     */
    class VerifyCodeTimer extends CountDownTimer {
        /**
         * @param millisInFuture    表示以毫秒为单位 倒计时的总数
         *                          <p>
         *                          例如 millisInFuture=1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          <p>
         *                          例如: countDownInterval =1000 ; 表示每1000毫秒调用一次onTick()
         */
        public VerifyCodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Disabling happens on construction, so the button is off even before start is called.
            tvYzm.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the button so another code can be
            // requested.
            tvYzm.setText("获取验证码");
            tvYzm.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors the remaining time. For example, 59400 ms shows 59 and 800
            // ms shows 0 before onFinish restores the label.
            tvYzm.setText(String.format("%s秒", millisUntilFinished / 1000));
        }
    }
}
