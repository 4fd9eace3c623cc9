package com.beldador.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.MyFollowBeen;
import com.beldador.utils.Glidelode;

/**
 * Followed people: name and head picture. tv_unfollow is a child-click target, so a tap on it
 * reaches the host's OnItemChildClickListener (MyFollowActivity's unfollow dialog).
 */
public class MyFollowListAdapter extends BaseQuickAdapter<MyFollowBeen, BaseViewHolder> {

    public MyFollowListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowBeen item) {
        helper.setText(R.id.tv_name, item.getName());
        Glidelode.Glideimg(mContext, item.getPic(), helper.getView(R.id.img_cover));
        helper.addOnClickListener(R.id.tv_unfollow);
    }
}
