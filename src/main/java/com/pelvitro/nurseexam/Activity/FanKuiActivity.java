/*
 * Lets the user report an error in a question. A grid shows six fixed reasons, and tapping one
 * toggles it through a Handler message whose what is the reason's index. After each toggle, the
 * text box is rebuilt from the selected names. Submitting sends the trimmed text and the question
 * id from the intent to the report API through Retrofit. A return_code of 1000 closes the screen;
 * any other result shows a busy message and keeps it open.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class FanKuiActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.mgv)
    MyGridView mgv;
    @Bind(R.id.etBji)
    EditText etBji;
    @Bind(R.id.tvTijiao)
    TextView tvTijiao;
    @Bind(R.id.rl)
    RelativeLayout rl;
    @Bind(R.id.activity_fan_kui)
    LinearLayout activityFanKui;

    /**
     * Positions in this list match the grid positions and the what values handleMessage receives.
     */
    private ArrayList<ErrayBean> list;
    private ErrayListAdapter adapter;
    private int qid;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fan_kui);
        ButterKnife.bind(this);
        tvTitle.setText("报错内容");
        // If the intent carries no qid, the value is -1, and it is sent to the server as "-1".
        qid = getIntent().getIntExtra("qid", -1);

    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        ErrayBean errayBean;
        // Six entries are built, for indices 0 to 5, each with its reason name and starting
        // unselected.
        for (int i = 0; i < 6; i++) {
            errayBean = new ErrayBean();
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
        // The handler is passed to the adapter along with the list it indexes, so the handler and
        // the grid work on the same objects.
        adapter = new ErrayListAdapter(getApplicationContext(), list, handler);
        mgv.setAdapter(adapter);
        tvTijiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because of the trim, text made only of spaces counts as empty and is rejected
                // before any request is made.
                fankui = etBji.getText().toString().trim();
                if ("".equals(fankui)){
                    showToast("反馈内容不能为空");
                }else {
                    AddAppReportErrors();
                }
            }
        });
    }


    /**
     * handleMessage expects msg.what to be a valid index into list; anything outside 0..5 throws.
     * It flips that entry, then rebuilds the text from every selected entry in list order, with a
     * trailing comma. For example, selecting entries 0 and 2 gives "有错别字,知识错误,". Any text the user
     * had typed by hand is overwritten.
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

            String s = "";
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).istype()) {
                    s = s + list.get(i).getName() + ",";
                }
            }
            etBji.setText(s);

            adapter.notifyDataSetChanged();

        }

    };
    /**
     * The submit listener sets this just before calling AddAppReportErrors, which reads it.
     */
    private String fankui;

    @OnClick(R.id.iv_back)
    public void onViewClicked() {

        finish();
    }


    /**
     * app反馈问题
     * uid
     * token
     * content	string	必须	问题描述
     * qid 题目编号
     */

    public void AddAppReportErrors() {
        showWaitDialog("获取数据中。。。");
        // The uid and qid are turned into strings by concatenation. The wait dialog shown above is
        // hidden on every success, error and failure path below.
        Call<String> stringCall = BaseApplication.apiService.AddAppReportErrors(BaseApplication.getSP().getUid() + "", BaseApplication.getSP().getToken(),
                fankui,qid+"");
        stringCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("app反馈问题 URL" + call.request().url().toString());
                    LogUtils.e("app反馈问题 成功" + response.body().toString());
                    // A null body or a reply without return_code throws here. The catch handles
                    // that in the same way as a non-1000 code.
                    JSONObject jsonObject = new JSONObject(response.body().toString());
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        showToast("提交成功");
                        finish();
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


}
