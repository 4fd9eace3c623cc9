/*
 * Shows ChoseModelBeen items in a list: BaseQuickAdapter inflates the constructor's layout for
 * each row, and convert writes getModel() into tv_name.
 */
package com.beldador.phone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.phone.been.ChoseModelBeen;

/**
 * Phone models, one name per row.
 */
public class ChoseModelListdapter extends BaseQuickAdapter<ChoseModelBeen, BaseViewHolder> {

    public ChoseModelListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChoseModelBeen item) {
        helper.setText(R.id.tv_name, item.getModel());
    }
}
