/*
 * Checks the splash, the main screen's tabs and pager, the home and mine tabs, back-to-exit and
 * the user guide. Each test builds a screen, triggers a click, key, page change or delay, then
 * reads the started intent with Hosting.started, the toast, isFinishing, preferences or view
 * state. Pages are taken from MainActivity's pager adapter by index and type-checked by page. The
 * back test sleeps for real time, while delays elsewhere go through StandIn.idleFor, so the back
 * test is the slow one.
 */
package com.beldador;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldador.activity.AboutActivity;
import com.beldador.activity.LoginActivity;
import com.beldador.activity.OpinionActivity;
import com.beldador.fragment.yule2.MyFragment;
import com.beldador.renovation.activity.ColumnActivity;
import com.beldador.renovation.activity.ColumnDetailActivity;
import com.beldador.renovation.activity.RenovationActivity;
import com.beldador.renovation.activity.SearchActivity;
import com.beldador.renovation.fragment.HomeFragment;
import com.huawei.controllers.UserGuidingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.beldador.Hosting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash, main tabs, the home and mine tabs, the user guide (J1, J2, J3, J9, J41). */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void splashOpensMainAfterOneSecond() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.beldador");
        // The time is taken before setup, so the idle below ends 990 ms after creation whatever
        // setup cost. For example, if setup took 30 ms, it idles 960.
        long created = SystemClock.uptimeMillis();
        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
        StandIn.idleFor(created + 990 - SystemClock.uptimeMillis());
        assertNull(started(splash));
        // Twenty more milliseconds pass the 1000 ms mark, so MainActivity has been started and the
        // splash is finishing.
        StandIn.idleFor(20);
        assertEquals(MainActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // This splash is destroyed before its delay ends, and a full second later it still has
        // started nothing.
        WelcomeActivity left = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().pause().stop().destroy().get();
        StandIn.idleFor(1000);
        assertNull(started(left));
    }

    @Test
    public void tabsAndPagerMoveTogether() {
        MainActivity main = start(MainActivity.class);
        ViewGroup tabs = main.findViewById(R.id.tab_layout);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Titles are checked by position, so the tab order is part of the rule.
        String[] titles = {"首页", "案例", "套图", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // Clicking a tab moves the pager, and moving the pager changes which tab is selected, so
        // the link runs both ways.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
    }

    /**
     * Rule: a second back within 2000 ms exits; one after more than 2000 ms only shows the hint again. The code reads
     * System.currentTimeMillis (wall clock, not the looper's clock), so the pause is a real one.
     */
    @Test
    public void doubleBackExitsOnlyWithinTwoSeconds() throws InterruptedException {
        MainActivity main = start(MainActivity.class);
        // The first back press only shows the hint.
        back(main);
        assertEquals(main.getString(R.string.back), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 2100 ms is past the 2000 ms window, so this press counts as a new first press.
        Thread.sleep(2100);
        ShadowToast.reset();
        back(main);
        assertEquals(main.getString(R.string.back), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 1500 ms after the second press is within the window, so the third press exits.
        Thread.sleep(1500);
        back(main);
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeTabOpensSearchCommunityAndNote() {
        MainActivity main = start(MainActivity.class);
        // page asserts the fragment type at index 0 before its view is used.
        View home = page(main, 0, HomeFragment.class).getView();
        RecyclerView grid = home.findViewById(R.id.gridRecyclerView);
        RecyclerView notes = home.findViewById(R.id.recyclerView);
        // The home tab shows eight community cells and ten notes.
        StandIn.await(() -> count(grid) == 8 && count(notes) == 10);

        home.findViewById(R.id.tv_search).performClick();
        assertEquals(SearchActivity.class.getName(), started(main).getComponent().getClassName());

        View community = row(grid, 1);
        // The cell's label has a line break, but the title extra drops it, so the shown name and
        // the passed title differ.
        assertEquals("厨房卫浴\n心得", text(community, R.id.tv_name));
        community.performClick();
        Intent column = started(main);
        assertEquals(ColumnActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("1002", column.getStringExtra("id"));
        assertEquals("厨房卫浴心得", column.getStringExtra("title"));

        // Row 1 of the notes opens detail 2002, with the note's title passed on unchanged.
        View note = row(notes, 1);
        assertEquals("我家的卧室改造记2", text(note, R.id.tv_title));
        note.performClick();
        Intent detail = started(main);
        assertEquals(ColumnDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2002", detail.getStringExtra("id"));
        assertEquals("我家的卧室改造记2", detail.getStringExtra("title"));
    }

    @Test
    public void mineTabActions() {
        MainActivity main = start(MainActivity.class);
        ((ViewGroup) main.findViewById(R.id.tab_layout)).getChildAt(3).performClick();
        // Tab 3 is clicked first so its page is shown before its view is read.
        View mine = page(main, 3, MyFragment.class).getView();
        assertEquals("装修头条欢迎你", text(mine, R.id.tv_name));

        mine.findViewById(R.id.tv_clear_cache).performClick();
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        mine.findViewById(R.id.tv_about_us).performClick();
        assertEquals(AboutActivity.class.getName(), started(main).getComponent().getClassName());
        mine.findViewById(R.id.tv_report).performClick();
        assertEquals(OpinionActivity.class.getName(), started(main).getComponent().getClassName());
        mine.findViewById(R.id.tv_renovation).performClick();
        assertEquals(RenovationActivity.class.getName(), started(main).getComponent().getClassName());
        // The service action opens the dialer with a tel uri; it does not place the call.
        mine.findViewById(R.id.tv_call_service).performClick();
        Intent dial = started(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0000-00000000", dial.getDataString());

        // Mode 0 is MODE_PRIVATE, and this is the same file the login flow writes.
        SharedPreferences prefs = main.getSharedPreferences("share_data", 0);
        // commit writes synchronously, so the flag is stored before the exit click reads it.
        prefs.edit().putBoolean("isLogin", true).commit();
        mine.findViewById(R.id.tv_exit).performClick();
        // The read defaults to true, so exit must store false; removing the key would fail this
        // check.
        assertFalse(prefs.getBoolean("isLogin", true));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void guideShowsStartOnlyOnLastPage() {
        UserGuidingActivity guide = start(UserGuidingActivity.class);
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        ViewGroup dots = guide.findViewById(R.id.guide_ll_point);
        View start = guide.findViewById(R.id.guide_ib_start);
        // Four guide pages, with one dot each.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(4, dots.getChildCount());
        assertSelectedDot(dots, 0);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(3);
        assertSelectedDot(dots, 3);
        assertEquals(View.VISIBLE, start.getVisibility());
        // Going back from the last page hides the start button again, so its visibility follows
        // the current page.
        pager.setCurrentItem(2);
        assertSelectedDot(dots, 2);
        assertEquals(View.GONE, start.getVisibility());
        pager.setCurrentItem(3);
        // Start on the last page opens MainActivity and finishes the guide.
        start.performClick();
        assertEquals(MainActivity.class.getName(), started(guide).getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    /**
     * Sends a full press, down then up, as a real back key does.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Takes the fragment from the pager adapter by index and fails if it is not the expected type.
     */
    private static Fragment page(MainActivity main, int index, Class<? extends Fragment> type) {
        Fragment page = ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager))
                .getAdapter()).getItem(index);
        assertEquals(type, page.getClass());
        return page;
    }

    /**
     * Compares each dot's background by the resource it was created from, which Robolectric's
     * shadow records. Only the selected index may use the selected shape, and every other dot must
     * use the unselected one.
     */
    private static void assertSelectedDot(ViewGroup dots, int selected) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            Drawable d = dots.getChildAt(i).getBackground();
            int expected = i == selected ? R.drawable.shape_indicator_selected : R.drawable.shape_indicator_unselected;
            assertEquals("dot " + i, expected, shadowOf(d).getCreatedFromResId());
        }
    }
}
