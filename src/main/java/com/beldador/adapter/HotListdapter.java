/*
 * Shows HotBeen activity entries in a layout chosen by the caller. Each row gets the activity name
 * as text and, as its cover, the thumbnail string minus its last character, loaded via
 * Glidelode.Glideimg.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.HotBeen;
import com.beldador.utils.Glidelode;

public class HotListdapter extends BaseQuickAdapter<HotBeen.DatasBean, BaseViewHolder> {

    public HotListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotBeen.DatasBean item) {
        helper.setText(R.id.tv_name,item.getActivityName());
        ImageView img=helper.getView(R.id.img_cover);
        String icon=item.getActivityThumbnailUrls();
        // Cuts one trailing character, so "x.png;" becomes "x.png". There is no null check here,
        // unlike HomeListdapter, so each item must carry a non-empty thumbnail string.
        String url=icon.substring(0,icon.length()-1);
        Glidelode.Glideimg(mContext,url,img);

    }
}
