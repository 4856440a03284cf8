/*
 * Requests the signed-in user's points records once, at start, sending the stored uid and token.
 * It shows the records in list, or shows tvnull instead when there are none. The response picks
 * one of three outcomes by return_code: "1000" shows the records, "0001" signs the user out and
 * opens LoginActivity, and any other code shows the busy toast.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.jfmxListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.JfmxBean;
import com.pelvitro.nurseexam.util.ToastUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 积分记录: the user's points history from the server, one row per gain or spend.
 */
public class JfMXActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.list)
    ListView list;

    /**
     * Cleared and refilled on each successful response; the adapter is handed this list.
     */
    private ArrayList<JfmxBean.IntergraBean> jflist = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jf_mx);
        ButterKnife.bind(this);
        tvTitle.setText("积分记录");
        GetAppIntegral();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void GetAppIntegral() {
        showWaitDialog("获取数据中。。。");
        BaseApplication.apiService.GetAppIntegral(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("积分记录 URL" + call.request().url().toString());
                    LogUtils.e("积分记录 成功" + response.body().toString());
                    // return_code is read with a plain JSONObject first, so the body goes through
                    // Gson only when the code is "1000".
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        JfmxBean jfmxBean = new Gson().fromJson(response.body().toString(), JfmxBean.class);
                        jflist.clear();
                        // A missing records array leaves jflist empty, which then takes the tvnull
                        // branch instead of throwing.
                        if (jfmxBean.getIntergra() != null) {
                            jflist.addAll(jfmxBean.getIntergra());
                        }
                        if (jflist.size() != 0) {
                            // Both views are set explicitly in each branch, so the screen is right
                            // whichever state it was in before.
                            list.setVisibility(View.VISIBLE);
                            tvnull.setVisibility(View.GONE);
                            list.setAdapter(new jfmxListAdapter(getApplicationContext(), jflist));
                        } else {
                            list.setVisibility(View.GONE);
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
                    // Runs for every return_code, including "0001".
                    hideWaitDialog();
                } catch (Exception e) {
                    // Any parse error, including a null body, lands here with the same busy toast.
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
