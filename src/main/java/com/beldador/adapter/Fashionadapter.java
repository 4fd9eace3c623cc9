/*
 * Binds FashionBeen page entries to rows: BaseQuickAdapter inflates the constructor's layout and
 * calls convert once for each visible item.
 */
package com.beldador.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.FashionBeen;
import com.beldador.utils.Glidelode;

/**
 * Picture rows of FashionFragment: the title and the cover.
 */
public class Fashionadapter extends BaseQuickAdapter<FashionBeen.DataBean.PageDataBean, BaseViewHolder> {

    public Fashionadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FashionBeen.DataBean.PageDataBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // Passes the adapter's context, the cover URL and the row's img_cover view to the shared
        // Glidelode helper.
        Glidelode.Glideimg(mContext, item.getCover(), helper.getView(R.id.img_cover));
    }
}
