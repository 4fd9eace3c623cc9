/*
 * Binds one effect-image entry of a case detail to a row of the layout given at construction. The
 * space style goes to tv_name and the description to tv_content. The image URL is loaded into
 * img_cover through Glidelode.Glideimg with the adapter's context.
 */
package com.beldador.renovation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.CaseDetailBeen;
import com.beldador.utils.Glidelode;

public class CaseDetailAdapter extends BaseQuickAdapter<CaseDetailBeen.EffectImageInfoListBean, BaseViewHolder> {
    public CaseDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void convert(BaseViewHolder baseViewHolder, CaseDetailBeen.EffectImageInfoListBean effectImageInfoListBean) {
        baseViewHolder.setText(R.id.tv_name, effectImageInfoListBean.getImage_space_style());
        baseViewHolder.setText(R.id.tv_content, effectImageInfoListBean.getDescription());
        Glidelode.Glideimg(this.mContext, effectImageInfoListBean.getImage_url(), baseViewHolder.getView(R.id.img_cover));
    }
}
