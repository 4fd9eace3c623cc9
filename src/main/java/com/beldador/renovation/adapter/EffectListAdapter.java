/*
 * Binds one effect-picture record to a cell. The label string goes to tv_name, the title to
 * tv_other, and the image URL is loaded into img_cover via Glidelode.Glideimg.
 */
package com.beldador.renovation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.EffectBeen;
import com.beldador.utils.Glidelode;

public class EffectListAdapter extends BaseQuickAdapter<EffectBeen.RecordsBean, BaseViewHolder> {
    public EffectListAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void convert(BaseViewHolder baseViewHolder, EffectBeen.RecordsBean recordsBean) {
        baseViewHolder.setText(R.id.tv_name, recordsBean.getLabel_str());
        baseViewHolder.setText(R.id.tv_other, recordsBean.getTitle());
        Glidelode.Glideimg(this.mContext, recordsBean.getImg_url(), baseViewHolder.getView(R.id.img_cover));
    }
}
