/*
 * Shows an article's video, text details and a grid of attitude choices, filling them from two
 * separate POST requests made with the same id extra. getData fills the title, author, time, count
 * and lead text and hands the attitude list to the grid adapter. getVideoUrl sets up the player
 * with the first video's address and thumbnail. The two requests are independent and write to
 * different views, so their replies may arrive in either order. Picking any attitude shows a
 * vote-success toast and closes the screen without sending anything.
 */
package com.beldador.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.adapter.VideoDetailScoreListdapter;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.been.VideoDetailBeen;
import com.beldador.been.VideoUrlBeen;
import com.beldador.utils.Glidelode;
import com.beldador.utils.ToastUtils;

import java.util.HashMap;

public class VideoDetailJuZiActivity extends BaseActivity {

    private TextView mTv_title;
    private TextView mTv_article_name;
    private TextView mTv_from;
    private TextView mTv_time;
    private TextView mTv_watch_num;
    private TextView tv_content;
    private ImageView mImg_auther_head;
    private JzvdStd mJz_video;
    private TextView mTv_content;
    private VideoDetailScoreListdapter mScoreListdapter;

    @Override
    protected int setContentView() {
        return R.layout.activity_video_detail_ju_zi;
    }

    @Override
    protected void initView() {
        mTv_title = findViewById(R.id.tv_title);
        ImageView img_back = findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(v -> finish());
        mTv_article_name = findViewById(R.id.tv_article_name);
        mTv_from = findViewById(R.id.tv_from);
        mTv_time = findViewById(R.id.tv_time);
        mTv_watch_num = findViewById(R.id.tv_watch_num);
        tv_content = findViewById(R.id.tv_content);
        mImg_auther_head = findViewById(R.id.img_head);
        mJz_video = findViewById(R.id.jz_video);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        // Five columns, so the attitude items wrap into rows of five; for example, seven items
        // fill one full row and two cells of the next.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));

        mScoreListdapter = new VideoDetailScoreListdapter();
        mScoreListdapter.bindToRecyclerView(recyclerView);
        // The clicked position is not used: every item gives the same toast and finish.
        mScoreListdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ToastUtils.show(VideoDetailJuZiActivity.this, "投票成功");
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A null id is appended as the text "null" in both request addresses rather than stopping
        // the requests.
        String id = getIntent().getStringExtra("id");

        getData(id);
        getVideoUrl(id);
    }

    public void getVideoUrl(String id) {
        Okhttp.post("http://api.app.happyjuzi.com/article/info?id=" + id + "&categoryid=0&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=ACCESS_TOKEN_PLACEHOLDER&mac=02-00-00-00-00-00&uid=0000000000000000&carrier=1&system=8.0.0&pf=android&imei=000000000000000&model=MI%206&net=wifi&android_id=0000000000000000&brand=Xiaomi",
                new HashMap<>(), new Okhttp.Objectcallback() {
                    @Override
                    public void onsuccess(String s) {
                        VideoUrlBeen urlBeen = new Gson().fromJson(s, VideoUrlBeen.class);
                        // get(0) takes only the first video entry; an empty video list throws
                        // IndexOutOfBoundsException inside the callback.
                        mJz_video.setUp(urlBeen.getData().getVideo().get(0).getUrl(), "", 1);
                        Glide.with(VideoDetailJuZiActivity.this).load(urlBeen.getData().getVideo().get(0).getImg()).into(mJz_video.thumbImageView);
                        // Setting widthRatio and heightRatio to 4 and 3 sizes the player at a 4:3
                        // aspect, the same as the banner detail screen.
                        mJz_video.widthRatio = 4;
                        mJz_video.heightRatio = 3;
                    }

                    @Override
                    public void onFalia(int code, String message) {
                        // Failures of either request are logged under the same tag, so the log
                        // does not tell which request failed.
                        LogUtils.i("datadatadata", message);
                    }
                });

    }

    public void getData(String id) {
        Okhttp.post("http://api.app.happyjuzi.com/article/detail?id=" + id + "&res=1080x1920&ver=4.1.9&fromapp=juzi&channel=baidu&accesstoken=ACCESS_TOKEN_PLACEHOLDER&mac=02-00-00-00-00-00&uid=0000000000000000&carrier=1&system=8.0.0&pf=android&imei=000000000000000&model=MI%206&net=wifi&android_id=0000000000000000&brand=Xiaomi",
                new HashMap<>(), new Okhttp.Objectcallback() {
                    @Override
                    public void onsuccess(String s) {
                        // The whole chain from data through getInfo, getCat and getAuthor must be
                        // present in the reply, since each step is dereferenced without a null
                        // check.
                        VideoDetailBeen.DataBean data = new Gson().fromJson(s, VideoDetailBeen.class).getData();

                        mTv_title.setText(data.getInfo().getCat().getName());
                        mTv_article_name.setText(data.getInfo().getTitle());
                        mTv_from.setText(data.getInfo().getAuthor().getName());
                        Glidelode.Glidelode(VideoDetailJuZiActivity.this, data.getInfo().getAuthor().getPic(), mImg_auther_head);
                        mTv_time.setText(data.getInfo().getPublish_time());
                        mTv_watch_num.setText(data.getInfo().getId() + "人观看过");
                        tv_content.setText(data.getInfo().getTxtlead());

                        // setNewData swaps the grid's items for the reply's attitude list in one
                        // step.
                        mScoreListdapter.setNewData(data.getFooter().getAttitude());
                    }

                    @Override
                    public void onFalia(int code, String message) {
                        LogUtils.i("datadatadata", message);
                    }
                });

    }
}
