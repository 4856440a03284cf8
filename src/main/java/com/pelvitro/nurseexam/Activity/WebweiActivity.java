/*
 * Shows a fixed page from the server. initView sets the heading and loads App/agreement.html under
 * the API.HTTP base, the back button closes the screen, and initData does nothing.
 */
package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;
import com.pelvitro.nurseexam.config.API;

/**
 * The user agreement that RegisterActivity opens from its agreement link: a page from the server.
 */
public class WebweiActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.webview)
    WebView webview;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webwei);
        ButterKnife.bind(this);
        tvTitle.setText("用户协议");
        // No WebSettings are changed here, so JavaScript stays off, as it is by default in a
        // WebView.
        webview.loadUrl(API.HTTP + "App/agreement.html");
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
