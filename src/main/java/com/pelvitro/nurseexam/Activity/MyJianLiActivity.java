/*
 * Screen that only inflates the activity_my_jian_li layout in initView; initData is empty, so
 * there are no bound views, listeners or requests.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;

/**
 * 我的简历
 *
 */

public class MyJianLiActivity extends BaseActivity {


    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_jian_li);
    }

    @Override
    protected void initData() {

    }
}
