/*
 * Does the same binding as DetailScoreListdapter, but for VideoDetailBeen footer attitudes. Each
 * entry's name fills tv_score and its pic URL goes to Glidelode.Glideimg for img_cover, in the
 * fixed detail_score_item layout.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.VideoDetailBeen;
import com.beldador.utils.Glidelode;

public class VideoDetailScoreListdapter extends BaseQuickAdapter<VideoDetailBeen.DataBean.FooterBean.AttitudeBean, BaseViewHolder> {
    public VideoDetailScoreListdapter() {
        super(R.layout.detail_score_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoDetailBeen.DataBean.FooterBean.AttitudeBean item) {
        helper.setText(R.id.tv_score,item.getName());
        ImageView view=helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getPic(),view);
    }
}
