package com.beldador;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.SingleRequest;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Test helper: hosts a fragment, reads tabs, pages and rows, taps, drags the refresh layout, reads Glide's target. */
final class Hosting {
    private Hosting() {
    }

    static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return a;
    }

    static <T extends Activity> T start(Class<T> c, String... extras) {
        Intent i = new Intent();
        for (int k = 0; k < extras.length; k += 2) {
            i.putExtra(extras[k], extras[k + 1]);
        }
        return Robolectric.buildActivity(c, i).setup().get();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The laid-out row at an adapter position (scrolled into view). */
    static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        StandIn.idleFor(50);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Clicks the view; returns the activity it started. */
    static Intent tap(Activity a, View v) {
        v.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    static List<String> tabs(View root) {
        ViewGroup strip = (ViewGroup) ((ViewGroup) root.findViewById(R.id.tablayout)).getChildAt(0);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            out.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** Taps tab i and returns the view of the pager page it shows. */
    static View tab(View root, int i) {
        ((ViewGroup) ((ViewGroup) root.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(i).performClick();
        return page(root, i);
    }

    static View page(View root, int i) {
        Fragment f = ((FragmentPagerAdapter) ((ViewPager) root.findViewById(R.id.viewpage)).getAdapter()).getItem(i);
        StandIn.await(() -> f.getView() != null);
        return f.getView();
    }

    /** Scrolls to the end, or drags up when the list is too short to scroll. */
    static void loadMore(RecyclerView rv) {
        if (rv.canScrollVertically(1)) {
            rv.scrollBy(0, 100000);
        } else {
            drag((View) rv.getParent(), -200);
        }
    }

    /** Back to the top, then pull down. */
    static void refresh(RecyclerView rv) {
        rv.scrollToPosition(0);
        StandIn.idleFor(50);
        drag((View) rv.getParent(), 200);
    }

    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    /** The url Glide was asked to load into the view. */
    static Object glide(ImageView v) throws Exception {
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(v.getTag());
    }
}
