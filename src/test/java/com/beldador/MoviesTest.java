/*
 * Robolectric tests that drive the home fragment's movie grid and banner and the movie detail
 * activity against the local server that StandIn starts before each test. The JVM HTTP proxy
 * properties route the app's requests to that server. Each test renders a screen, then idles the
 * main looper through StandIn.await until the async reply has filled the views. It then checks
 * text, clicks views and inspects the intent each click started. Movie ids travel as the movie_id
 * query parameter inside the url extra, so the detail page is opened by appending an id to INFO,
 * and assertMovie matches on that delimited parameter.
 */
package com.beldador;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldador.banner.BannerDetailActivity;
import com.beldador.fragment.FirstFragment;
import com.beldador.utils.LoadingDialog;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.beldador.Hosting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17 FirstFragment, J18 BannerDetailActivity and its unknown-movie path. */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {
    /**
     * The detail activity takes its whole request as the url extra, and open appends the id and a
     * city parameter. The id therefore lands between "&movie_id=" and "&", the shape assertMovie
     * checks.
     */
    private static final String INFO = "http://mobile2.leying365.com/movie/movie-info?ver=3.1.33&movie_id=";

    @Before
    public void server() {
        // This runs before every test so each one begins with the proxy pointed at a freshly
        // started server; StandIn.start also stops any fixed-reply server that StandIn.answer left
        // running.
        StandIn.start();
    }

    @Test
    public void homeBannerAndGridOpenMovieDetails() {
        FirstFragment home = host(new FirstFragment());
        RecyclerView grid = home.getView().findViewById(R.id.recyclerView);
        // Replies arrive asynchronously and are posted to the main looper, so the grid only fills
        // once await has idled it; the loop fails with an AssertionError after 10 s.
        StandIn.await(() -> count(grid) == 11);
        View row = row(grid, 2);
        assertEquals("追风少年", text(row, R.id.tv_name));
        assertEquals("3034人想看", text(row, R.id.tv_number));
        row.performClick();
        // Each row opens the detail activity with its own movie id: index 2 gives 5247 and index
        // 10, the last of the 11 rows, gives 5400. This proves both ends of the list are wired.
        assertMovie(started(home.getActivity()), "5247");
        row(grid, 10).performClick();
        assertMovie(started(home.getActivity()), "5400");

        // The banner's first child is cast to ViewPager, so this line depends on how Banner lays
        // out its own children.
        ViewPager slides = (ViewPager) ((Banner) home.getView().findViewById(R.id.banner)).getChildAt(0);
        assertEquals(4, slides.getAdapter().getCount());
        // Robolectric does not lay views out by itself. The pager is jumped to page 2 without
        // smoothing, then measured and laid out at 1080x400 so its children get real left edges.
        slides.setCurrentItem(2, false);
        slides.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        slides.layout(0, 0, 1080, 400);
        // Only the child whose left edge equals the pager's scroll offset is the page on screen.
        // Clicking it must open movie 5270, the id bound to that slide.
        for (int i = 0; i < slides.getChildCount(); i++) {
            if (slides.getChildAt(i).getLeft() == slides.getScrollX()) {
                slides.getChildAt(i).performClick();
            }
        }
        assertMovie(started(home.getActivity()), "5270");
    }

    /**
     * The & on both sides of the id stops a shorter id such as 524 from matching inside 5247.
     */
    private static void assertMovie(Intent intent, String id) {
        assertEquals(BannerDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getStringExtra("url").contains("&movie_id=" + id + "&"));
    }

    @Test
    public void detailShowsMovieAndRatingToastsTheCheckedChoice() {
        BannerDetailActivity detail = open("5312");
        // An empty title means the reply has not been applied yet, so polling for non-empty text
        // waits until the page is bound.
        StandIn.await(() -> !text(detail, R.id.tv_title).isEmpty());
        // The title joins the name and the release text with four spaces; the info line joins
        // runtime, region and genre with bars.
        assertEquals("星河远航    2019-07-01上映", text(detail, R.id.tv_title));
        assertEquals("122分钟|中国大陆|科幻", text(detail, R.id.tv_info));
        assertEquals("导演 : 王志远", text(detail, R.id.tv_director));
        assertEquals("29元起, 有20家影院上映120场", text(detail, R.id.tv_other_info));
        assertEquals(2, posters(detail).getAdapter().getCount());

        detail.findViewById(R.id.tv_want).performClick();
        assertEquals("标记成功", ShadowToast.getTextOfLatestToast());
        // The first rating dialog is submitted without picking an item, and the second picks item
        // 1 before submitting. Both must end in the same success toast.
        detail.findViewById(R.id.tv_comment).performClick();
        submit(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("提交成功,感觉您的评价", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.tv_comment).performClick();
        AlertDialog rating = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(rating).clickOnItem(1);
        submit(rating);
        assertEquals("提交成功,感觉您的评价", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The click is followed by idling the looper with no time advance, so the dismiss posted by
     * the click takes effect before isShowing is checked.
     */
    private static void submit(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleFor(0);
        assertFalse(dialog.isShowing());
    }

    /** Rule: a movie the server does not know (status 0) leaves the page empty, with no poster banner. */
    @Test
    public void unknownMovieLeavesPageEmpty() {
        BannerDetailActivity detail = open("9999");
        // The loading dialog is the newest dialog right after start, before any reply. It is
        // captured here and then awaited until it is hidden.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        StandIn.await(() -> !loading.isShowing());
        assertEquals("", text(detail, R.id.tv_title));
        assertNull(posters(detail).getAdapter());
        // An unknown movie leaves the activity open rather than finishing it.
        assertFalse(detail.isFinishing());
    }

    private static BannerDetailActivity open(String id) {
        return start(BannerDetailActivity.class, "url", INFO + id + "&city_id=499");
    }

    private static ViewPager posters(BannerDetailActivity detail) {
        return (ViewPager) ((Banner) detail.findViewById(R.id.banner)).getChildAt(0);
    }
}
