/*
 * Checks the Juzi article and video screens: tabs, paging, detail contents and the screen a row
 * opens. Fragment tests host the screen with Hosting.host, read its tabs and pages, and wait with
 * StandIn.await for a row count. They then page with loadMore or refresh and tap a row; opens
 * checks the started intent's target class and "id" extra. Detail tests start an activity with id
 * extras, then read its views, the WebView's last loaded HTML, the toast and the video player's
 * source. StandIn.start runs before each test.
 */
package com.beldador;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.beldador.activity.HomeJuZiDetailActivity;
import com.beldador.activity.VideoDetailJuZiActivity;
import com.beldador.fragment.yule1.HomeJuZiFragment;
import com.beldador.fragment.yule1.VideoJuZiFragment;
import com.beldador.fragment.yule2.HomeVIdeoFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import cn.jzvd.JzvdStd;

import static com.beldador.Hosting.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Juzi articles and videos (J29 to J33). */
@RunWith(RobolectricTestRunner.class)
public class JuziTest {
    @Before
    public void server() {
        StandIn.start();
    }

    /**
     * Compares the full class name of the intent's component, so a null intent (nothing started)
     * throws instead of failing cleanly.
     */
    private static void opens(Intent i, Class<?> c, String id) {
        assertEquals(c.getName(), i.getComponent().getClassName());
        assertEquals(id, i.getStringExtra("id"));
    }

    /** J29: five tabs; header from the first article; load-more appends; a row opens the article with its channel name. */
    @Test
    public void articleTabsOpenDetail() {
        HomeJuZiFragment f = new HomeJuZiFragment();
        FragmentActivity a = host(f).getActivity();
        assertEquals(Arrays.asList("推荐", "娱乐", "影视", "时尚", "美妆"), tabs(f.getView()));
        View p = page(f.getView(), 0);
        RecyclerView rv = p.findViewById(R.id.recyclerView);
        // The first load gives ten rows and loadMore gives eleven, so the second page adds a
        // single article.
        StandIn.await(() -> count(rv) == 10);
        loadMore(rv);
        StandIn.await(() -> count(rv) == 11);
        // Position 10 is the appended article.
        assertEquals("秋季穿搭指南", text(row(rv, 10), R.id.tv_title));
        // A copy of page 0, rebuilt from its saved arguments, loads its own ten rows, so the page
        // needs nothing beyond its arguments to load.
        RecyclerView again = restoredList(f.getView(), 0);
        StandIn.await(() -> count(again) == 10);
        // The header name comes from the first article and is read from the live page view.
        assertEquals("明星街拍大赏", text(p, R.id.tv_name));
        View r = row(rv, 2);
        assertEquals("本周票房榜", text(r, R.id.tv_title));
        // The title extra is the article's channel, not the tab it was tapped on. Row 2 of the
        // first tab carries the third tab's name.
        Intent i = tap(a, r);
        opens(i, HomeJuZiDetailActivity.class, "7003");
        assertEquals("影视", i.getStringExtra("title"));
        // Tab 4 is the last of the five, with two articles.
        View p4 = tab(f.getView(), 4);
        RecyclerView rv4 = p4.findViewById(R.id.recyclerView);
        StandIn.await(() -> count(rv4) == 2);
        assertEquals("平价口红推荐", text(p4, R.id.tv_name));
        assertEquals("夏日护肤心得", text(row(rv4, 1), R.id.tv_title));
        // Runs last because it detaches and reattaches the tab host, rebuilding its view.
        keepsTabs(f);
    }

    /** J30: article info, HTML body, attitude grid, vote toasts and closes; a missing body toasts. */
    @Test
    public void articleDetailShowsBodyAndVoteCloses() {
        HomeJuZiDetailActivity d = start(HomeJuZiDetailActivity.class, "id", "7001", "title", "娱乐");
        RecyclerView grid = d.findViewById(R.id.recyclerView);
        StandIn.await(() -> count(grid) == 6);
        // The title bar shows the "title" extra as passed; the other texts come from article 7001.
        assertEquals("娱乐", text(d, R.id.tv_title));
        assertEquals("明星街拍大赏", text(d, R.id.tv_article_name));
        assertEquals("橘子娱乐", text(d, R.id.tv_from));
        assertEquals("2019-06-10 10:00", text(d, R.id.tv_time));
        assertEquals("7001人观看过", text(d, R.id.tv_watch_num));
        // The shadow records the data handed to loadDataWithBaseURL, so this checks the exact HTML
        // given to the WebView.
        String html = shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>明星街拍大赏</p>"));
        View vote = row(grid, 0);
        assertEquals("开心", text(vote, R.id.tv_score));
        // Tapping the first attitude cell toasts and also closes the detail screen.
        vote.performClick();
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isFinishing());

        // Article 7008 has no body. The grid still fills with six cells, the lost-content toast
        // shows and nothing is loaded, so the last load record stays null.
        HomeJuZiDetailActivity lost = start(HomeJuZiDetailActivity.class, "id", "7008", "title", "美妆");
        RecyclerView grid2 = lost.findViewById(R.id.recyclerView);
        StandIn.await(() -> count(grid2) == 6);
        assertEquals("咦,内容丢失了...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf((WebView) lost.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
    }

    /** J31 and its rule: page 1 replaces, later pages append; a row opens the video. */
    @Test
    public void videoPagesAppendAndPageOneReplaces() {
        VideoJuZiFragment f = new VideoJuZiFragment();
        FragmentActivity a = host(f).getActivity();
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        // Page 1 gives four videos and loadMore appends four more, making eight.
        StandIn.await(() -> count(rv) == 4);
        loadMore(rv);
        StandIn.await(() -> count(rv) == 8);
        View r = row(rv, 4);
        assertEquals("新青年第5期", text(r, R.id.tv_name));
        // Position 4 is the first row of the appended page and opens video 8005.
        opens(tap(a, r), VideoDetailJuZiActivity.class, "8005");
        // Refresh asks for page 1 again, which replaces the list, so it drops back to four rows
        // with the first episode on top.
        refresh(rv);
        StandIn.await(() -> count(rv) == 4);
        assertEquals("新青年第1期", text(row(rv, 0), R.id.tv_name));
    }

    /** J32: article info, txtlead, attitude grid, video url and thumbnail on the player. */
    @Test
    public void videoDetailShowsInfoAndVideo() throws Exception {
        VideoDetailJuZiActivity d = start(VideoDetailJuZiActivity.class, "id", "8002");
        RecyclerView grid = d.findViewById(R.id.recyclerView);
        JzvdStd jz = d.findViewById(R.id.jz_video);
        // Both the grid and the player's data source must be ready before the reads below.
        StandIn.await(() -> count(grid) == 6 && jz.jzDataSource != null);
        assertEquals("新青年", text(d, R.id.tv_title));
        assertEquals("新青年第2期", text(d, R.id.tv_article_name));
        assertEquals("橘子视频", text(d, R.id.tv_from));
        assertEquals("8002人观看过", text(d, R.id.tv_watch_num));
        assertEquals("本期新青年，精彩不容错过。", text(d, R.id.tv_content));
        // The attitude grid's second cell is checked by label only.
        assertEquals("惊讶", text(row(grid, 1), R.id.tv_score));
        // The player's current url comes from the video detail, and glide reads the model of the
        // request stored in the thumbnail's tag.
        assertEquals("http://v.happyjuzi.com/8002.mp4", jz.jzDataSource.getCurrentUrl());
        assertEquals("http://img.happyjuzi.com/v8002.jpg", glide(jz.thumbImageView));
    }

    /** J33: nine category tabs, each paged like J31. */
    @Test
    public void categoryTabsPageVideos() {
        HomeVIdeoFragment f = new HomeVIdeoFragment();
        FragmentActivity a = host(f).getActivity();
        assertEquals(Arrays.asList("新青年", "星座故事", "明星故事", "体感故事", "尬访", "情报", "测评", "推片", "推剧"),
                tabs(f.getView()));
        RecyclerView rv = page(f.getView(), 0).findViewById(R.id.recyclerView);
        // Category page 0 starts with four videos, and its restored copy loads the same four.
        StandIn.await(() -> count(rv) == 4);
        RecyclerView again = restoredList(f.getView(), 0);
        StandIn.await(() -> count(again) == 4);
        loadMore(rv);
        // One more after loadMore, so the appended row sits at position 4 and opens 8005, like in
        // the Juzi video list.
        StandIn.await(() -> count(rv) == 5);
        opens(tap(a, row(rv, 4)), VideoDetailJuZiActivity.class, "8005");
        // Tab 8 is the last of nine and holds a single video.
        RecyclerView rv8 = tab(f.getView(), 8).findViewById(R.id.recyclerView);
        StandIn.await(() -> count(rv8) == 1);
        View r = row(rv8, 0);
        assertEquals("推剧第1期", text(r, R.id.tv_name));
        opens(tap(a, r), VideoDetailJuZiActivity.class, "8013");
        // Runs last because it rebuilds the tab host's view.
        keepsTabs(f);
    }
}
