/*
 * Shows a fixed about page whose title is set in code and whose back button closes the screen;
 * views are bound in initView, and initData does nothing.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.log)
    ImageView log;
    @Bind(R.id.activity_about)
    LinearLayout activityAbout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        tvTitle.setText("关于我们");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
