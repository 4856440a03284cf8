/*
 * Lets a user who has a phone number and verification code choose a password, then registers the
 * account and chains two more requests. initView reads the phone and code from the launching
 * intent. The confirm click checks the password and calls register, whose success calls
 * LoginBangDing, whose success stores the login through BaseApplication.setSP, opens MainActivity
 * and calls GetMyMember to load the user's VIP entries into BaseApplication.vipbaselist. Each
 * request is an asynchronously enqueued Retrofit call whose string body is read as JSON and
 * branched on its return_code, with a wait dialog shown before it and hidden on every outcome.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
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

/**
 * 设置密码界面
 */
public class SetpwdActivity extends BaseActivity {

    /**
     * 我的VIP会员列表
     */
    private ArrayList<VipBean.QuessBean> viplist = new ArrayList<>();
    /**
     * Phone number from the "phone" extra; null if the intent did not carry it, and passed on
     * unchanged as the mobile for register.
     */
    private String phone;
    /**
     * Verification code from the "code" extra, sent with both the registration request and the
     * binding request.
     */
    private String code;

    /**
     * Both states keep the field in the numeric input class; a tap only adds or removes the
     * password variation.
     */
    private int yan = 1;//1时点击隐藏密码 2时点击显示密码



    /**
     * ButterKnife fills these package-visible fields through the generated binder, which cannot
     * reach private fields.
     */
    @Bind(R.id.rlback)
    RelativeLayout rlback;
    @Bind(R.id.logo)
    ImageView logo;
    @Bind(R.id.etpwd)
    EditText etpwd;
    @Bind(R.id.TvYan)
    TextView TvYan;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.activity_setpwd)
    LinearLayout activitySetpwd;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_setpwd);
        // Must come after setContentView, because binding looks up the ids in the content view
        // just set.
        ButterKnife.bind(this);

        code = getIntent().getStringExtra("code");
        phone = getIntent().getStringExtra("phone");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.rlback, R.id.TvYan, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlback:
                finish();
                break;
            case R.id.btn_ok:
                // Input is trimmed first, so "   " counts as empty; "12345" (length 5) is
                // rejected, while "123456" goes on to register.
                String pwd = etpwd.getText().toString().trim();
                if ("".equals(pwd)) {
                    showToast("密码不能为空");
                } else if(pwd.length() < 6){
                    showToast("密码长度为6-20位,请重新设置");
                }else {
                    // Registration type 1 is sent together with the phone and code read in
                    // initView.
                    register(phone, pwd, code, 1);
                }
                break;
            case R.id.TvYan:
                // Only the values 1 and 2 are ever assigned, so each tap switches to the other
                // branch.
                if (yan == 1) {
                    TvYan.setBackgroundResource(R.mipmap.biy);
                    etpwd.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    yan = 2;
                } else if (yan == 2) {
                    TvYan.setBackgroundResource(R.mipmap.zheng);
                    etpwd.setInputType(InputType.TYPE_CLASS_NUMBER);
                    yan = 1;
                }
                break;
        }
    }

    /**
     * 注册接口
     */
    public void register(final String mobile, String password, final String code, int type) {
        // The dialog is shown before the call, and each response and failure path below hides it.
        showWaitDialog("提交数据中。。。");
        Call<String> call = BaseApplication.apiService.register(mobile, password, code, type);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("提交数据中 URL" + call.request().url().toString());
                    // A null body, which Retrofit gives for a non-2xx status, throws here and
                    // lands in the catch, which shows the busy message.
                    LogUtils.e("提交数据中 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");


                    // "1000" means success; the two known error codes get their own messages, and
                    // any other code gets the busy message.
                    if ("1000".equals(return_code)) {
                        showToast("注册成功，请登录");
                        // finish() only schedules the activity's end, so the binding request below
                        // is still sent with the same mobile and code.
                        finish();
                        LoginBangDing(mobile, code);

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


    /**
     * 手机号登录绑定
     */
    public void LoginBangDing(final String mobile, String code) {
        showWaitDialog("提交数据中。。。");
        // Sends the registered mobile, BaseApplication.openi and the same verification code with
        // the fixed type "2".
        Call<String> call = BaseApplication.apiService.LoginBangDing(mobile, BaseApplication.openi, code, "2");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("手机号绑定 URL" + call.request().url().toString());
                    LogUtils.e("手机号绑定 成功");
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");


                    if ("1000".equals(return_code)) {
                        // The body is parsed a second time, now with Gson, to get the full user
                        // record.
                        LoginBean loginBean = new Gson().fromJson(response.body().toString(), LoginBean.class);
                        loginBean.getUser().setToken(loginBean.getUser().getToken());


                        loginBean.getUser().setUid(loginBean.getUser().getUid());
                        loginBean.getUser().setUser_hx(loginBean.getUser().getUser_hx());
                        loginBean.getUser().setUserUrl(loginBean.getUser().getUserUrl());
                        loginBean.getUser().setUsername(loginBean.getUser().getUsername());
                        // The login is stored before GetMyMember runs, because that method reads
                        // the uid back through getSP().
                        BaseApplication.setSP(loginBean);
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        MainActivity.fragmentid = 0;
                        startActivity(intent);
                        finish();

                        //请求当前的VIP接口
                        GetMyMember();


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


    /**
     * 得到我的VIP会员
     */
    public void GetMyMember() {
        showWaitDialog("获取数据中。。。");
        // The uid is turned into a string by concatenating it with "".
        Call<String> call = BaseApplication.apiService.GetMyMember(BaseApplication.getSP().getUid() + "");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取我的会员 URL" + call.request().url().toString());
                    LogUtils.e("获取我的会员 成功" + response.body().toString());
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");


                    if ("1000".equals(return_code)) {
                        VipBean vip = new Gson().fromJson(response.body().toString(), VipBean.class);
                        // viplist is never cleared here, so the entries from every successful call
                        // accumulate in it.
                        for (int i = 0; i < vip.getQuess().size(); i++) {
                            viplist.add(vip.getQuess().get(i));
                        }
                        // Publishes the same list object rather than a copy, so later additions to
                        // viplist are also seen through BaseApplication.vipbaselist.
                        BaseApplication.vipbaselist = viplist;
                    } else {
                        // Any code other than "1000" shows the busy message; no other codes are
                        // told apart here.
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
