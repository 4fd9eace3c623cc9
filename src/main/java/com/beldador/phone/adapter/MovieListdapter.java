/*
 * Binds each movie to a list row. It shows the movie name and the want-to-see count with "人想看"
 * appended, so 120 becomes "120人想看", and loads the poster URL into the cover via Glidelode.
 */
package com.beldador.phone.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.beldador.R;
import com.beldador.been.MovieListBeen;
import com.beldador.utils.Glidelode;

public class MovieListdapter extends BaseQuickAdapter<MovieListBeen.DataBean.MovieDataBean, BaseViewHolder>{
    public MovieListdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MovieListBeen.DataBean.MovieDataBean item) {

        helper.setText(R.id.tv_name, item.getMovie_name());//电影名
        helper.setText(R.id.tv_number, item.getMovie_want_see_num()+"人想看");//想看数
        ImageView imageView = helper.getView(R.id.img_cover);
        Glidelode.Glideimg(mContext,item.getMovie_img_url(),imageView);
        // Registers tv_report for child clicks, so taps on it go to the OnItemChildClickListener
        // set on this adapter.
        helper.addOnClickListener(R.id.tv_report);

    }
}
