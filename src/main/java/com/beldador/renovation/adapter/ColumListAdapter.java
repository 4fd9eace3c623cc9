/*
 * Binds one column record to a row. The title, update time and author name are set as text, and
 * the cover image URL is loaded into img_cover by Glidelode.Glideimg.
 */
package com.beldador.renovation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.ColumnBeen;
import com.beldador.utils.Glidelode;

public class ColumListAdapter extends BaseQuickAdapter<ColumnBeen.RecordsBean, BaseViewHolder> {
    public ColumListAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void convert(BaseViewHolder baseViewHolder, ColumnBeen.RecordsBean recordsBean) {
        baseViewHolder.setText(R.id.tv_title, recordsBean.getTitle());
        baseViewHolder.setText(R.id.tv_time, recordsBean.getUpdate_time());
        baseViewHolder.setText(R.id.tv_user_name, recordsBean.getUser_name());
        Glidelode.Glideimg(this.mContext, recordsBean.getCover_image_url(), baseViewHolder.getView(R.id.img_cover));
    }
}
