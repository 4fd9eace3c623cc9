/*
 * Fills a caller-supplied layout with StartShowBeen recommended news entries. Each row shows the
 * title, a read count built from the watch number plus a fixed suffix, and the nested user's name
 * as the source. The cover image is loaded into img_new through Glidelode.Glideimg.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.StartShowBeen;
import com.beldador.utils.Glidelode;

public class StartShowTopNewsdapter extends BaseQuickAdapter<StartShowBeen.DataBean.RecommendsBean, BaseViewHolder> {

    public StartShowTopNewsdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, StartShowBeen.DataBean.RecommendsBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        // The number is joined as text, so a watch_num of 12 shows "12" followed by the suffix;
        // getUser() on the next line must be non-null.
        helper.setText(R.id.tv_number,item.getWatch_num()+"人阅读");
        helper.setText(R.id.tv_from,item.getUser().getName());
        ImageView img=helper.getView(R.id.img_new);
        Glidelode.Glideimg(mContext,item.getCover(),img);

    }
}
