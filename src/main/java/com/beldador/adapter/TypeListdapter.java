/*
 * Lists TypeListBeen unfollowed entries in a caller-supplied layout, showing each entry's name and
 * head picture.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.TypeListBeen;
import com.beldador.utils.Glidelode;

public class TypeListdapter extends BaseQuickAdapter<TypeListBeen.DataBean.UnFollowsBean, BaseViewHolder> {

    public TypeListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeListBeen.DataBean.UnFollowsBean item) {
        helper.setText(R.id.tv_name,item.getName());
        ImageView img=helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getHead_pic(),img);
        // Registers tv_follow as a clickable child. Taps on it then reach the adapter's item-child
        // click listener rather than the row click listener, so the screen can tell the follow
        // button apart.
        helper.addOnClickListener(R.id.tv_follow);

    }
}
