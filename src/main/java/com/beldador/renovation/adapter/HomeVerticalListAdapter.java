/*
 * Binds a home-feed record: user name, display time, title and avatar, then up to three images.
 * The size of the record's image list picks a branch that loads that many URLs into img_0, img_1
 * and img_2. The same branch shows or hides card_1 and card_2 to match. Each of the three branches
 * sets both cards, so the state no longer depends on the item the holder showed before.
 */
package com.beldador.renovation.adapter;

import android.support.v7.widget.CardView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.renovation.been.HomeVerticalBeen;
import com.beldador.utils.Glidelode;

public class HomeVerticalListAdapter extends BaseQuickAdapter<HomeVerticalBeen.RecordsBean, BaseViewHolder> {
    public HomeVerticalListAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void convert(BaseViewHolder baseViewHolder, HomeVerticalBeen.RecordsBean recordsBean) {
        baseViewHolder.setText(R.id.tv_user_name, recordsBean.getUser_name());
        baseViewHolder.setText(R.id.tv_time, recordsBean.getDisplay_time());
        baseViewHolder.setText(R.id.tv_title, recordsBean.getTitle());
        Glidelode.Glideimg(this.mContext, recordsBean.getUser_avatar(), baseViewHolder.getView(R.id.img_user_head));
        CardView cardView = baseViewHolder.getView(R.id.card_1);
        CardView cardView2 = baseViewHolder.getView(R.id.card_2);
        // With one image only img_0 is loaded, and both cards are hidden.
        if (recordsBean.getImage_list().size() == 1) {
            Glidelode.Glideimg(this.mContext, recordsBean.getImage_list().get(0).getUrl(), baseViewHolder.getView(R.id.img_0));
            // Hidden cards keep their space, so the row height does not change with the image count.
            cardView.setVisibility(View.INVISIBLE);
            cardView2.setVisibility(View.INVISIBLE);
        } else if (recordsBean.getImage_list().size() == 2) {
            Glidelode.Glideimg(this.mContext, recordsBean.getImage_list().get(0).getUrl(), baseViewHolder.getView(R.id.img_0));
            Glidelode.Glideimg(this.mContext, recordsBean.getImage_list().get(1).getUrl(), baseViewHolder.getView(R.id.img_1));
            // Recycled holders may have hidden cards from a previous item
            cardView.setVisibility(View.VISIBLE);
            cardView2.setVisibility(View.INVISIBLE);
        } else if (recordsBean.getImage_list().size() == 3) {
            Glidelode.Glideimg(this.mContext, recordsBean.getImage_list().get(0).getUrl(), baseViewHolder.getView(R.id.img_0));
            Glidelode.Glideimg(this.mContext, recordsBean.getImage_list().get(1).getUrl(), baseViewHolder.getView(R.id.img_1));
            Glidelode.Glideimg(this.mContext, recordsBean.getImage_list().get(2).getUrl(), baseViewHolder.getView(R.id.img_2));
            cardView.setVisibility(View.VISIBLE);
            cardView2.setVisibility(View.VISIBLE);
        }
    }
}
