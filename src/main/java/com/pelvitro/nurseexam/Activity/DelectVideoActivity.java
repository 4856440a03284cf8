/*
 * Shows a screen titled for deleting videos, with a select-all control that toggles a checkbox
 * image. Clicks reach onViewClicked through the bound listeners. Back and delete both close the
 * screen, while the select-all row flips xuan and swaps the image to match.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;

public class DelectVideoActivity extends BaseActivity {
    @Bind(R.id.iv_back)
    RelativeLayout ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_right)
    TextView tvRight;
    @Bind(R.id.tvnumber)
    TextView tvnumber;
    @Bind(R.id.rlright)
    RelativeLayout rlright;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.list)
    ListView list;
    @Bind(R.id.activity_delect_video)
    LinearLayout activityDelectVideo;
    @Bind(R.id.ivType)
    ImageView ivType;
    @Bind(R.id.rlquanxuan)
    RelativeLayout rlquanxuan;
    @Bind(R.id.tvdelect)
    TextView tvdelect;

    /**
     * Records whether the select-all image currently shows the selected state. It starts false, so
     * the first tap switches to the selected image.
     */
    private boolean xuan = false;
    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_delect_video);
        ButterKnife.bind(this);
        tvTitle.setText("视频删除");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }


    @OnClick({R.id.rlquanxuan, R.id.tvdelect,R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rlquanxuan:
                // Each tap flips xuan and sets the matching image: false to true shows xuanzhong,
                // and true to false shows weixz.
                if (!xuan){
                    ivType.setImageResource(R.mipmap.xuanzhong );
                    xuan = true;
                }else{
                    ivType.setImageResource(R.mipmap.weixz);
                    xuan = false;
                }

                break;
            case R.id.tvdelect:
                // Delete closes the screen without any other step.
                finish();
                break;
        }
    }
}
