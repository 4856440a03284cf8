/*
 * Shows one wrongly answered or saved question that is passed in through the Intent. The screen
 * shows its ID, type, attempt count, accuracy, question text, analysis and reference answers.
 * initView reads the bean and chooses the title, and initData attaches the answer adapter and then
 * fills every view through peizhi. The answer list is shared with the adapter and refilled in
 * place from BaseApplication.answer.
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

import com.pelvitro.nurseexam.Adapter.WrongtextList1Adapter;
import com.pelvitro.nurseexam.DB.Answer;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.base.BaseApplication;
import com.pelvitro.nurseexam.bean.WrongTiBean;
import com.pelvitro.nurseexam.custview.MyListView;
import com.pelvitro.nurseexam.util.StringUtils;

import java.util.ArrayList;

public class Wrongtext1Activity extends BaseActivity {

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
    @Bind(R.id.tvNumber)
    TextView tvNumber;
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
     * Holds a single question bean, not a collection.
     */
    private WrongTiBean.QuesWBean list;
    private ArrayList<WrongTiBean.QuesWBean> arrayList = new ArrayList<>();
    private String zql = "";
    private String daan = "";
    /**
     * The adapter in initData gets this same list object, so peizhi refills it in place rather
     * than replacing it.
     */
    private ArrayList<Answer> answers = new ArrayList<>();
    private int pos, poss, inxde;
    private String questions;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wrongtext);
        ButterKnife.bind(this);
        list = (WrongTiBean.QuesWBean) getIntent().getSerializableExtra("list");
        String title = getIntent().getStringExtra("title");
        // Any title other than "1", including a missing one, shows the favourites heading.
        if ("1".equals(title)) {
            tvTitle.setText("错题回顾");
        } else {
            tvTitle.setText("收藏回顾");
        }
    }

    @Override
    protected void initData() {
        // The adapter is built before peizhi fills answers, and both work on the same list.
        WrongtextList1Adapter adapter = new WrongtextList1Adapter(getApplicationContext(), answers);
        mlist.setAdapter(adapter);
        // peizhi needs the bean that initView stored, so initView must have run before this.
        peizhi();

    }

    /**
     * 页面调整
     */
    private void peizhi() {
        tvid.setText("ID:" + list.getQ_id());
        questions = list.getQuestions();
        // A non-empty questions string is shown between the type tag and "题型". A q_type other than
        // 1 or 2 leaves tvType unchanged in either branch.
        if (!"".equals(questions)) {
            if (list.getQ_type() == 1) {
                tvType.setText("【单选】" + questions + "题型");
            } else if (list.getQ_type() == 2) {
                tvType.setText("【多选】" + questions + "题型");
            }
        } else {
            if (list.getQ_type() == 1) {
                tvType.setText("【单选】");
            } else if (list.getQ_type() == 2) {
                tvType.setText("【多选】");
            }
        }
        int q_chuxian = list.getQ_chuxian();
        tvdatiNumber.setText("答题次数" + q_chuxian + "次");
        int q_cuo = list.getQ_cuo();
        // Correct answers are the attempts minus the wrong ones.
        int correctCount = q_chuxian - q_cuo;
        // With zero attempts 100% is shown, and this also avoids dividing by zero.
        if (q_chuxian == 0) {
            tvzql.setText("综合正确率:100%");
        } else {
            // The count is parsed as a double so the division is not integer division. For
            // example, 8 attempts with 2 wrong gives 6.0 / 8 * 100 = 75, which is formatted with
            // the pattern "0.0".
            String rate = StringUtils.moneyDouble(Double.parseDouble(correctCount + "") / q_chuxian * 100, "0.0");
            tvzql.setText("综合正确率:" + rate + "%");
        }
        tvdaanjie.setText(list.getQ_analysis());
        String q_stem = list.getQ_stem();
        // The stem is put before the content only when it exists.
        if (q_stem == null) {
            tvTi.setText(list.getQ_content());
        } else {
            tvTi.setText(q_stem + list.getQ_content());
        }
        // Clearing first means a repeated call does not add the same answers twice.
        answers.clear();
        answers.addAll(BaseApplication.answer.queryAnswer(list.getQ_id()));
        daan="";
        // Only answers of type 2 go into the reference answer. Each is followed by a newline and
        // spaces, so later ones line up under the first after the label.
        for (int j = 0; j < answers.size(); j++) {
            if (answers.get(j).getType() == 2) {
                daan = daan + answers.get(j).qd_content + "\n                  ";
            }
        }
        tvcorrects.setText("参考答案: " + daan);
        // The answer and analysis block is always made visible once filled.
        lldaanjiexi.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.iv_back, R.id.lldaanjiexi})
    public void onViewClicked(View view) {
        // Only iv_back has a case here, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
