/*
 * Robolectric tests for the entertainment channel pages, the hot list and the headlines, with
 * StandIn started before each test. Taps are checked through the intent they produce, and web
 * asserts that each intent targets LoadUrlWebViewActivity with the expected url and title extras.
 * Checks on rows come after a StandIn.await or StandIn.settle, because the lists fill
 * asynchronously. One test primes StandIn with an error body to show that the pages stay empty.
 */
package com.beldador;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldador.fragment.yule.HomeFragment;
import com.beldador.fragment.yule.HotFragment;
import com.beldador.fragment.yule.SubclassFragment;
import com.beldador.fragment.yule2.YuLeNewsFragment;
import com.beldador.webview.LoadUrlWebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;

import static com.beldador.Hosting.*;
import static org.junit.Assert.assertEquals;

/** Entertainment channels, activities and headlines (J27, J28, J34). */
@RunWith(RobolectricTestRunner.class)
public class YuleTest {
    @Before
    public void server() {
        StandIn.start();
    }

    /**
     * Shared check for each tap that should open a web page: the target class, plus the url and
     * title extras that the page needs.
     */
    private static void web(Intent i, String url, String title) {
        assertEquals(LoadUrlWebViewActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(url, i.getStringExtra("url"));
        assertEquals(title, i.getStringExtra("title"));
    }

    /** J27: six channel tabs; the focus header and the rows of types 0, 1, 2 open their pages; load-more keeps them. */
    @Test
    public void channelTabsOpenFocusAndInfoPages() {
        HomeFragment f = new HomeFragment();
        FragmentActivity a = host(f).getActivity();
        assertEquals(Arrays.asList("推荐", "电影", "电视", "综艺", "音乐", "明星"), tabs(f.getView()));
        View p = page(f.getView(), 0);
        RecyclerView rv = p.findViewById(R.id.recyclerView);
        // The wait covers both the three rows and the focus header's name, because the checks
        // below read both.
        StandIn.await(() -> count(rv) == 3 && !text(p, R.id.tv_name).isEmpty());
        // Load-more must leave the three rows in place: after settling, the count is still 3,
        // neither 0 nor more.
        loadMore(rv);
        StandIn.settle();
        assertEquals(3, count(rv));
        RecyclerView again = restoredList(f.getView(), 0);
        StandIn.await(() -> count(again) == 3);
        assertEquals("推荐头条：本周热点", text(p, R.id.tv_name));
        web(tap(a, p.findViewById(R.id.img_cover)), "http://app.htaiyule.com/focus/1.html", "推荐头条：本周热点");
        for (int i = 0; i < 3; i++) {
            View r = row(rv, i);
            // Row i has view type i, so the loop covers layouts 0, 1 and 2 once each, and each
            // must still open info page i+1 with title 推荐资讯 i+1.
            assertEquals(i, rv.getAdapter().getItemViewType(i));
            assertEquals("推荐资讯" + (i + 1), text(r, R.id.tv_title));
            web(tap(a, r), "http://app.htaiyule.com/info/" + (i + 1) + ".html", "推荐资讯" + (i + 1));
        }
        View p3 = tab(f.getView(), 3);
        RecyclerView rv3 = p3.findViewById(R.id.recyclerView);
        StandIn.await(() -> count(rv3) == 1 && !text(p3, R.id.tv_name).isEmpty());
        assertEquals("综艺头条：本周热点", text(p3, R.id.tv_name));
        // The only row of tab 3 opens info page 8, so the link comes from the row's data rather
        // than its position.
        web(tap(a, row(rv3, 0)), "http://app.htaiyule.com/info/8.html", "综艺资讯8");
        keepsTabs(f);
    }

    /** Rule: error replies with no focus entry or no result leave the header and the lists empty. */
    @Test
    public void errorRepliesLeavePagesEmpty() throws IOException {
        // A 200 status that carries an empty datas array and a null result; no assert reads the
        // reason text.
        StandIn.answer(200, "{\"datas\":[],\"reason\":\"超过每日可允许请求次数!\",\"result\":null}");
        // Both fragments are hosted before a single settle, and both must come out empty: an empty
        // header name and zero rows.
        SubclassFragment channel = host(SubclassFragment.getInstance("01"));
        YuLeNewsFragment news = host(new YuLeNewsFragment());
        StandIn.settle();
        assertEquals("", text(channel.getView(), R.id.tv_name));
        assertEquals(0, count(news.getView().findViewById(R.id.recyclerView)));
    }

    /** J28 and its rule: five a page, load-more appends the next page, refresh starts again at page 0. */
    @Test
    public void hotPagesAppendAndRefreshResets() {
        HotFragment f = new HotFragment();
        FragmentActivity a = host(f).getActivity();
        RecyclerView rv = f.getView().findViewById(R.id.news_recyclerview);
        // Five rows and then seven: the first page holds five items and the second holds two.
        StandIn.await(() -> count(rv) == 5);
        loadMore(rv);
        StandIn.await(() -> count(rv) == 7);
        assertEquals("暑期观影季", text(row(rv, 0), R.id.tv_name));
        assertEquals("粉丝应援活动", text(row(rv, 5), R.id.tv_name));
        // Refresh must drop back to the first five rows rather than keep seven; the next load-more
        // reaches 7 again, so the page counter went back to 0 rather than staying at 1.
        refresh(rv);
        StandIn.await(() -> count(rv) == 5);
        loadMore(rv);
        StandIn.await(() -> count(rv) == 7);
        // Row 6 is the last of the seven, and it is checked after the reset, so its link and title
        // come from the reloaded second page.
        web(tap(a, row(rv, 6)), "http://img.htaiyule.com/a7.png", "新片试映会");
    }

    /** J34: the headlines; a tap opens the news page. */
    @Test
    public void headlinesOpenTheirPages() {
        YuLeNewsFragment f = new YuLeNewsFragment();
        FragmentActivity a = host(f).getActivity();
        RecyclerView rv = f.getView().findViewById(R.id.recyclerView);
        StandIn.await(() -> count(rv) == 3);
        assertEquals("娱乐消息", text(f.getView(), R.id.tv_title));
        View r = row(rv, 1);
        assertEquals("暑期档电影前瞻", text(r, R.id.tv_title));
        // Row 1 opens page 2, so page numbers count from one while rows count from zero.
        web(tap(a, r), "http://v.juhe.cn/toutiao/page/2.html", "暑期档电影前瞻");
    }
}
