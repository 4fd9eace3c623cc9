package com.beldador.renovation.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.SeachBeen;

public class HotSeachdapter extends BaseQuickAdapter<SeachBeen, BaseViewHolder> {
    public HotSeachdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void convert(BaseViewHolder baseViewHolder, SeachBeen seachBeen) {
        // Without a name, tv_name is cleared, so a recycled row shows no earlier item's name.
        if (seachBeen.getSeachName() != null) {
            baseViewHolder.setText(R.id.tv_name, seachBeen.getSeachName());
        } else {
            baseViewHolder.setText(R.id.tv_name, "");
        }
    }
}
