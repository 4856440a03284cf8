/*
 * Shows a class desk: the number of wrong questions and favorited questions for the class id
 * passed in the launching intent. Taps open the matching lists. initView reads the id and fires
 * two independent requests whose responses fill bjzylist and bjsclist and write their sizes into
 * tv1 and tv2. onClick passes a filled list, as a Serializable extra, together with the id to the
 * next screen, or shows a toast while that list is empty. The bottom radio group returns to
 * MainActivity through its static fragmentid and isAddFragment, then finishes this screen.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.WrongTiBean;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的书桌
 *
 */

public class MyDeskActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tv2)
    TextView tv2;
    /**
     * Both responses parse into this one field, and they can arrive in either order, so it ends up
     * holding whichever parsed last. Each list is filled from its own parse, so the lists are not
     * affected.
     */
    private WrongTiBean wrongTiBean;
    /**
     * Wrong questions: filled by GetClassQuesErrorUid, counted in tv1, opened through ll1. It
     * stays empty until that response arrives, so an early tap only shows the toast.
     */
    private ArrayList<WrongTiBean.QuesWBean> bjzylist = new ArrayList<>();
    /**
     * Favorited questions: filled by AppClassQuesCollect, counted in tv2, opened through ll2.
     */
    private ArrayList<WrongTiBean.QuesWBean> bjsclist = new ArrayList<>();
    /**
     * intent and bundle are rebuilt on every qualifying tap. The fields only keep the last ones.
     */
    private Intent intent;
    private Bundle bundle;
    private String id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_desk);
        ButterKnife.bind(this);
        tvTitle.setText("我的书桌");
        // getStringExtra returns null when the extra is absent. That null is then sent in both
        // requests and passed on to the next screens.
        id = getIntent().getStringExtra("id");
        GetClassQuesErrorUid();
        AppClassQuesCollect();
    }

    @Override
    protected void initData() {
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Same tab mapping as the other screens: home 0, shop 1, rb_dd 2, rb_me 3. Each branch
            // starts MainActivity and finishes this screen.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_home) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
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
                    MainActivity.fragmentid = 2;
                    MainActivity.isAddFragment = true;
                    finish();
                } else if (checkedId == R.id.rb_me) {
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid = 3;
                    MainActivity.isAddFragment = true;
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.ll2, R.id.ll1, R.id.ll3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll2:
                // The size check keeps FavoriteActivity from opening with an empty list and shows
                // "no favorites" instead.
                if (bjsclist.size() != 0) {
                    intent = new Intent(this, FavoriteActivity.class);
                    bundle = new Bundle();
                    // The list is written into the intent when the next activity starts, so its
                    // elements must be Serializable.
                    bundle.putSerializable("list", bjsclist);
                    intent.putExtras(bundle);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else {
                    showToast("暂无收藏");
                }
                break;
            case R.id.ll1:
                if (bjzylist.size() != 0) {
                    intent = new Intent(this, WrongTopicTableActivity.class);
                    bundle = new Bundle();
                    bundle.putSerializable("list", bjzylist);
                    intent.putExtras(bundle);
                    intent.putExtra("id", id);
                    startActivity(intent);
                } else {
                    showToast("暂无错题");
                }
                break;
            case R.id.ll3:
                // Unlike the other two entries, the ranking screen gets neither the list nor the
                // class id.
                intent = new Intent(this, KnowledgeRankingActivity.class);
                startActivity(intent);
                break;
        }

    }



    public void GetClassQuesErrorUid() {
        // The request sends the stored token, the uid as a string and the class id, with no wait
        // dialog shown before it.
        BaseApplication.apiService.GetClassQuesErrorUid(BaseApplication.getSP().getToken(),
                BaseApplication.getSP().getUid() + "", id).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("错题库 URL" + call.request().url().toString());
                    // A null body throws NullPointerException here. The catch hides the dialog
                    // and shows a toast.
                    LogUtils.e("错题库 成功" + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {

                        Gson gson = new Gson();
                        wrongTiBean = gson.fromJson(response.body().toString(), WrongTiBean.class);
                        // Clearing first makes a repeated call replace the list rather than append
                        // to it.
                        bjzylist.clear();
                        for (int i = 0; i < wrongTiBean.getQuesW().size(); i++) {
                            bjzylist.add(wrongTiBean.getQuesW().get(i));
                        }
                        // The count is shown with the unit suffix 道. For example, five returned
                        // questions give "5道".
                        tv1.setText(bjzylist.size() + "道");
                    } else {
                        showToast("服务器繁忙");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                    showToast("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure only logs and hides the dialog, without a toast, so the count
                // keeps its layout text.
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }
        });
    }

    /**
     * *我的书桌的收藏列表
     */
    public void AppClassQuesCollect() {
        // Same token, uid and class id as the wrong-question request, followed by fixed arguments
        // "2", "" and "1".
        BaseApplication.apiService.AppClassQuesCollect(BaseApplication.getSP().getToken(),
                BaseApplication.getSP().getUid() + "", id, "2", "", "1").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("获取收藏 URL" + call.request().url().toString());
                    LogUtils.e("获取收藏 成功" + response.body().toString());
                    JSONObject object = new JSONObject(response.body().toString());
                    String return_code = object.getString("return_code");
                    if ("1000".equals(return_code)) {

                        Gson gson = new Gson();
                        // The favorites response has the same shape, so it is read through
                        // getQuesW into the same bean type.
                        wrongTiBean = gson.fromJson(response.body().toString(), WrongTiBean.class);
                        bjsclist.clear();
                        for (int i = 0; i < wrongTiBean.getQuesW().size(); i++) {
                            bjsclist.add(wrongTiBean.getQuesW().get(i));
                        }
                        // tv2 shows the favorites count in the same format, for example "3道" for
                        // three items.
                        tv2.setText(bjsclist.size() + "道");
                    } else {
                        showToast("服务器繁忙");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideWaitDialog();
                    showToast("服务器繁忙");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                LogUtils.e("提交数据中 失败" + call.request().url().toString());
                LogUtils.e("失败内容" + t.toString());
                hideWaitDialog();
            }
        });
    }

}
