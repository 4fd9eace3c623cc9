/*
 * Binds YuLeNewsBeen news entries into a caller-supplied layout that must contain tv_title,
 * tv_date, tv_auther and img_cover. The title, date and author name go in as text, and the URL
 * from getThumbnail_pic_s() goes to Glidelode.Glideimg.
 */
package com.beldador.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.YuLeNewsBeen;
import com.beldador.utils.Glidelode;

public class NewsYuLeListAdapter extends BaseQuickAdapter<YuLeNewsBeen.ResultBean.DataBean, BaseViewHolder> {
    public NewsYuLeListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuLeNewsBeen.ResultBean.DataBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(R.id.tv_date,item.getDate());
        helper.setText(R.id.tv_auther,item.getAuthor_name());
        ImageView img=helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getThumbnail_pic_s(),img);
    }
}
