package com.beldador.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture url into an ImageView with Glide. The two methods do the same thing; the code
 * uses both names.
 */
public class Glidelode {

    public static void Glideimg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void Glidelode(Context context, String url, ImageView imageView) {
        Glideimg(context, url, imageView);
    }
}
