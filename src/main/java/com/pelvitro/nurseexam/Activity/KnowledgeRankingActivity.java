/*
 * Fetches the wrong-question ranking once, at start, for the course id held in
 * BaseApplication.qcc_id. It shows the ranking through ErrorList1Adapter, or shows tvnull when it
 * is empty. A tapped row hands the whole list to WrongtextActivity through the shared static
 * BaseApplication.bjzyyylist. The intent carries only the row position and a title code, so the
 * list and the positions in it must stay in step.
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
import com.pelvitro.nurseexam.Adapter.ErrorList1Adapter;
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
 * 知识排行 on the class desk: the questions all users of the current course get wrong most often
 * (the ranking ErrorListActivity loads with type "2"). A row opens the question in
 * WrongtextActivity, which reads the list from BaseApplication.bjzyyylist.
 */
public class KnowledgeRankingActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnull)
    TextView tvnull;
    @Bind(R.id.list_item)
    ListView listItem;

    /**
     * Filled by the response callback. A row tap assigns this same object to
     * BaseApplication.bjzyyylist, so later changes here are seen there too.
     */
    private ArrayList<WrongTiBean.QuesWBean> list = new ArrayList<WrongTiBean.QuesWBean>();
    /**
     * A plain main-thread Handler that is given to ErrorList1Adapter.
     */
    private Handler handler = new Handler();

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_knowledge_ranking);
        ButterKnife.bind(this);
        tvTitle.setText("知识排行");
        GetClassQuesErrorUidT();
    }

    @Override
    protected void initData() {
        listItem.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Set just before the start so that WrongtextActivity finds this list at the "pos"
                // index.
                BaseApplication.bjzyyylist = list;
                Intent intent = new Intent(getApplicationContext(), WrongtextActivity.class);
                intent.putExtra("pos", i);
                // The "title" extra carries the code "2", the same value this request sends as its
                // type.
                intent.putExtra("title", "2");
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    public void GetClassQuesErrorUidT() {
        showWaitDialog("获取数据中。。。");
        // The arguments are the type "2", an empty string, and qcc_id as text (e.g. 15 becomes
        // "15"); no uid or token is sent.
        BaseApplication.apiService.GetClassQuesErrorUidT("2", "", String.valueOf(BaseApplication.qcc_id)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("知识排行 URL" + call.request().url().toString());
                    LogUtils.e("知识排行 成功" + response.body().toString());
                    String return_code = new JSONObject(response.body().toString()).getString("return_code");
                    if ("1000".equals(return_code)) {
                        WrongTiBean wrongTiBean = new Gson().fromJson(response.body().toString(), WrongTiBean.class);
                        list.clear();
                        // A null question array throws here and ends in the catch block's busy
                        // toast.
                        for (int i = 0; i < wrongTiBean.getQuesW().size(); i++) {
                            list.add(wrongTiBean.getQuesW().get(i));
                        }
                        // A new adapter is set on each filled response; an empty one hides
                        // listItem and shows tvnull instead.
                        if (list.size() != 0) {
                            listItem.setAdapter(new ErrorList1Adapter(KnowledgeRankingActivity.this, list, handler));
                        } else {
                            tvnull.setVisibility(View.VISIBLE);
                            listItem.setVisibility(View.GONE);
                        }
                    } else {
                        showToast("服务器繁忙");
                    }
                    // Hidden on every handled path; the failure callback and the catch block hide
                    // it as well.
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
