/*
 * Plays a single video and shows its title, type, description and uploader avatar, all taken from
 * one POST request keyed by part of the intent's id extra. initView binds the views first, since
 * the request callback writes into those fields. The JzvdStd player is set up with the video
 * address, gets the first-frame image as its thumbnail and a 4:3 ratio.
 */
package com.beldador.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.been.BannerDetailBeen;
import com.beldador.utils.Glidelode;

import java.util.HashMap;

public class VideoBannerDetailActivity extends BaseActivity {

    private TextView mTv_title;
    private JzvdStd mJz_video;
    private TextView mTv_auther;
    private TextView mTv_content;
    private ImageView mImg_head;

    @Override
    protected int setContentView() {
        return R.layout.activity_video_banner_detail;
    }

    @Override
    protected void initView() {
        mTv_title = findViewById(R.id.tv_title);
        ImageView img_back = findViewById(R.id.img_back);
        img_back.setVisibility(View.VISIBLE);
        img_back.setOnClickListener(v -> finish());
        mTv_auther = findViewById(R.id.tv_auther);
        mTv_content = findViewById(R.id.tv_content);
        mImg_head = findViewById(R.id.img_head);

        mJz_video = findViewById(R.id.jz_video);
    }

    /**
     * The id extra must be at least 27 characters long, since substring(8, 27) keeps indices 8
     * through 26, which is 19 characters; a shorter or missing id throws before any request is
     * made.
     */
    @Override
    protected void initData() {
        // 视频 id 取传入 id 的第 8 到第 27 个字符
        Okhttp.post("http://api.choujuvideo.com/uglyorange/api/v2/video/get/" + getIntent().getStringExtra("id").substring(8, 27), new HashMap<>(), new Okhttp.Objectcallback() {
            @Override
            public void onsuccess(String s) {
                BannerDetailBeen.ResultBean resultBean = new Gson().fromJson(s, BannerDetailBeen.class).getResult();
                mTv_title.setText(resultBean.getViName());
                mTv_auther.setText(resultBean.getViType());
                mTv_content.setText(resultBean.getViRemark());
                Glidelode.Glidelode(VideoBannerDetailActivity.this, resultBean.getViUserHeadImg(), mImg_head);
                mJz_video.setUp(resultBean.getViUrl(), "", 1);
                Glide.with(VideoBannerDetailActivity.this).load(resultBean.getViFirstPhotoUrl()).into(mJz_video.thumbImageView);
                mJz_video.widthRatio = 4;
                mJz_video.heightRatio = 3;
            }

            @Override
            public void onFalia(int code, String message) {
                // A failed request is only logged, leaving the views with their layout contents.
                LogUtils.i("substringmessage", message);
            }
        });

    }
}
