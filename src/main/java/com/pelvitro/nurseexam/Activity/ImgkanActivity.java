package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.config.API;

/**
 * Shows one note picture. The "url" extra is the server path of the picture, as in the note's
 * attachment list.
 */
public class ImgkanActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv)
    ImageView iv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_imgkan);
        ButterKnife.bind(this);
        tvTitle.setText("查看图片");
        Picasso.with(getApplicationContext()).load(API.HTTP + getIntent().getStringExtra("url")).into(iv);
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
