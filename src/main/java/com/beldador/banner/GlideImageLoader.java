/*
 * Adapts Glide to the banner widget: the banner gets a plain ImageView for each page from
 * createImageView, and displayImage has Glide load that page's path into it.
 */
package com.beldador.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.youth.banner.loader.ImageLoader;

/** 图片加载类 */
public class GlideImageLoader extends ImageLoader{

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    @Override
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
