package com.beldador;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: hosts and starts screens, types and reads texts, reaches list rows, reads tabs and pages, drags the
 * refresh layout, reads what Glide was asked to load.
 */
public final class Hosting {
    private Hosting() {
    }

    /** Hosts the fragment in a plain FragmentActivity, as another screen of the app would. */
    public static <F extends Fragment> F host(F fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** A new instance hosted as the system makes one on a restore: no-argument constructor, saved arguments. */
    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F restored(F fragment) {
        return host((F) Fragment.instantiate(fragment.getActivity(), fragment.getClass().getName(), fragment.getArguments()));
    }

    /** Checks that a tab host holds its pages as its own children and keeps its tabs when its view is made anew. */
    public static void keepsTabs(Fragment tabHost) {
        List<String> before = tabs(tabHost.getView());
        assertFalse(tabHost.getChildFragmentManager().getFragments().isEmpty());
        tabHost.getFragmentManager().beginTransaction().detach(tabHost).commitNow();
        tabHost.getFragmentManager().beginTransaction().attach(tabHost).commitNow();
        assertEquals(before, tabs(tabHost.getView()));
        StandIn.settle();
    }

    /** Starts the screen with the given extras (name, value, ...), as the screens that open it do. */
    public static <A extends Activity> A start(Class<A> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Types the text into the field, as a user does. */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Lays the view's window out at a phone's size. */
    public static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    /** The laid-out row at an adapter position (header rows included), scrolled into view; a tap = performClick. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The next screen the activity started, after its posted work ran. */
    public static Intent started(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Clicks the view; returns the screen it started. */
    public static Intent tap(Activity activity, View view) {
        view.performClick();
        return started(activity);
    }

    /** The titles of the tab host's tabs (R.id.tablayout). */
    public static List<String> tabs(View root) {
        ViewGroup strip = strip(root);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            out.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        return out;
    }

    /** Taps tab i and returns the view of the pager page it shows. */
    public static View tab(View root, int i) {
        strip(root).getChildAt(i).performClick();
        return page(root, i);
    }

    /** The view of the tab host's pager page i (R.id.viewpage), once it is made. */
    public static View page(View root, int i) {
        Fragment f = item(root, i);
        StandIn.await(() -> f.getView() != null);
        return f.getView();
    }

    /** The list of the tab host's page i made anew as on a restore. */
    public static RecyclerView restoredList(View root, int i) {
        return restored(item(root, i)).getView().findViewById(R.id.recyclerView);
    }

    private static Fragment item(View root, int i) {
        return ((FragmentPagerAdapter) ((ViewPager) root.findViewById(R.id.viewpage)).getAdapter()).getItem(i);
    }

    private static ViewGroup strip(View root) {
        return (ViewGroup) ((ViewGroup) root.findViewById(R.id.tablayout)).getChildAt(0);
    }

    /** Scrolls to the end, or drags up when the list is too short to scroll, as a user does to load more. */
    public static void loadMore(RecyclerView list) {
        layout(list);
        if (list.canScrollVertically(1)) {
            list.scrollBy(0, 100000);
        } else {
            drag((View) list.getParent(), -200);
        }
    }

    /** Back to the top, then pull down. */
    public static void refresh(RecyclerView list) {
        list.scrollToPosition(0);
        layout(list);
        drag((View) list.getParent(), 200);
    }

    private static void drag(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, 300 + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
    }

    /** The url Glide was asked to load into the view. */
    public static Object glide(ImageView view) throws Exception {
        Field model = SingleRequest.class.getDeclaredField("model");
        model.setAccessible(true);
        return model.get(view.getTag());
    }
}
