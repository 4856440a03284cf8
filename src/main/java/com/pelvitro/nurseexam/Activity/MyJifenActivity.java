/*
 * Shows the user's points, which arrive as an Intent extra, and offers three ways onward: a rules
 * popup, a points-record screen, and a bottom tab bar that reopens MainActivity on a chosen tab.
 * initView sets the layout and binds the views before it fills in any text. initData only attaches
 * listeners, so the views must already be bound when it runs. The popup is kept in a field so that
 * its own click handler can dismiss it.
 */
package com.pelvitro.nurseexam.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.custview.popwindow.CenterPopWindow;
import com.pelvitro.nurseexam.util.StringUtils;

public class MyJifenActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvjf)
    TextView tvjf;
    @Bind(R.id.tv_right)
    TextView tv_right;
    @Bind(R.id.tv_guize)
    TextView tvGuize;
    @Bind(R.id.rd_rb)
    RadioGroup rdRb;
    @Bind(R.id.activity_my_jifen)
    LinearLayout activityMyJifen;
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_jifen);
        ButterKnife.bind(this);
        tvTitle.setText("我的积分");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("积分记录");

        // The extra must hold a number. A missing extra makes Double.parseDouble throw
        // NullPointerException, and non-numeric text throws NumberFormatException; either one
        // stops this screen from starting. The "#0" pattern is handed to StringUtils.moneyDouble
        // to shape the shown value.
        String integral = getIntent().getStringExtra("integral");
        String integral1 = StringUtils.moneyDouble(Double.parseDouble(integral), "#0");
        tvjf.setText(integral1+"积分");
    }

    @Override
    protected void initData() {
        tvGuize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh popup is built on every tap of the rules text, and tapping its llt area
                // dismisses the one just built, through this field.
                centerPopWindow=new CenterPopWindow(MyJifenActivity.this
                        ,R.layout.alertdialog_img );
                LinearLayout payll = (LinearLayout) centerPopWindow.getView(R.id.llt);
                final ImageView iv=(ImageView) centerPopWindow.getView(R.id.iv);

                payll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        centerPopWindow.dismissPopupWindow();
                    }
                });
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  startActivity(new Intent(getApplicationContext(),JfMXActivity.class));
            }
        });


        // Each tab id sets MainActivity.fragmentid to 0, 1, 2 or 3 and raises isAddFragment before
        // finishing. startActivity only queues the launch, so the static fields are set before
        // MainActivity is created. An id outside the four is ignored.
        rdRb.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId==R.id.rb_home){
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid=0;
                    MainActivity.isAddFragment=true;
                    finish();
                }else if (checkedId==R.id.rb_shop){
                    Intent intent=new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(intent);
                    MainActivity.fragmentid=1;
                    MainActivity.isAddFragment=true;
                    finish();
                }else if (checkedId==R.id.rb_dd){
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid=2;
                    MainActivity.isAddFragment=true;
                    finish();
                }else if (checkedId==R.id.rb_me){
                    startActivity(new Intent(getApplicationContext(), MainActivity.class));
                    MainActivity.fragmentid=3;
                    MainActivity.isAddFragment=true;
                    finish();
                }
            }
        });

    }

    private CenterPopWindow centerPopWindow;
    /**
     * Reached through the back button's debounced listener, which the binder attaches.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
