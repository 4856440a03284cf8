/*
 * Shows one saved exam question passed in through the "list" intent extra. It fills in the
 * question's id, attempt count, combined correct rate, question type, stem and text, and analysis
 * text. It also shows the reference answers gathered from its options and hands the question to
 * WrongtextListAdapter to list the options. initData reads the object that initView stores, so
 * initView must have run first.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.WrongtextListAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.bean.WrongTiBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.StringUtils;

public class KaotisctextActivity extends BaseActivity {



    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvid)
    TextView tvid;
    @Bind(R.id.tvdatiNumber)
    TextView tvdatiNumber;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvzql)
    TextView tvzql;
    @Bind(R.id.tvTi)
    TextView tvTi;
    @Bind(R.id.mlist)
    MyListView mlist;
    @Bind(R.id.tvdaanjiexi)
    TextView tvdaanjiexi;
    @Bind(R.id.tvqiuzhu)
    TextView tvqiuzhu;
    @Bind(R.id.tvcorrects)
    TextView tvcorrects;
    @Bind(R.id.tvdaanjie)
    TextView tvdaanjie;
    @Bind(R.id.lldaanjiexi)
    LinearLayout lldaanjiexi;
    @Bind(R.id.mlisttl)
    MyListView mlisttl;
    @Bind(R.id.lltlq)
    LinearLayout lltlq;
    @Bind(R.id.activity_wrongtext)
    LinearLayout activityWrongtext;

    /**
     * Holds the single question object read from the intent. If the extra is missing it stays
     * null, and initData then fails on its first getter call.
     */
    private WrongTiBean.QuesWBean list;


    /**
     * Percentage text shown after the correct-rate label, for example "75.0%".
     */
    private String zql = "";//综合正确率

    /**
     * Built up in initData by appending each matching option's content. Starting from "" keeps the
     * first append from producing "null".
     */
    private String daan = "";//参考答案

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wrongtext);
        ButterKnife.bind(this);
        // The cast throws ClassCastException if the extra holds some other Serializable type.
        list = (WrongTiBean.QuesWBean) getIntent().getSerializableExtra("list");
        tvTitle.setText("考题收藏");
    }

    @Override
    protected void initData() {
        //计算综合正确率
        int q_chuxian = list.getQ_chuxian();
        int q_cuo = list.getQ_cuo();
        // Correct answers are derived as total appearances minus wrong answers, for example 8 - 2
        // = 6.
        int zhengque = q_chuxian - q_cuo;
        // A question that has never been answered shows 100% instead of dividing by zero.
        if (q_chuxian == 0) {
            zql = "100%";
        } else {
            // Parsing through a string turns the int into a double, so the division is not integer
            // division that would round 6/8 down to 0. For example, 6 / 8 = 0.75, times 100 is 75,
            // formatted with "0.0" to give "75.0%".
            double v = Double.parseDouble(zhengque + "") / q_chuxian;
            double v1 = v * 100;
            zql = StringUtils.moneyDouble(v1, "0.0") + "%";
        }
        //ID
        int q_id = list.getQ_id();
        tvid.setText("ID:" + q_id);
        tvzql.setText("综合正确率:" + zql);//综合正确率
        tvdatiNumber.setText("答题次数:" + q_chuxian);//答题次数
        String questions = list.getQuestions();
        // Only types 1 and 2 set a label. Any other type leaves tvType with whatever text the
        // layout gave it.
        if (list.getQ_type() == 1) {
            tvType.setText("【单选】" + questions + "题型");
        } else if (list.getQ_type() == 2) {
            tvType.setText("【多选】" + questions + "题型");
        }
        tvdaanjie.setText(list.getQ_analysis());
        String q_stem = list.getQ_stem();
        // When there is no stem, only the content is shown. Otherwise the stem is put directly in
        // front of the content with no separator.
        if (q_stem == null) {
            tvTi.setText(list.getQ_content());

        } else {
            tvTi.setText(q_stem + (list.getQ_content()));

        }
        // Collects the options whose type is 2. Each one is followed by a newline and spaces, so
        // later lines indent under the "参考答案: " label.
        for (int i = 0; i < list.getQuesAn().size(); i++) {
            if (list.getQuesAn().get(i).getType() == 2) {
                daan += list.getQuesAn().get(i).getQd_content() + "\n                  ";
            }
        }
        tvcorrects.setText("参考答案: " + daan);
        // The answer and analysis block is forced visible every time, so the answer is always
        // shown on this screen.
        lldaanjiexi.setVisibility(View.VISIBLE);
        // The adapter receives the whole question, not just its option list.
        WrongtextListAdapter wrongtextListAdapter
                = new WrongtextListAdapter(getApplicationContext(), list);
        mlist.setAdapter(wrongtextListAdapter);


    }


    /**
     * Tapping the analysis block is routed here but does nothing. Only the back button has an
     * effect.
     */
    @OnClick({R.id.iv_back, R.id.lldaanjiexi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.lldaanjiexi:
                break;
        }
    }


}
