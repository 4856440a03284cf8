/*
 * Shows a class screen whose header line is built from strings passed in the launching intent, and
 * works as a menu of eight rows that each open another screen for the same class id. initView
 * inflates the layout, binds the views and reads the extras. initData depends on rdRb already
 * being bound and hooks the bottom tab bar: picking a tab sets static selection fields on
 * MainActivity, starts it and closes this screen. onClick is reached through the generated
 * binder's listeners and handles the back button and the rows.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;

/**
 * 我的班级页面
 */

public class MyClassActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvSate)
    TextView tvSate;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvTitel)
    TextView tvName;
    @Bind(R.id.ll1)
    LinearLayout ll1;
    @Bind(R.id.ll2)
    LinearLayout ll2;
    @Bind(R.id.imageView)
    ImageView imageView;
    @Bind(R.id.ll3)
    LinearLayout ll3;
    @Bind(R.id.ll4)
    LinearLayout ll4;
    @Bind(R.id.ll5)
    LinearLayout ll5;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    @Bind(R.id.ll6)
    LinearLayout ll6;
    @Bind(R.id.ll7)
    LinearLayout ll7;
    @Bind(R.id.ll8)
    LinearLayout ll8;
    @Bind(R.id.rb_home)
    RadioButton rbHome;
    @Bind(R.id.rb_shop)
    RadioButton rbShop;
    @Bind(R.id.rb_dd)
    RadioButton rbDd;
    @Bind(R.id.rb_me)
    RadioButton rbMe;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    @Bind(R.id.activity_my_class)
    LinearLayout activityMyClass;

    /**
     * Class id read from the launching intent and forwarded unchanged as the id extra to every
     * screen opened from the rows. It stays null if the extra was absent.
     */
    private String id;
    /**
     * title through title5 and name are used only to build the header text in initView.
     */
    private String title;
    private String title1;
    private String title2;
    private String title3;
    private String title4;
    private String title5;
    private String name;
    /**
     * Reused for each row click, and every click overwrites it with a new intent.
     */
    private Intent mIntent;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The layout has to be set before ButterKnife.bind, because binding looks the views up in
        // it and fails on any missing required id.
        setContentView(R.layout.activity_my_class);
        ButterKnife.bind(this);
        tvTitle.setText("我的班级");
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        title1 = getIntent().getStringExtra("title1");
        title2 = getIntent().getStringExtra("title2");
        title3 = getIntent().getStringExtra("title3");
        title4 = getIntent().getStringExtra("title4");
        title5 = getIntent().getStringExtra("title5");
        name = getIntent().getStringExtra("name");

        // Missing extras come back null and are concatenated as the text null. For example, with
        // title A, title1 B, title2 C, title3 D, title4 E, title5 F and name G the header reads
        // A/B/C/D, then a line break, then a space and /E-F-G.
        tvName.setText(title + "/"+ title1 +"/"+ title2 +"/"+ title3+"\n "+"/"+ title4 +"-"+ title5+"-"+ name);

    }

    @Override
    protected void initData() {
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Each tab returns to MainActivity with the matching fragment selected
                switch (checkedId) {
                    // The ids rb_home, rb_shop, rb_dd and rb_me map to fragmentid 0, 1, 2 and 3.
                    // The statics are assigned after startActivity but inside this same
                    // main-thread callback, so they already hold their values before the launched
                    // activity begins running. Any other checked id matches no case and nothing
                    // happens.
                    case R.id.rb_home:
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent);
                        MainActivity.fragmentid = 0;
                        MainActivity.isAddFragment = true;
                        finish();
                        break;
                    case R.id.rb_shop:
                        Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent1);
                        MainActivity.fragmentid = 1;
                        MainActivity.isAddFragment = true;
                        finish();
                        break;
                    case R.id.rb_dd:
                        Intent intent2 = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent2);
                        MainActivity.fragmentid = 2;
                        MainActivity.isAddFragment = true;
                        finish();
                        break;
                    case R.id.rb_me:
                        Intent intent3 = new Intent(getApplicationContext(), MainActivity.class);
                        startActivity(intent3);
                        MainActivity.fragmentid = 3;
                        MainActivity.isAddFragment = true;
                        finish();
                        break;
                }
            }
        });

    }

    @OnClick({R.id.iv_back, R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6, R.id.ll7, R.id.ll8})
    public void onClick(View view) {
        // Branches on the id of the view that the binder's listener passed in. Only iv_back and
        // ll1 through ll8 are wired to this method.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll1:
                // Each row opens its own activity with only the class id attached, and if id is
                // null the extra is stored as null.
                mIntent = new Intent(this, ClassNoticeActivity.class);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
                break;
            case R.id.ll2:
                mIntent = new Intent(this, MySchoolTimeTableActivity.class);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
                break;
            case R.id.ll3:
                mIntent = new Intent(this, MyDeskActivity.class);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
                break;
            case R.id.ll4:
                mIntent = new Intent(this, ClassWorkerActivity.class);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
                break;
            case R.id.ll5:
                mIntent = new Intent(this, ClassceyanActivity.class);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
                break;
            case R.id.ll6:
                mIntent = new Intent(this, GoKechengActivity.class);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
                break;
            case R.id.ll7:
                mIntent = new Intent(this, ClassNotesActivity.class);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
                break;
            case R.id.ll8:
                mIntent = new Intent(this, ClassLifeActivity.class);
                mIntent.putExtra("id", id);
                startActivity(mIntent);
                break;
        }
    }
}
