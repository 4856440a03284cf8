/*
 * Shows a course list screen. initView sets the layout, binds the views and sets the title.
 * initData fills the list with a KCmuluAdapter built from the application context, and the back
 * button finishes the activity.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.Adapter.KCmuluAdapter;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;

public class KCmuluActivity extends BaseActivity {


    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.activity_kcmulu)
    LinearLayout activityKcmulu;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kcmulu);
        // Binding has to follow setContentView so the ids resolve, and tvTitle is used right after
        // it.
        ButterKnife.bind(this);

        tvTitle.setText("我的课程");

    }

    @Override
    protected void initData() {
        KCmuluAdapter kCmuluAdapter = new KCmuluAdapter(getApplicationContext());
        list.setAdapter(kCmuluAdapter);
    }


    /**
     * Title clicks also arrive here but match no case, so they are ignored.
     */
    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
