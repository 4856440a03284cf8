package com.pelvitro.nurseexam.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvitro.nurseexam.R;
import com.pelvitro.nurseexam.base.BaseActivity;

/**
 * Shows the page at the "url" extra under the heading "title". Callers that open a news item also
 * put the item's own title under "tit", shown above the page.
 */
public class WebviewActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tvtit)
    TextView tvtit;
    @Bind(R.id.webview)
    WebView webview;

    @Override
    protected void initView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        tvTitle.setText(getIntent().getStringExtra("title"));
        String tit = getIntent().getStringExtra("tit");
        if (tit != null) {
            tvtit.setVisibility(View.VISIBLE);
            tvtit.setText(tit);
        }
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Links open in this same WebView rather than in a browser.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
