/*
 * Shows the outcome of a finished class quiz and reports it to the server. initView reads the quiz
 * id, the class id and the answered question list from the launching Intent. initData grades every
 * question, fills the grid and the right, wrong and unanswered counters, then builds colon-joined
 * id and result strings for AppClassErrorQues. AppClassErrorQues posts them asynchronously and
 * reports the outcome with a toast. Grading is written twice with the same rule, once for the
 * counters and once for the upload string, so a change to one loop must be mirrored in the other.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.util.LogUtils;
import com.pelvitro.nurseexam.Adapter.ClassCardgridList1Adapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.WorkerClasssBean;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.util.DateUtils;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClasscardTiActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.MyGrid)
    MyGridView MyGrid;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tvhuidazq)
    TextView tvhuidazq;
    @Bind(R.id.tv1number)
    TextView tv1number;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tvhuidacuowu)
    TextView tvhuidacuowu;
    @Bind(R.id.tv2number)
    TextView tv2number;
    @Bind(R.id.tvweidati)
    TextView tvweidati;
    @Bind(R.id.tv3number)
    TextView tv3number;
    @Bind(R.id.tvTijiao)
    TextView tvTijiao;
    @Bind(R.id.activity_classcard_ti)
    LinearLayout activityClasscardTi;
    /**
     * Question list passed in by the previous screen; initData calls size() on it with no null
     * check, so the extra must be present.
     */
    private ArrayList<WorkerClasssBean.QuesWBean> list;
    private String bjid;
    private String qcid;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classcard_ti);
        ButterKnife.bind(this);
        tvTitle.setText("答题结果");
        // qcid becomes the last argument of the upload, while bjid is read from the field inside
        // AppClassErrorQues.
        qcid = getIntent().getStringExtra("qcid");
        bjid = getIntent().getStringExtra("bjid");
        list = ((ArrayList<WorkerClasssBean.QuesWBean>) getIntent().getSerializableExtra("list"));

    }

    @Override
    protected void initData() {
        // Counters for unanswered, right and wrong questions; a state other than 0 or 1 adds to
        // none of them.
        int wei = 0;
        int dadui = 0;
        int dacuo = 0;
        //设置适配器
        ClassCardgridList1Adapter adapter = new ClassCardgridList1Adapter(getApplicationContext(), list);
        MyGrid.setAdapter(adapter);
        for (int i = 0; i < list.size(); i++) {


            if (list.get(i).getState() == 0) {//未答
                wei = wei + 1;
            } else if (list.get(i).getState() == 1) {//已答
                int iii = 0;

                String correct = list.get(i).getCorrect();
                String[] strN = correct.split(",");//正确答案数组

                String strid = list.get(i).getStrid();
                String[] strid1 = strid.split(",");//答案数组
                // An answer is right only when it has as many comma-separated options as the key
                // and every key option finds a match. For key "A,C" and answer "C,A" that gives 2
                // matches of 2, so it is right; answer "A" has length 1 against 2 and is wrong
                // without any comparison.
                if (strN.length == strid1.length) {

                    for (String str1 : strN) {
                        for (String str2 : strid1) {
                            if (str1.equals(str2)) {

                                iii = iii + 1;
                            }
                        }
                    }


                    if (iii == strN.length) {
                        dadui = dadui + 1;
                    } else {
                        dacuo = dacuo + 1;
                    }

                } else {
                    dacuo = dacuo + 1;
                }


            }
        }


        // Each label shows a count over the total, e.g. 3 right of 5 questions gives "(3/5)".
        tv1number.setText("(" + dadui + "/" + list.size() + ")");
        tv2number.setText("(" + dacuo + "/" + list.size() + ")");
        tv3number.setText("(" + wei + "/" + list.size() + ")");


        //答题结束后   将答题结果传递至服务器
        String qid = "";
        String ar_qdid = "";
        String ar_type = "";
        String ar_time = "";
        String sss = DateUtils.getCurrentDateTime();
        int timestamp = DateUtils.getTimestamp(sss, "yyyy-MM-dd H:mm:ss");
        // Each question appends its value followed by a colon, so qid and ar_type line up by
        // position. Three questions graded right, unanswered and wrong give ar_type "1:2:2:", with
        // a trailing colon.
        for (int i = 0; i < list.size(); i++) {
            qid += list.get(i).getQ_id() + ":";//题目id
            ar_qdid += list.get(i).getOkid() + ":";
            ar_time += timestamp + ":";//用户答题时间
            if (list.get(i).getState() == 0) {//未答
                ar_type = ar_type + "2" + ":";//用户选择答对/答错
            } else if (list.get(i).getState() == 1) {//已答
                int iii = 0;

                String correct = list.get(i).getCorrect();
                String[] strN = correct.split(",");//正确答案数组

                String strid = list.get(i).getStrid();
                String[] strid1 = strid.split(",");//答案数组
                if (strN.length == strid1.length) {
                    for (String str1 : strN) {
                        for (String str2 : strid1) {
                            if (str1.equals(str2)) {
                                iii = iii + 1;
                            }
                        }
                    }

                    if (iii == strN.length) {
                        ar_type = ar_type + "1" + ":";//用户选择答对/答错

                    } else {
                        ar_type = ar_type + "2" + ":";//用户选择答对/答错

                    }
                } else {
                    ar_type = ar_type + "2" + ":";//用户选择答对/答错

                }

            } else {
                ar_type = ar_type + "2" + ":";//用户选择答对/答错
            }

        }

        // Only the quiz id, the question ids and the results are passed in; the class id comes
        // from the field.
        AppClassErrorQues(qcid, qid, ar_type);


    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    //服务器接口--用于提交班级测验错题
    public void AppClassErrorQues(String qccid, String qid, String artype) {

        // The uid is turned into a string by concatenation. The call runs asynchronously, and
        // Retrofit delivers its callbacks on the main thread after initData has returned, so they
        // can show toasts.
        BaseApplication.apiService.AppClassErrorQues("" + BaseApplication.getSP().getUid(), BaseApplication.getSP().getToken(), bjid, qid, artype, "1", qccid).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    LogUtils.e("作业测试提交 URL" + call.request().url().toString());
                    LogUtils.e("作业测试提交 成功" + response.body().toString());
                    // Only return_code is read from the reply: "1000" counts as success and any
                    // other code shows the busy message.
                    final JSONObject jsonObject = new JSONObject(String.valueOf(response.body().toString()));
                    String return_code = jsonObject.getString("return_code");
                    if ("1000".equals(return_code)) {
                        showToast("提交成功");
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
