/*
 * Shows one saved question from the favorites: its id, answer count, accuracy, type, text,
 * analysis and reference answers, with the options listed through a WrongtextListAdapter. initView
 * sets the layout, binds the views and reads the question from the "list" intent extra. initData
 * then derives the accuracy and fills the views from that object, so it depends on initView having
 * run first. The back button closes the screen.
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

/**
 * 收藏夹里面的做题
 */
public class SCtextActivity extends BaseActivity {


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

    private WrongTiBean.QuesWBean list;
    @Bind(R.id.activity_wrongtext)
    LinearLayout activityWrongtext;
    private String zql = "";
    private String daan = "";

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wrongtext);
        ButterKnife.bind(this);
        list = (WrongTiBean.QuesWBean) getIntent().getSerializableExtra("list");
        tvTitle.setText("收藏夹");

    }


    @Override
    protected void initData() {
        int cishu = list.getQ_chuxian();
        int cuoti = list.getQ_cuo();
        /**
         * 综合正确率=（答题次数-错题次数）/答题次数 *100%
         */
        int q=cishu-cuoti;
        // A question that was never answered has no ratio to compute, so it is shown as 100%
        // instead of dividing by zero.
        if(cishu==0){
            zql="100%";
        }else {
            // Converting q to a double makes the division floating point, whereas integer division
            // would floor it. Example: 8 attempts with 2 wrong give q = 6, then 6.0 / 8 * 100 =
            // 75.0, which is formatted with the "0.0" pattern before the percent sign is added.
            double v1 = (Double.parseDouble(q+""))/ cishu *100;
            String zhenglv = StringUtils.moneyDouble(v1, "0.0");
            zql=zhenglv+"%";

        }
        int q_id = list.getQ_id();
        tvid.setText( "ID:"+q_id);
        tvzql.setText("综合正确率:" + zql);
        tvdatiNumber.setText("答题次数:" + cishu);
        String questions = list.getQuestions();
        // 1是单选，2是多选
        if (list.getQ_type() == 1) {
            tvType.setText("【单选】" + questions + "题型");
        } else if (list.getQ_type() == 2) {
            // Any type other than 1 or 2 leaves tvType with whatever text the layout gave it.
            tvType.setText("【多选】" + questions + "题型");
        }
        tvdaanjie.setText(list.getQ_analysis());
        tvTi.setText(list.getQ_content());
        for (int i = 0; i < list.getQuesAn().size(); i++) {
            // Each answer is appended with a newline and spaces so later answers start indented;
            // daan is a field, so the text builds on whatever it already held before this loop.
            daan = daan + list.getQuesAn().get(i).getQd_content() + "\n                  ";
        }
        tvcorrects.setText("参考答案: " + daan);
        lldaanjiexi.setVisibility(View.VISIBLE);
        WrongtextListAdapter adapter = new WrongtextListAdapter(getApplicationContext(), list);
        mlist.setAdapter(adapter);

    }


    @OnClick({R.id.iv_back, R.id.lldaanjiexi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only iv_back has a case; a click on lldaanjiexi reaches this switch and matches
            // nothing.
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
