/*
 * Shows one school's details. initView inflates the layout, binds the views, reads the id extra
 * and calls School(), whose asynchronous request fills the text views, the major image and the
 * banner once a reply with return_code "1000" arrives. Three tab labels switch which of the image,
 * the description text or the contact block is visible. A radio group leaves for MainActivity with
 * a chosen fragment index, and the lowercase tvzixun button logs into the chat client before
 * opening ChatActivity. info stays null until the request succeeds, and iskf stops a second chat
 * login from starting while one is pending.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lidroid.xutils.util.LogUtils;
import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.SchoolinfoBean;
import com.pelvitro.nurseexam.config.API;
import com.pelvitro.nurseexam.custview.BannerImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SchoolInfoActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvZhuanYe)
    TextView tvZhuanYe;
    @Bind(R.id.tvJianJie)
    TextView tvJianJie;
    @Bind(R.id.tvZiXun)
    TextView tvZiXun;
    @Bind(R.id.banner)
    Banner banner;
    @Bind(R.id.img)
    ImageView img;
    @Bind(R.id.rlShow)
    LinearLayout rlShow;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvemall)
    TextView tvemall;
    @Bind(R.id.tvjianjie)
    TextView tvjianjie;
    @Bind(R.id.tvtPhone)
    TextView tvtPhone;
    @Bind(R.id.tvsphone)
    TextView tvsphone;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    /**
     * Parsed reply; it stays null until School() gets a success code, which is why the major-image
     * tab checks it.
     */
    private SchoolinfoBean info;
    /**
     * Banner image URLs, each prefixed with API.HTTP, appended by School() and handed to the
     * banner.
     */
    private ArrayList<String> imgs = new ArrayList<>();
    /**
     * School id from the launching intent's "id" extra; it is null if that extra was not supplied,
     * and it is sent to the request as is.
     */
    private String id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the required-view lookups find
        // nothing and fail.
        setContentView(R.layout.activity_school_info);
        ButterKnife.bind(this);
        tvTitle.setText("学校详情");
        id = getIntent().getStringExtra("id");
        // Starts the network load only after binding, so every view used in the reply callback
        // already exists.
        School();
    }

    @Override
    protected void initData() {
        // Each of the four checked ids starts MainActivity, sets the static fragmentid (0 to 3)
        // and sets isAddFragment to true, then finishes this screen. Any other id changes nothing.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_home) {
                    //更换其他页面
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    //0是首页
                    MainActivity.fragmentid = 0;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_shop) {
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid = 1;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_dd) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    //2是订单
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_me) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    //3是我的
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }
            }
        });
    }

    /**
     * iv_back closes the screen. Each of the three tabs colors its own label with colorAccent and
     * the other two with text_color, then shows exactly one of img, tvjianjie and rlShow.
     */
    @OnClick({R.id.iv_back, R.id.tvZhuanYe, R.id.tvJianJie, R.id.tvZiXun,R.id.tvzixun})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvZhuanYe:
                tvZhuanYe.setTextColor(getResources().getColor(R.color.colorAccent));
                tvJianJie.setTextColor(getResources().getColor(R.color.text_color));
                tvZiXun.setTextColor(getResources().getColor(R.color.text_color));
                img.setVisibility(View.VISIBLE);
                tvjianjie.setVisibility(View.GONE);
                rlShow.setVisibility(View.GONE);
                // Before School() succeeds, info is null, so this tab only changes visibility and
                // loads nothing.
                if (info != null) {
                    Picasso.with(getApplicationContext()).load(API.HTTP + info.getSchool().getMajor()).into(img);
                }
                break;
            case R.id.tvJianJie:
                tvZhuanYe.setTextColor(getResources().getColor(R.color.text_color));
                tvJianJie.setTextColor(getResources().getColor(R.color.colorAccent));
                tvZiXun.setTextColor(getResources().getColor(R.color.text_color));
                img.setVisibility(View.GONE);
                rlShow.setVisibility(View.GONE);
                tvjianjie.setVisibility(View.VISIBLE);
                break;
            case R.id.tvZiXun:
                tvZhuanYe.setTextColor(getResources().getColor(R.color.text_color));
                tvJianJie.setTextColor(getResources().getColor(R.color.text_color));
                tvZiXun.setTextColor(getResources().getColor(R.color.colorAccent));
                img.setVisibility(View.GONE);
                tvjianjie.setVisibility(View.GONE);
                rlShow.setVisibility(View.VISIBLE);
                break;
            // iskf works as a busy flag. At 0 a login starts and the flag is set to 1; a tap while
            // it is 1 only shows a toast; both login callbacks set it back to 0 so the button
            // works again.
            case R.id.tvzixun:
                if (iskf == 0) {
                    iskf = 1;
                    // Logs in with the user id kept by BaseApplication.getSP(). The outcome is
                    // passed to chatLoginHandler as message 1 or 0 instead of the callback
                    // touching the UI itself.
                    EMClient.getInstance().login(BaseApplication.getSP().getUser_hx(), "CHAT_PASSWORD", new EMCallBack() {
                        @Override
                        public void onSuccess() {
                            // Groups and conversations are loaded into the client before the chat
                            // screen is requested.
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            LogUtils.e("环信登录成功");
                            chatLoginHandler.sendEmptyMessage(1);
                            iskf = 0;
                        }

                        @Override
                        public void onProgress(int i, String s) {

                        }

                        @Override
                        public void onError(int i, String s) {
                            LogUtils.e("环信登录失败" + i + "----" + s);
                            iskf = 0;
                            chatLoginHandler.sendEmptyMessage(0);
                        }
                    });
                } else if (iskf == 1) {
                    showToast("客服连接中");
                }
                break;
        }

    }

    /**
     * Created on the thread that constructs the activity, so its messages are handled there. what
     * 0 shows a failure toast, and what 1 opens ChatActivity with the userId extra "shangcheng".
     */
    private Handler chatLoginHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    showToast("环信登录失败");
                    break;
                case 1:
                    startActivity(new Intent(getApplicationContext(), ChatActivity.class).putExtra("userId",
                            "shangcheng"));
                    break;
            }
        }
    };
    /**
     * Login guard read and written by onClick and the login callbacks: 0 means idle, 1 means a
     * login is pending.
     */
    private int iskf = 0;

    /**
     * Shows a wait dialog, then enqueues the school request with the fixed first argument "6" and
     * the intent id. Every path through the callbacks hides the dialog again.
     */
    public void School() {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.Schoolinfo("6", id).enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取学校信息" + " URL" + call.request().url().toString());
                    // A null body throws here and lands in the catch block, which shows the same
                    // toast as a non-success return_code.
                    LogUtils.e("获取学校信息" + " " + "成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString
                            ("return_code");
                    // Only return_code "1000" fills the screen; any other code leaves info and the
                    // views as they were.
                    if ("1000".equals(return_code)) {
                        info = new Gson().fromJson(response.body().toString(), SchoolinfoBean
                                .class);
                        Picasso.with(getApplicationContext()).load(API.HTTP + info.getSchool().getMajor()).into(img);
                        tvjianjie.setText("        " + info.getSchool().getCentent());
                        // The four address parts are joined with no separator, so parts "A", "B",
                        // "C" and "D" show as "ABCD" after the label.
                        tvAddress.setText("地址:    " + info.getSchool().getProvince() + info.getSchool().getCity
                                () + info.getSchool().getArea() + info.getSchool().getDetailed());
                        tvemall.setText("邮编:    " + info.getSchool().getCode() + "");
                        tvtPhone.setText("招生电话:    " + info.getSchool().getMobile());
                        tvsphone.setText("学生热线:    " + info.getSchool().getStudy_mobile());
                        // Each school URL entry becomes API.HTTP plus its cu_url; an empty list
                        // gives the banner no images.
                        for (int i = 0; i < info.getSchool().getSchoolUrl().size(); i++) {
                            imgs.add(API.HTTP + info.getSchool().getSchoolUrl().get(i).getCu_url());
                        }
                        // The image loader and the image list are set before start(), the call
                        // that begins showing them.
                        banner.setIndicatorGravity(7);
                        banner.setImageLoader(new BannerImageLoader());
                        banner.setImages(imgs);
                        banner.start();
                    } else {
                        showToast("服务器繁忙");
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Covers a JSON parse error, a missing return_code key and a null in the
                    // parsed bean, all reported with the same toast.
                    showToast("服务器繁忙");
                    hideWaitDialog();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Reached when no reply arrives at all; the dialog is dismissed just as on the
                // response path.
                LogUtils.e("提交数据中" + " " + "失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                showToast("服务器繁忙");
                hideWaitDialog();
            }
        });
    }
}
