/*
 * Shows an answer card for a class assignment. initView reads the question list and two ids from
 * the intent. initData puts the list into a grid and counts answered and unanswered questions by
 * their state. Submit passes the same ids and list on to ClasscardTiActivity. When some questions
 * are still unanswered, it asks for confirmation first.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.ClassCardgridListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.bean.WorkerClasssBean;
import com.pelvitro.nurseexam.custview.MyGridView;
import com.pelvitro.nurseexam.custview.PointOutDilog;

import java.util.ArrayList;

public class ClasscardActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.MyGrid)
    MyGridView MyGrid;
    @Bind(R.id.tv1)
    TextView tv1;
    @Bind(R.id.tvyidati)
    TextView tvyidati;
    @Bind(R.id.tv1number)
    TextView tv1number;
    @Bind(R.id.tv2)
    TextView tv2;
    @Bind(R.id.tvweidati)
    TextView tvweidati;
    @Bind(R.id.tv2number)
    TextView tv2number;
    @Bind(R.id.tvTijiao)
    TextView tvTijiao;
    @Bind(R.id.activity_classcard)
    LinearLayout activityClasscard;
    private int qcid;
    /**
     * Holds the "qcid" extra, not an "id" extra, and is forwarded under the "qcid" key.
     */
    private String id;
    private String tit;
    private String title;
    private String bjid;
    /**
     * Question list from the "list" extra; initData calls wt.size(), so the intent must carry it.
     */
    private ArrayList<WorkerClasssBean.QuesWBean> wt;
    /**
     * Filled only by the loop in initData. wei counts state 0 and yi counts state 1.
     */
    private int wei = 0, yi = 0;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classcard);
        ButterKnife.bind(this);
        tvTitle.setText("答题卡");
        id = getIntent().getStringExtra("qcid");
        bjid = getIntent().getStringExtra("bjid");
        wt = (ArrayList<WorkerClasssBean.QuesWBean>) getIntent().getSerializableExtra("list");
    }

    @Override
    protected void initData() {
        ClassCardgridListAdapter adapter = new ClassCardgridListAdapter(getApplicationContext(), wt);
        MyGrid.setAdapter(adapter);
        // States other than 0 or 1 are counted in neither total. For example, states [0, 1, 2]
        // give yi = 1 and wei = 1 against a size of 3.
        for (int i = 0; i < wt.size(); i++) {
            if (wt.get(i).getState() == 0) {
                wei++;
            }
            if (wt.get(i).getState() == 1) {
                yi++;
            }
        }
        // Shows answered over total, for example "(1/3)" for the states above.
        tv1number.setText("(" + yi + "/" + wt.size() + ")");
        tv2number.setText("(" + wei + "/" + wt.size() + ")");
    }

    @OnClick({R.id.iv_back, R.id.tvTijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvTijiao:
                // Any unanswered question opens a confirmation dialog. The first listener submits
                // and the second only closes the dialog.
                if (wei != 0) {
                    PointOutDilog.dialog(getApplicationContext(), this, "提示", "还有未答完的题,是否确认提交？", "否", "是", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent(getApplicationContext(), ClasscardTiActivity.class);
                            intent.putExtra("qcid", id);
                            intent.putExtra("bjid", bjid);
                            Bundle bundle = new Bundle();
                            // The list goes on as a Serializable with each question's state as it
                            // stands.
                            bundle.putSerializable("list", wt);
                            intent.putExtras(bundle);
                            startActivity(intent);
                            // Finishing means Back from the next screen skips this card.
                            finish();
                        }

                    }, new DialogInterface.OnClickListener() {
                        //关闭dialog
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

                } else {
                    // Reached when wei is 0, including when the list is empty, and submits without
                    // asking.
                    Intent intent = new Intent(getApplicationContext(), ClasscardTiActivity.class);
                    intent.putExtra("qcid", id);
                    intent.putExtra("bjid", bjid);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", wt);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }
}
