/*
 * Binds a discovery record. The title goes into tv_name, split over two lines when long, and the
 * icon URL is loaded into img_cover via Glidelode.Glideimg.
 */
package com.beldador.renovation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.Discovery;
import com.beldador.utils.Glidelode;

public class RecordsListAdapter extends BaseQuickAdapter<Discovery.RecordsBean, BaseViewHolder> {
    public RecordsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void convert(BaseViewHolder baseViewHolder, Discovery.RecordsBean recordsBean) {
        String title = recordsBean.getTitle();
        // Titles longer than four characters are wrapped after the fourth one
        if (title.length() > 4) {
            // insert(4, "\n") puts the break at index 4, so "Kitchens" shows as "Kitc" over
            // "hens". A title of exactly four characters stays on one line.
            baseViewHolder.setText(R.id.tv_name, new StringBuffer(title).insert(4, "\n"));
        } else {
            baseViewHolder.setText(R.id.tv_name, title);
        }
        Glidelode.Glideimg(this.mContext, recordsBean.getIcon_url(), baseViewHolder.getView(R.id.img_cover));
    }
}
