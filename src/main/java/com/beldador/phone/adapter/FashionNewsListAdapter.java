/*
 * Binds each news item to a list row. The title, author name and date go into text views, and the
 * image from getThumbnail_pic_s03 is loaded into the cover view through Glidelode.Glideimg with
 * the adapter's mContext.
 */
package com.beldador.phone.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.phone.been.FashionBeen;
import com.beldador.utils.Glidelode;

public class FashionNewsListAdapter extends BaseQuickAdapter<FashionBeen.ResultBean.DataBean, BaseViewHolder>{
    public FashionNewsListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FashionBeen.ResultBean.DataBean item) {

        helper.setText(R.id.tv_name, item.getTitle());//标题
        helper.setText(R.id.tv_content, item.getAuthor_name());//作者
        helper.setText(R.id.tv_date, item.getDate());//日期
        ImageView imageView = helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getThumbnail_pic_s03(),imageView);

    }
}
