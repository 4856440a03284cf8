/*
 * Lets the user enter a redemption code, send it to the server and see what it granted. The redeem
 * button trims the input and, if it is not empty, calls ActivatioCode, which shows a wait dialog
 * and enqueues an asynchronous request carrying the stored token, uid and code. The callback reads
 * return_code from the JSON body. It then fills a popup with the granted items, shows a toast, or,
 * for an invalid session, clears data and returns to login. Each outcome of the callback ends by
 * hiding the wait dialog.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.pelvitro.nurseexam.bean.Duihuanbean;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DuihuanActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.etduihuan)
    EditText etduihuan;
    @Bind(R.id.btnduihuan)
    Button btnduihuan;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;

    /**
     * Holds the last successful response, as parsed by Gson.
     */
    private Duihuanbean duihuanbean;
    /**
     * Items granted by the most recent successful redemption; it is refilled on each success.
     */
    private ArrayList<String> strlist = new ArrayList<>();
    /**
     * Popup text built from strlist. The locals named str in initView and onViewClicked hide this
     * field, so only the response callback uses it.
     */
    private String str = "";
    /**
     * The popup and its two text views are recreated on each successful redemption; these fields
     * keep only the latest ones.
     */
    private CenterPopWindow window;
    private TextView tvContext;
    private TextView tvqued;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_duihuan);
        ButterKnife.bind(this);

        // A code passed in the str extra fills the input in advance; without it the field starts
        // empty.
        String str = getIntent().getStringExtra("str");
        if (str!=null){

            etduihuan.setText(str);
        }


    }

    @Override
    protected void initData() {

        // Each tab starts MainActivity, sets its static fragmentid (0 to 3 in tab order) and
        // isAddFragment, then finishes this screen.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_shop) {
                    Intent intent = new Intent(getApplicationContext(),MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 1;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_dd) {
                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_me) {
                    startActivity(new Intent(getApplicationContext(),MainActivity.class));
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }
            }
        });



    }

    @OnClick({R.id.iv_back, R.id.btnduihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btnduihuan:
                // Because of the trim, input made only of spaces counts as empty and gets the
                // prompt toast instead of a request.
                String str = etduihuan.getText().toString().trim();
                if ("".equals(str)){
                    showToast("请输入兑换码");
                }else
                    ActivatioCode(str);
                break;
        }
    }
    /**
     * Retrofit delivers the callback on Android's main thread, so the view and dialog updates
     * inside it run on the UI thread.
     */
    public void ActivatioCode(String code) {
        showWaitDialog("兑换中。。。");
        // The uid is joined with an empty string literal so it is sent as text, alongside the
        // token and the code.
        BaseApplication.apiService.ActivatioCode(BaseApplication.getSP().

                getToken(), BaseApplication.getSP().

                getUid()+"",code).

                enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {

                        // Any exception below, including a missing body or malformed JSON, goes to
                        // the catch, which shows the busy toast and still hides the dialog.
                        try {
                            LogUtils.e("兑换 URL" + call.request().url().toString());
                            LogUtils.e("兑换 成功" + response.body().toString());
                            // The body is parsed twice: once as a JSONObject to read return_code,
                            // and again with Gson only on success.
                            JSONObject jsonObject = new JSONObject(response.body().toString());
                            String return_code = jsonObject.getString("return_code");
                            // Any code not listed in this chain falls through to the final busy
                            // toast.
                            if ("1000".equals(return_code)) {


                                //兑换成功
                                duihuanbean = new Gson().fromJson(response.body().toString(), Duihuanbean.class);

                                // Clearing first keeps items from an earlier redemption out of
                                // this popup.
                                strlist.clear();
                                for (int i = 0; i < duihuanbean.getAcubr().size(); i++) {
                                    strlist.add(duihuanbean.getAcubr().get(i));
                                }

                                // Each item is followed by a newline, so items A and B produce A,
                                // a line break, B and a trailing line break.
                                str = "";
                                for (int i = 0; i < strlist.size(); i++) {
                                    str += strlist.get(i)+"\n";
                                }

                                // The input is cleared once the server has accepted the code.
                                etduihuan.setText("");
                                window = new CenterPopWindow(DuihuanActivity.this, R.layout.alertdialog_dduihuan);
                                window.setBackgroundDrawable(new PaintDrawable());
                                LinearLayout ll = (LinearLayout) window.getView(R.id.ll);
                                LinearLayout llt = (LinearLayout) window.getView(R.id.llt);
                                tvContext = (TextView) window.getView(R.id.tvContextnei);
                                tvqued = (TextView) window.getView(R.id.tvqueding);
                                tvContext.setText(str);

                                //确定
                                tvqued.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        window.dismissPopupWindow();
                                    }
                                });
                                llt.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        window.dismissPopupWindow();
                                    }
                                });
                                // A click listener makes ll clickable, so taps on it stop there
                                // and do nothing instead of passing to views underneath.
                                ll.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                });


                            } else if ("0010".equals(return_code)) {
                                showToast("已兑换");
                            } else if ("0008".equals(return_code)) {
                                showToast("账号已冻结");
                            } else if ("0000".equals(return_code)) {
                                showToast("兑换失败");
                            } else if ("0009".equals(return_code)) {
                                showToast("兑换码不存在");
                            } else if ("0001".equals(return_code)){
                                ToastUtils.showInfo(getApplicationContext(),"账户失效,请重新登录");
                                BaseApplication.getApplication().

                                        clearData();

                                BaseApplication.getApplication().

                                        finishAllActivity();

                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                MainActivity.fragmentid = 0;
                                MainActivity.isAddFragment = true;
                            } else {
                                showToast("服务器繁忙");
                            }

                            // Runs after every branch above, including the invalid-session one.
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
