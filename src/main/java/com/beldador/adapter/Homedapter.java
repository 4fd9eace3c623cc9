package com.beldador.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.been.HomeModel;

/**
 * JumpActivity's list. HomeModel carries no data, so a row binds nothing.
 */
public class Homedapter extends BaseQuickAdapter<HomeModel, BaseViewHolder> {

    public Homedapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeModel item) {
    }
}
