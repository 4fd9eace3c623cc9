/*
 * Binds VideoListJuZiBeen list entries into a caller-supplied layout, writing each title into
 * tv_name and handing the pic URL with the img_cover view to Glidelode.Glideimg. No other views
 * are touched, so the layout needs only those two ids.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.VideoListJuZiBeen;
import com.beldador.utils.Glidelode;

public class VideoJuZiListdapter extends BaseQuickAdapter<VideoListJuZiBeen.DataBean.ListBean, BaseViewHolder> {

public VideoJuZiListdapter(int layoutResId) {
        super(layoutResId);
        }

@Override
protected void convert(BaseViewHolder helper, VideoListJuZiBeen.DataBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getTitle());
        ImageView img=helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getPic(),img);

        }
}
