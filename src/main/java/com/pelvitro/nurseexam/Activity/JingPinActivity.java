/*
 * Lists the boutique courses and opens the chosen one in MyKCActivity. initView creates the
 * adapter once over the list field, and each GetAppCurriculum response refills that same list and
 * calls notifyDataSetChanged instead of building a new adapter. The request runs from onResume, so
 * the list loads on first display and again on each return. Both a row tap and the adapter's
 * button message end in openCourse with the row position, so both open the course the same way.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.JingPinAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.JingPinBean;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 精品课程: the boutique courses from the server. A course opens MyKCActivity (type "1"), which
 * lists its lessons and plays them in PlayVedioActivity.
 */
public class JingPinActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.mlist)
    ListView mlist;

    /**
     * Refilled in place by each response before the adapter is told of the change; row positions
     * index into it.
     */
    private ArrayList<JingPinBean.CurricBean> list = new ArrayList<>();
    private JingPinAdapter adapter;

    /**
     * JingPinAdapter reports the row's "我要开通" button with the row position in msg.what.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Handler was created on the main thread, so handleMessage runs there and
            // openCourse can start an activity.
            openCourse(msg.what);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jing_pin);
        ButterKnife.bind(this);
        tvTitle.setText("精品课程");
        adapter = new JingPinAdapter(getApplicationContext(), list, handler);
        mlist.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        mlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the same path as the row's button, so tapping anywhere on a row also opens
                // the course.
                openCourse(position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on return, so a course bought meanwhile shows as opened.
        GetAppCurriculum();
    }

    /**
     * Hands MyKCActivity the extras it reads for type "1". shop_state 2 (opened) is its vipstate
     * that lets members-only lessons play.
     */
    private void openCourse(int position) {
        // Ids, money and time go as strings via + ""; title, jy and vipstate keep the types the
        // bean's getters return.
        JingPinBean.CurricBean bean = list.get(position);
        Intent intent = new Intent(getApplicationContext(), MyKCActivity.class);
        intent.putExtra("type", "1");
        intent.putExtra("title", bean.getCu_name());
        intent.putExtra("id", bean.getCu_id() + "");
        intent.putExtra("kcqcid", bean.getVip_qc_id() + "");
        intent.putExtra("money", bean.getCu_money() + "");
        // fenlei is the fixed label 精品课程, not a value from the course.
        intent.putExtra("fenlei", "精品课程");
        intent.putExtra("time", bean.getEffective_time() + "");
        intent.putExtra("jy", bean.getCu_handout());
        intent.putExtra("vipstate", bean.getShop_state());
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void GetAppCurriculum() {
        // The wait dialog shows on every resume, and every path of both callbacks hides it again.
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.GetAppCurriculum(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("精品课程 URL" + call.request().url().toString());
                    LogUtils.e("精品课程 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        JingPinBean bean = new Gson().fromJson(response.body().toString(), JingPinBean.class);
                        // The list is cleared before the null check, so a response without a
                        // course array empties the screen instead of keeping the old rows.
                        list.clear();
                        if (bean.getCurric() != null) {
                            list.addAll(bean.getCurric());
                        }
                        // The adapter is notified on every "1000" response, including an empty
                        // one, so old rows never stay visible.
                        adapter.notifyDataSetChanged();
                        // Both branches set both views, because a later reload can move the screen
                        // from empty to full or back.
                        if (list.size() != 0) {
                            mlist.setVisibility(View.VISIBLE);
                            tvnull.setVisibility(View.GONE);
                        } else {
                            mlist.setVisibility(View.GONE);
                            tvnull.setVisibility(View.VISIBLE);
                        }
                    } else if ("0001".equals(return_code)) {
                        ToastUtils.showInfo(getApplicationContext(), "账户失效,请重新登录");
                        BaseApplication.getApplication().clearData();
                        BaseApplication.getApplication().finishAllActivity();
                        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                    } else {
                        showToast("服务器繁忙");
                    }
                    hideWaitDialog();
                } catch (Exception e) {
                    // A null body or malformed JSON ends here; the busy toast and hidden dialog
                    // match the network-failure path.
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
