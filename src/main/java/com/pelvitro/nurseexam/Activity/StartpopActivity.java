/*
 * Shows a blocking prompt that closes only through the tvqueding tap, which returns result code
 * 110 to the caller; the back key is swallowed. initView inflates the layout and then binds the
 * views, and initData does nothing.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;

public class StartpopActivity extends BaseActivity {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContext)
    TextView tvContext;
    @Bind(R.id.tvquxiao)
    TextView tvquxiao;
    @Bind(R.id.tvqueding)
    TextView tvqueding;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.activity_startpop)
    RelativeLayout activityStartpop;


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_startpop);
        // Binding has to follow setContentView, because the views it looks up exist only once the
        // layout is inflated.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {


    }

    @OnClick(R.id.tvqueding)
    public void onViewClicked() {
        Intent intent=new Intent();
        // Code 110 with an empty intent is the only result this screen sets.
        setResult(110,intent);
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true for KEYCODE_BACK consumes the key, so the default back handling never
        // finishes the screen; every other key goes to the superclass.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                //调用系统返回键的功能为系统自定义的功能，此时需要自定义再按下返回键时的事件
                //那么就只需要重写这个返回事件
                return true;

             default:
                return super.onKeyDown(keyCode, event);

        }
    }
}
