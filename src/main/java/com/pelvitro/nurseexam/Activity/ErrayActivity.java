/*
 * Lets the user report a problem with one question. A grid shows six fixed error categories, and
 * tapping one toggles it and rewrites the text box with the selected names. The submit button
 * posts that text with the question id to the server. initData relies on initView having bound
 * mgv. The adapter reports taps through the shared handler, which changes the same list the
 * adapter displays. Only a success code closes the screen; every other outcome shows a busy
 * message and leaves the screen open.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.ErrayListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.ErrayBean;
import com.pelvitro.nurseexam.custview.MyGridView;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ErrayActivity extends BaseActivity {

    @Bind(R.id.mgv)
    MyGridView mgv;
    @Bind(R.id.etBji)
    EditText etBji;
    @Bind(R.id.tvTijiao)
    TextView tvTijiao;
    @Bind(R.id.activity_erray)
    RelativeLayout activityErray;
    private ArrayList<ErrayBean> list;
    private ErrayListAdapter adapter;
    private int qid;
    private String fankui;

    /**
     * 初始化布局
     *
     * @param savedInstanceState
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_erray);
        ButterKnife.bind(this);
        // qid becomes -1 when the intent has no "qid" extra, and it is sent as "-1" in that case.
        qid = getIntent().getIntExtra("qid", -1);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        list = new ArrayList<>();
        // Indexes 0 to 5 each get one label, and every item starts unselected.
        for (int i = 0; i < 6; i++) {
            ErrayBean errayBean = new ErrayBean();
            if (i == 0) {
                errayBean.setName("有错别字");
            } else if (i == 1) {
                errayBean.setName("答案不符或有疑问");
            } else if (i == 2) {
                errayBean.setName("知识错误");
            } else if (i == 3) {
                errayBean.setName("解析不对");
            } else if (i == 4) {
                errayBean.setName("超纲或不属于本章节");
            } else if (i == 5) {
                errayBean.setName("内容侵权");
            }
            errayBean.setIstype(false);
            list.add(errayBean);
        }
        adapter = new ErrayListAdapter(getApplicationContext(), list, handler);
        mgv.setAdapter(adapter);
    }

    /**
     * msg.what is used directly as a list index, so a value outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (list.get(what).istype()) {
                list.get(what).setIstype(false);
            } else {
                list.get(what).setIstype(true);
            }

            // Rebuilds the whole text in list order from the selected items, each name followed by
            // a comma. For example, selecting items 2 then 0 gives "name0,name2," with a trailing
            // comma. Any text the user typed by hand is overwritten.
            String string="";
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).istype()){
                    string+=list.get(i).getName()+",";
                }
            }
                etBji.setText(string);
            // Redraws the grid so the toggled item shows its new state.
            adapter.notifyDataSetChanged();
        }
    };


    @OnClick({R.id.tvTijiao, R.id.rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTijiao:
                // trim makes whitespace-only input count as empty, so it is rejected before any
                // request is sent.
                fankui = etBji.getText().toString().trim();
                if ("".equals(fankui)){
                    showToast("反馈内容不能为空");
                }else {
                AddAppReportErrors();
                }
                break;

            case R.id.rl:
                // rl closes the screen without submitting.
                finish();
                break;
        }

    }

    /**
     * 问题反馈接口
     */
    public void AddAppReportErrors() {
        showWaitDialog("获取数据中。。。");
        // The uid and qid are sent as decimal strings, and fankui is the trimmed content of the
        // box.
        BaseApplication.apiService.AddAppReportErrors(BaseApplication.getSP().getUid()+"",
                BaseApplication.getSP().getToken(), fankui, qid + "").enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                try {
                    LogUtils.e("app反馈问题 URL"+call.request().url().toString());
                    LogUtils.e("app反馈问题 成功"+response.body().toString());
                    // The body is parsed as JSON, and only return_code "1000" counts as success. A
                    // parse error or a missing key falls into the catch block, which shows the
                    // same busy message.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)){
                        showToast("提交成功");
                        finish();
                    }else {
                        showToast("服务器繁忙");
                    }
                    // The wait dialog is hidden on every path: success, error code, exception and
                    // onFailure.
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
