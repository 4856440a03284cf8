/*
 * Collects a phone number, checks it locally, then asks the server about it and routes to the
 * code-entry screen. onViewClicked trims the input and validates it with CardUtils.isPhone before
 * calling LoginYZMobile, which sends it along with the type extra read in initView. The server's
 * return_code decides whether to show a toast or open YzmActivity with type "1" or "2".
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

public class BangdingphoneActivity extends BaseActivity {

    @Bind(R.id.rlback)
    RelativeLayout rlback;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.etPhone)
    EditText etPhone;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.activity_bangdingphone)
    LinearLayout activityBangdingphone;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bangdingphone);
        ButterKnife.bind(this);

        // This class declares no type field, so it is inherited; it is null when the extra is
        // missing and is passed unchanged to the server.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlback, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.btn_ok:
                //获取验证码
                String phone = etPhone.getText().toString().trim();
                // The empty check comes first, so blank input gets its own message rather than the
                // format error.
                if ("".equals(phone)) {
                    ToastUtils.showInfo(this, "手机号不能为空");
                } else {
                    if (!CardUtils.isPhone(phone)) {
                        ToastUtils.showInfo(this, "输入手机号格式不正确");
                    } else {
                        LoginYZMobile(phone);
                    }
                }
                break;
        }
    }

    // 手机号验证
    public void LoginYZMobile(final String mobile) {
        showWaitDialog("登录中。。。");
        // Sends the trimmed number and the screen's type; mobile is final because the callback
        // forwards it to YzmActivity.
        BaseApplication.apiService.LoginYZMobile(mobile, type).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("手机号码验证 " + "URL" + call.request().url().toString());
                    LogUtils.e("手机号码验证 " + "成功" + response.body().toString());

                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    // Code mapping: "10099" means the number is already bound, "10098" opens code
                    // entry with type "1", "0006" opens it with type "2", "10001" means the
                    // account is frozen, and anything else shows the busy toast.
                    if("10099".equals(return_code)){//手机号已绑定,请更换其他手机号
                        showToast("手机号已绑定,请更换其他手机号");
                    }else if("10098".equals(return_code)){
                        // This screen is not finished, so going back from YzmActivity returns here
                        // with the number still filled in.
                        Intent intent = new Intent(getApplication(), YzmActivity.class);
                        intent.putExtra("phone", mobile);
                        intent.putExtra("type","1");
                        startActivity(intent);
                    }else if("0006".equals(return_code)){
                        Intent intent = new Intent(getApplication(), YzmActivity.class);
                        intent.putExtra("phone", mobile);
                        intent.putExtra("type","2");
                        startActivity(intent);
                    }else if("10001".equals(return_code)){//账号已冻结
                        showToast("账号已冻结");
                    }else{
                        showToast("服务器繁忙");
                    }
                    // Runs after every return code, including the navigation branches, so the
                    // dialog never stays over the next screen.
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 " + "失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
