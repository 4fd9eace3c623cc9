/*
 * Requests the picture detail for the id passed in the intent and parses the reply with Gson into
 * PhotoBannerBeen, then checks its status code. The back image closes the activity.
 */
package com.beldador.activity;

import com.google.gson.Gson;
import com.beldador.R;
import com.beldador.api.Okhttp;
import com.beldador.base.BaseActivity;
import com.beldador.been.PhotoBannerBeen;

import java.util.HashMap;

public class PhotoBannerActivity extends BaseActivity {

    @Override
    protected int setContentView() {
        return R.layout.activity_photo_banner;
    }

    @Override
    protected void initView() {
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // The id extra is appended straight into the path; a missing extra becomes the text "null"
        // through string concatenation.
        Okhttp.get("http://api.startvshow.com/v16/picture/" + getIntent().getStringExtra("id") + "/detail?type=8&ver=5.4.3&client=android&app=mobile&jwt_token=", new HashMap<>(),
                new Okhttp.Objectcallback() {
                    @Override
                    public void onsuccess(String s) {

                        PhotoBannerBeen  photoBannerBeen = new Gson().fromJson(s,PhotoBannerBeen.class);
                        // The status code is compared as a string, so only the exact text "200"
                        // counts as success.
                        if (photoBannerBeen.getCode().equals("200")){
                            photoBannerBeen.getData().getPictures();

                        }

                    }

                    @Override
                    public void onFalia(int code, String message) {
                    }
                });
    }
}
