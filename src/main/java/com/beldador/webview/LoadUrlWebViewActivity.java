package com.beldador.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;

/**
 * Shows a web page. Extras: "url" (the page) and "title" (shown in the title bar).
 */
public class LoadUrlWebViewActivity extends BaseActivity {
    private TextView mTv_title;
    private WebView mWebView;

    @Override
    protected int setContentView() {
        return R.layout.activity_load_url_web_view;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        mTv_title = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this WebView, not in an outside browser.
        mWebView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        mTv_title.setText(getIntent().getStringExtra("title"));
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
