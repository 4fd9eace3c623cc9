/*
 * Walks the app from its launcher intent to the main screen and prints each tab's rows as text. It
 * builds WelcomeActivity from the package's launch intent, lets one second pass, then builds
 * MainActivity from the intent the splash started. Tab titles come from the tab layout's children,
 * and pages come from the pager's adapter. StandIn.await holds until the first three pages show
 * rows; rows, bind and texts then turn each adapter position into one printed line. Nothing is
 * asserted, so the only failures are exceptions from a missing intent, view or page.
 */
package com.beldador;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start example, not a test: does the host's part (launcher, splash, main screen) under Robolectric
 * with the stand-in server, and prints what the main screen shows. Surefire's default includes leave it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        StandIn.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.beldador");
        Activity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        System.out.println("launcher started " + splash.getClass().getSimpleName());
        // The splash opens the next screen after a delay; 1000 ms of idle time lets that fire
        // before the started intent is read.
        StandIn.idleFor(1000);
        // getNextStartedActivity gives null when nothing was started, and the next line would then
        // throw.
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("splash opened " + next.getComponent().getShortClassName());
        // MainActivity is built from the splash's own intent, so any extras the splash added reach
        // it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        CommonTabLayout tabs = main.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Each child is cast to TextView, so a tab child of any other type makes this throw.
            titles.add(((TextView) tabs.getChildAt(i)).getText().toString());
        }
        System.out.println("tabs: " + titles);
        FragmentPagerAdapter pager = (FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter();
        List<Fragment> pages = new ArrayList<>();
        // Titles and pages are paired by index below, so a pager with more pages than tabs throws
        // in the printing loop.
        for (int i = 0; i < pager.getCount(); i++) {
            pages.add(pager.getItem(i));
        }
        // Page 0 must show at least two lists with rows and pages 1 and 2 at least one each. A
        // page whose view is still null counts as having no lists, because rows returns an empty
        // list for null. A pager with fewer than three pages throws here.
        StandIn.await(() -> rows(pages.get(0).getView()).size() >= 2 && rows(pages.get(1).getView()).size() >= 1
                && rows(pages.get(2).getView()).size() >= 1);
        for (int i = 0; i < pages.size(); i++) {
            System.out.println("== " + titles.get(i) + " (" + pages.get(i).getClass().getSimpleName() + ")");
            for (RecyclerView list : rows(pages.get(i).getView())) {
                // Every adapter position is bound, not only those on screen, so rows outside the
                // visible area are printed too.
                for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
                    System.out.println("  " + texts(bind(list, row)));
                }
            }
        }
    }

    /** The lists of a page that hold rows. */
    private static List<RecyclerView> rows(View view) {
        List<RecyclerView> found = new ArrayList<>();
        // Depth-first search. A RecyclerView with an adapter and at least one item is taken and
        // its children are not searched. An empty or adapterless one falls through to the
        // ViewGroup branch and is searched like any container. Example: a page holding a header
        // list with 2 items and an empty list yields one entry.
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() > 0) {
            found.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(rows(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }

    /**
     * The adapter is cast to a plain ViewHolder type so createViewHolder and bindViewHolder accept
     * it; the suppression covers that unchecked cast.
     */
    @SuppressWarnings("unchecked")
    private static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // A fresh holder is made and bound outside the list's layout, so the row never has to be
        // scrolled into view. The view type is read per position, so lists with several row
        // layouts get the matching holder.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Joins the texts of the TextViews under the view, in depth-first order, with " | ". Empty
     * texts are skipped by the parent, but a TextView passed in directly returns its text even
     * when empty. Any other view yields "". Example: a row holding "A", an empty label and "3"
     * gives "A | 3".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i));
                if (!t.isEmpty()) {
                    out.append(out.length() > 0 ? " | " : "").append(t);
                }
            }
        }
        return out.toString();
    }
}
