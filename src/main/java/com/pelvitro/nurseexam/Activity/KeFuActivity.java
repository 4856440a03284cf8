/*
 * Contact screen with two actions. One opens the phone dialler with a fixed number filled in, and
 * the other closes the screen. It loads nothing, so initData is empty.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;

public class KeFuActivity extends BaseActivity {
    @Bind(R.id.tvPhone)
    TextView tvPhone;
    @Bind(R.id.tvboda)
    TextView tvboda;
    @Bind(R.id.tvfinish)
    TextView tvfinish;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ke_fu);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @OnClick({R.id.tvfinish, R.id.tvboda})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvfinish:
                finish();
                break;
            case R.id.tvboda:
                // ACTION_DIAL only opens the dialler with the number filled in. The user still has
                // to place the call, so no call permission is needed.
                Intent dialIntent = new  Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+"000-00000000"));
                // The new-task flag lets the dialler start as a separate task instead of inside
                // this app's stack.
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(dialIntent);
                break;
        }
    }
}
