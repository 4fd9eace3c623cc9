/*
 * Robolectric tests for the video home fragment and the banner detail screen, with StandIn started
 * before each test so the screens' requests get replies. The home test drives the banner pager,
 * the four type tabs and their lists, and waits with StandIn.await before each assert on loaded
 * data. The error test swaps the default uncaught-exception handler to catch anything thrown off
 * the main thread, then restores it. The detail test starts the activity with the same banner
 * value the home test reads from its tapped page.
 */
package com.beldador;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beldador.activity.VideoBannerDetailActivity;
import com.beldador.fragment.yule3.ClassificationVideoFragment;
import com.beldador.fragment.yule3.VIdeoHomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.jzvd.JzvdStd;

import static com.beldador.Hosting.*;
import static org.junit.Assert.assertEquals;

/** The video host's home and banner detail (J35, J36). */
@RunWith(RobolectricTestRunner.class)
public class VideoTest {
    /**
     * Runs before each test, so StandIn is started before any screen below sends its request.
     */
    @Before
    public void server() {
        StandIn.start();
    }

    /** J35: banner pages open the banner detail with bcUrl; four tabs list their videoType. */
    @Test
    public void bannerAndVideoTypeTabs() {
        VIdeoHomeFragment f = new VIdeoHomeFragment();
        FragmentActivity a = host(f).getActivity();
        // The banner view holds its pager as child 0, and the cast relies on that layout.
        ViewPager banner = (ViewPager) ((ViewGroup) f.getView().findViewById(R.id.banner)).getChildAt(0);
        // More than one child means pages beyond the first are laid out, so child 1 exists for the
        // tap below.
        StandIn.await(() -> banner.getChildCount() > 1);
        assertEquals(3, banner.getAdapter().getCount());
        Intent i = tap(a, banner.getChildAt(1));
        assertEquals(VideoBannerDetailActivity.class.getName(), i.getComponent().getClassName());
        // The extra keeps the whole banner value, scheme and query included.
        assertEquals("video://1154638420017500003?from=banner", i.getStringExtra("id"));
        assertEquals(Arrays.asList("预告", "花絮", "综艺", "微影"), tabs(f.getView()));
        RecyclerView rv = page(f.getView(), 0).findViewById(R.id.recyclerView);
        StandIn.await(() -> count(rv) == 2);
        // Reading the tab-0 list a second time and waiting for two rows checks that the page comes
        // back with the same count as the first pass.
        RecyclerView again = restoredList(f.getView(), 0);
        StandIn.await(() -> count(again) == 2);
        assertEquals("终极预告：迷雾侦探", text(row(rv, 1), R.id.tv_name));
        // Index 3 is the last of the four tabs, and its rows differ from tab 0's, which shows that
        // each tab lists its own type.
        RecyclerView rv3 = tab(f.getView(), 3).findViewById(R.id.recyclerView);
        StandIn.await(() -> count(rv3) == 2);
        assertEquals("微电影：回家", text(row(rv3, 0), R.id.tv_name));
        keepsTabs(f);
    }

    /** Rule: an error status with a body that is not JSON takes the failure path; nothing is thrown on the request's thread. */
    @Test
    public void errorReplyThrowsNothing() throws Exception {
        List<Throwable> thrown = new CopyOnWriteArrayList<>();
        // The previous handler is kept so the finally block can put it back; otherwise the
        // capturing handler would stay in place for later tests in the same JVM.
        Thread.UncaughtExceptionHandler was = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown.add(e));
        try {
            // The body is HTML, so it cannot parse as JSON under a 502 status.
            StandIn.answer(502, "<html>Bad Gateway</html>");
            ClassificationVideoFragment f = host(ClassificationVideoFragment.getInstance("预告"));
            StandIn.settle();
            // The sleep gives the request's background thread time to fail after the reply is
            // handled, since an exception there would only reach the handler above.
            Thread.sleep(200);
            // Comparing the string form prints any captured throwables in the failure message.
            assertEquals("[]", thrown.toString());
            assertEquals(0, count(f.getView().findViewById(R.id.recyclerView)));
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(was);
        }
    }

    /** J36: the video of chars 8..27 of the extra: name, type, remark, head image, video and thumbnail. */
    @Test
    public void bannerDetailShowsTheVideo() throws Exception {
        // The scheme prefix is 8 characters, so characters 8 to 27 are the 19-digit number that
        // reappears in the expected video and thumbnail file names.
        VideoBannerDetailActivity d = start(VideoBannerDetailActivity.class, "id", "video://1154638420017500003?from=banner");
        JzvdStd jz = d.findViewById(R.id.jz_video);
        // Waiting for the player's data source gives the reply time to reach the screen before the
        // text fields are read.
        StandIn.await(() -> jz.jzDataSource != null);
        assertEquals("片场花絮：雪山救援", text(d, R.id.tv_title));
        assertEquals("花絮", text(d, R.id.tv_auther));
        assertEquals("雪山救援，独家上线。", text(d, R.id.tv_content));
        assertEquals("http://img.choujuvideo.com/h3.jpg", glide((ImageView) d.findViewById(R.id.img_head)));
        assertEquals("http://v.choujuvideo.com/1154638420017500003.mp4", jz.jzDataSource.getCurrentUrl());
        assertEquals("http://img.choujuvideo.com/p1154638420017500003.jpg", glide(jz.thumbImageView));
    }
}
