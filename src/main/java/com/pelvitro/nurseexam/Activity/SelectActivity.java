package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;

/**
 * Lets the user choose how to practise the unit DanYuanActivity picked: in order from where the
 * last session stopped (type "1") or 30 questions drawn at random (type "2"). The unit's qcid,
 * title, number and tit go on to TextActivity with the chosen type.
 */
public class SelectActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvnumber)
    TextView tvnumber;

    private int qcid;
    private String title;
    private int number;
    private String tit;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select);
        ButterKnife.bind(this);
        qcid = getIntent().getIntExtra("qcid", -1);
        title = getIntent().getStringExtra("title");
        number = getIntent().getIntExtra("number", -1);
        tit = getIntent().getStringExtra("tit");
        tvTitle.setText(title);
        tvnumber.setText("共" + number + "题");
    }

    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back, R.id.tvshunxu, R.id.tvsuiji})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvshunxu:
                startText("1");
                break;
            case R.id.tvsuiji:
                startText("2");
                break;
        }
    }

    private void startText(String type) {
        Intent intent = new Intent(getApplicationContext(), TextActivity.class);
        intent.putExtra("qcid", qcid);
        intent.putExtra("title", title);
        intent.putExtra("number", number);
        intent.putExtra("tit", tit);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
