/*
 * Binds each attitude entry from a HomeJuZiDetailBeen detail footer into a detail_score_item row.
 * It shows the entry's name as text and loads its pic URL into the cover image through
 * Glidelode.Glideimg.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.HomeJuZiDetailBeen;
import com.beldador.utils.Glidelode;

public class DetailScoreListdapter extends BaseQuickAdapter<HomeJuZiDetailBeen.DataBean.FooterBean.AttitudeBean, BaseViewHolder> {
    /**
     * The row layout is fixed here, unlike most adapters in this package, which take the layout id
     * from the caller.
     */
    public DetailScoreListdapter() {
        super(R.layout.detail_score_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeJuZiDetailBeen.DataBean.FooterBean.AttitudeBean item) {
        helper.setText(R.id.tv_score,item.getName());
        ImageView view=helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getPic(),view);
    }
}
