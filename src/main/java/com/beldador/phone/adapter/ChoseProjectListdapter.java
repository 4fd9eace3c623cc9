/*
 * Fills each row from one ChoseProjectBeen: convert writes getName, getContent and getDate into
 * tv_name, tv_content and tv_date. The layout passed to the constructor must contain all three ids
 * for setText to find them.
 */
package com.beldador.phone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.phone.been.ChoseProjectBeen;

/**
 * Repair options: name, what it is for and the warranty text.
 */
public class ChoseProjectListdapter extends BaseQuickAdapter<ChoseProjectBeen, BaseViewHolder> {

    public ChoseProjectListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseProjectBeen item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_date, item.getDate());
    }
}
