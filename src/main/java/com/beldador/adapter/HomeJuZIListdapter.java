/*
 * Fills home_juzi_list_item rows from HomeListJuZiBeen list entries. Each row shows the item's
 * title and cover pic, plus the name and pic of its nested cat object as the author name and
 * author head image; every image goes through Glidelode.Glidelode.
 */
package com.beldador.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.HomeListJuZiBeen;
import com.beldador.utils.Glidelode;

public class HomeJuZIListdapter extends BaseQuickAdapter<HomeListJuZiBeen.DataBean.ListBean, BaseViewHolder> {
    public HomeJuZIListdapter() {
        super(R.layout.home_juzi_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeListJuZiBeen.DataBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // getCat() is dereferenced here and again for the head image, so each item needs a cat
        // object.
        helper.setText(R.id.tv_auther,item.getCat().getName());
        Glidelode.Glidelode(mContext,item.getPic(),helper.getView(R.id.img_cover));
        Glidelode.Glidelode(mContext,item.getCat().getPic(),helper.getView(R.id.img_auther_head));
    }
}
