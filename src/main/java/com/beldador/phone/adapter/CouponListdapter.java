package com.beldador.phone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.phone.been.CouponBeen;

/**
 * Coupons. tv_is_use is the claim label and a child-click target, so a tap on it reaches
 * CouPonActivity's OnItemChildClickListener with the label itself as the clicked view.
 */
public class CouponListdapter extends BaseQuickAdapter<CouponBeen, BaseViewHolder> {

    public CouponListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBeen item) {
        helper.setText(R.id.tv_name, item.getCouponName());
        helper.setText(R.id.tv_content, item.getExplain());
        helper.setText(R.id.tv_type, item.getType());
        helper.setText(R.id.tv_is_use, item.getIsUse());
        helper.addOnClickListener(R.id.tv_is_use);
    }
}
