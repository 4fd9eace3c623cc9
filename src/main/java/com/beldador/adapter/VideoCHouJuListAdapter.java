/*
 * Turns ClassificationVideoList rows into video list items. Each row's name goes into tv_name, and
 * a JzvdStd player in the caller's layout is set up with the row's video URL, an empty title and
 * screen mode 1. Glide loads the row's first-frame photo as the player's thumbnail.
 */
package com.beldador.adapter;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.ClassificationVideoList;

public class VideoCHouJuListAdapter extends BaseQuickAdapter<ClassificationVideoList.ResultBean.RowsBean, BaseViewHolder> {

    public VideoCHouJuListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassificationVideoList.ResultBean.RowsBean item) {
        helper.setText(R.id.tv_name,item.getViName());
        JzvdStd jz_video=helper.getView(R.id.jz_video);
        jz_video.setUp(item.getViUrl(),"",1 );
        Glide.with(mContext).load(item.getViFirstPhotoUrl()).into(jz_video.thumbImageView);

        // With both ratio fields set, the player sizes itself to a 4:3 box; for example, a player
        // 400 px wide measures 300 px high.
        jz_video.widthRatio=4;
        jz_video.heightRatio=3;

    }
}
