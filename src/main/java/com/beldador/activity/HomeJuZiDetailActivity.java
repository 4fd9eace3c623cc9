/*
 * Shows an article. The heading comes from the title extra, and getData fetches the article by id.
 * The response fills the author, time and view-count texts, renders the article body in a WebView
 * and lists the footer attitude entries in a five-column grid. The network callback writes
 * directly into the views found in initView, so getData depends on initView having run. Tapping
 * any attitude entry shows a vote confirmation toast and closes the screen.
 */
package com.beldador.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.DetailScoreListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.been.HomeJuZiDetailBeen;
import com.beldador.utils.Glidelode;
import com.beldador.utils.RichTextUtils;
import com.beldador.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HomeJuZiDetailActivity extends BaseActivity {
    private WebView mWebview;
    private DetailScoreListdapter mScoreListdapter;
    private TextView mTv_article_name;
    private ImageView mImg_auther_head;
    private TextView mTv_time;
    private TextView mTv_watch_num;
    private TextView mTv_title, mTv_from;
    private TextView mTv_content;

    @Override
    protected int setContentView() {
        return R.layout.activity_home_ju_zi_detail;
    }

    @Override
    protected void initView() {

        findViewById(R.id.img_back).setOnClickListener(v -> finish());

        mTv_title = findViewById(R.id.tv_title);
        mTv_article_name = findViewById(R.id.tv_article_name);
        mTv_from = findViewById(R.id.tv_from);
        mTv_time = findViewById(R.id.tv_time);
        mTv_watch_num = findViewById(R.id.tv_watch_num);
        mWebview = findViewById(R.id.webview);
        mImg_auther_head = findViewById(R.id.img_head);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));

        mScoreListdapter = new DetailScoreListdapter();
        mScoreListdapter.bindToRecyclerView(recyclerView);
        // The listener only shows a toast and finishes; it does not pass the clicked position
        // anywhere.
        mScoreListdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ToastUtils.show(HomeJuZiDetailActivity.this, "投票成功");
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        String title = getIntent().getStringExtra("title");
        mTv_title.setText(title);
        // The id extra goes unchanged into the request URL; a null id becomes the text null there.
        getData(id);
    }

    public void getData(String id) {
        String url = "http://api.app.happyjuzi.com/article/detail?id=" + id + "&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=YOUR_ACCESS_TOKEN&mac=00-00-00-00-00-00&uid=YOUR_UID&carrier=1&system=8.0.0&pf=android&imei=YOUR_IMEI&model=MI%206&net=wifi&android_id=YOUR_ANDROID_ID&brand=Xiaomi";
        Map<String, String> param = new HashMap<>();
        // Sent as a POST with an empty parameter map; everything the server receives is in the
        // query string.
        Okhttp.post(url, param, new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String result) {
                LogUtils.i("datadata", result);
                Gson gson = new Gson();
                // Only contents is null-checked below; data, info, author and footer are read
                // directly, so the response must contain them.
                HomeJuZiDetailBeen bean = gson.fromJson(result, HomeJuZiDetailBeen.class);
                HomeJuZiDetailBeen.DataBean data = bean.getData();
                mTv_article_name.setText(data.getInfo().getTitle());
                mTv_from.setText(data.getInfo().getAuthor().getName());
                Glidelode.Glidelode(HomeJuZiDetailActivity.this, data.getInfo().getAuthor().getPic(), mImg_auther_head);

                mTv_time.setText(data.getInfo().getPublish_time());
                mTv_watch_num.setText(data.getInfo().getId() + "人观看过");

                String contents = data.getContents();
                if (contents != null) {
                    // The raw contents pass through RichTextUtils.getHtmlData before loading. With
                    // a null base URL, relative links in the HTML are not resolved against any
                    // site.
                    contents = RichTextUtils.getHtmlData(contents);
                    mWebview.loadDataWithBaseURL(null, "" + contents, "text/html", "utf-8", null);
                } else {
                    // With no contents the WebView stays empty and the user sees a content-missing
                    // toast instead.
                    ToastUtils.show(HomeJuZiDetailActivity.this, "咦,内容丢失了...");
                }
                mScoreListdapter.setNewData(data.getFooter().getAttitude());
            }

            // Failures are ignored, so the screen keeps only the heading set in initData.
            @Override
            public void onFalia(int code, String reason) {
            }
        });

    }
}
