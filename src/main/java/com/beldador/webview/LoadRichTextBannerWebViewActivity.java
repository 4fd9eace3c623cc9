/*
 * Fetches one picture item's detail using the "id" extra and shows its title and HTML body in a
 * WebView. initView binds the views and creates the loading dialog. initData then shows that
 * dialog before the request, so initData depends on initView having run first. Both request
 * callbacks dismiss the dialog. The success callback parses the reply with Gson and only touches
 * the title and WebView when the code is "200"; any other code, or a failed request, ends in a
 * toast. onDestroy releases the WebView.
 */
package com.beldador.webview;

import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.been.PhotoBannerBeen;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.RichTextUtils;
import com.beldador.utils.ToastUtils;

import java.util.HashMap;

/**
 * Shows one picture item's rich text. Extra "id": the item id from FashionFragment's list; its
 * detail (the same request PhotoBannerActivity makes) gives the title and the HTML content.
 */
public class LoadRichTextBannerWebViewActivity extends BaseActivity {
    private TextView mTv_title;
    private WebView mWebView;
    private LoadingDialog mDialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_load_rich_text_web_view;
    }

    @Override
    protected void initView() {
        mDialog = new LoadingDialog(this);
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        mTv_title = findViewById(R.id.tv_title);
        mWebView = findViewById(R.id.webview);
    }

    @Override
    protected void initData() {
        mDialog.showDialog();
        // A missing extra gives null, and string concatenation then puts the four letters "null"
        // into the request path.
        String id = getIntent().getStringExtra("id");
        // The parameter map is empty because every query parameter is already written into the
        // url.
        Okhttp.get("http://api.startvshow.com/v16/picture/" + id + "/detail?type=8&ver=5.4.3&client=android&app=mobile&jwt_token=", new HashMap<>(),
                new Okhttp.Objectcallback() {
                    @Override
                    public void onsuccess(String result) {
                        // The dialog is dismissed before parsing, so it closes even if Gson or the
                        // view updates below throw.
                        mDialog.dismissDialog();
                        PhotoBannerBeen photoBannerBeen = new Gson().fromJson(result, PhotoBannerBeen.class);
                        // An unknown id answers a code other than "200" with no data.
                        if ("200".equals(photoBannerBeen.getCode())) {
                            mTv_title.setText(photoBannerBeen.getData().getTitle());
                            // The raw content goes through RichTextUtils.getHtmlData before
                            // loading, so the WebView gets that method's output rather than the
                            // server's HTML as is.
                            String content = RichTextUtils.getHtmlData(photoBannerBeen.getData().getContent());
                            // With a null base URL, relative links and image paths inside the
                            // content have nothing to resolve against.
                            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
                        } else {
                            ToastUtils.show(LoadRichTextBannerWebViewActivity.this, "咦,内容丢失了...");
                        }
                    }

                    @Override
                    public void onFalia(int code, String message) {
                        mDialog.dismissDialog();
                        // The failure code and message are dropped; the user always sees the same
                        // fixed toast.
                        ToastUtils.show(LoadRichTextBannerWebViewActivity.this, "请求失败,请稍后再试");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy, since nothing else in this activity
        // releases it.
        mWebView.destroy();
        super.onDestroy();
    }
}
