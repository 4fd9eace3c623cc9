/*
 * Shows a news detail built only from Intent extras. The heading comes from title, falling back to
 * a fixed default heading when title is null or empty. The body text is parsed as HTML from the
 * url extra. The image is loaded from imgurl through Glidelode, or hidden when imgurl is empty.
 */
package com.beldador.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.R;
import com.beldador.base.BaseActivity;
import com.beldador.utils.Glidelode;

public class DetailsActivity extends BaseActivity {

    @Override
    protected int setContentView() {
        return R.layout.activity_details;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra("title");
        TextView tv_title = findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        } else {
            tv_title.setText("资讯详情");
        }
        //获取详情
        String url = getIntent().getStringExtra("url");
        String imgurl = getIntent().getStringExtra("imgurl");
        ImageView details_image = findViewById(R.id.details_image);
        TextView detail_tv_details = findViewById(R.id.detail_tv_details);
        // The five leading spaces indent the first line of the body.
        detail_tv_details.setText("     " +Html.fromHtml(url));
        if (!TextUtils.isEmpty(imgurl)) {
            Glidelode.Glideimg(_mActivity, imgurl, details_image);
        } else {
            details_image.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }


    /**
     * Takes a View so it fits the signature a layout onClick attribute needs.
     */
    public void back(View view) {
        _mActivity.finish();
    }
}
