/*
 * Pager adapter over a list of image URLs: the page count follows the list size, each page is a
 * new ImageView that is added to the container and loaded through Glidelode, and that view is also
 * the key object that destroyItem removes.
 */
package com.beldador.renovation.photoview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldador.utils.Glidelode;

import java.util.ArrayList;

/**
 * One page per image URL, each an ImageView filling the pager.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private Context mContext;
    private ArrayList<String> mUrls;

    public PhotoPagerAdapter(Context context, ArrayList<String> urls) {
        mContext = context;
        mUrls = urls;
    }

    @Override
    public int getCount() {
        // Reads the list on every call, so a change to it must be followed by
        // notifyDataSetChanged.
        return mUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Glidelode.Glideimg(mContext, mUrls.get(position), imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
