package com.beldador.renovation;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.target.DrawableImageViewTarget;

import java.lang.reflect.Field;

/** Test helper for the renovation screens: lays views out, reaches list rows, reads what Glide was asked to load. */
final class Ui {
    private Ui() {
    }

    static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The laid-out row at an adapter position (header rows included). */
    static View row(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end, as a user does to load more. */
    static void scrollToEnd(RecyclerView list) {
        layout(list);
        list.scrollBy(0, 100000);
    }

    /** The url Glide was asked to load into the view. */
    static Object image(ImageView view) throws Exception {
        Object request = new DrawableImageViewTarget(view).getRequest();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }
}
