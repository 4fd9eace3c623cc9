/*
 * Binds each entry of a FollowDetailBeen works list to a grid cell. The title goes into tv_name,
 * not a title view, and the cover URL goes to Glidelode along with the cell's img_cover view.
 */
package com.beldador.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.FollowDetailBeen;
import com.beldador.utils.Glidelode;

/**
 * A person's works in FollowDetailActivity's grid: the cover and the title.
 */
public class WorksAdapter extends BaseQuickAdapter<FollowDetailBeen.DataBean.WorksBean._$1Bean, BaseViewHolder> {

    public WorksAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowDetailBeen.DataBean.WorksBean._$1Bean item) {
        helper.setText(R.id.tv_name, item.getTitle());
        Glidelode.Glideimg(mContext, item.getCover(), helper.getView(R.id.img_cover));
    }
}
