/*
 * Robolectric tests for the news tabs, the profile tab, the fashion list, the web and detail
 * pages, and several single-screen activities. A @Before call points every request, through the
 * JVM proxy properties, at the local server that StandIn starts. Tests then wait on the main
 * looper with StandIn.await or advance it with StandIn.idleFor. Most tests host or start a screen,
 * wait for its reply to be bound, tap a view and check the started intent or the finishing state.
 * photoBannerRequestsDetailAndBackCloses moves the proxy to its own recorder for one request and
 * restores the shared server in finally, so later tests are not affected.
 */
package com.beldador;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.beldador.activity.AboutActivity;
import com.beldador.activity.DetailsActivity;
import com.beldador.activity.JumpActivity;
import com.beldador.activity.LoginActivity;
import com.beldador.activity.MovieDetailActivity;
import com.beldador.activity.MyNotificationActivity;
import com.beldador.activity.OpinionActivity;
import com.beldador.activity.PhotoBannerActivity;
import com.beldador.fragment.FashionFragment;
import com.beldador.fragment.FourthFragment;
import com.beldador.fragment.SecondFragment;
import com.beldador.phone.QRcodeActivity;
import com.beldador.utils.LoadingDialog;
import com.beldador.utils.SharedPreferencesHelper;
import com.beldador.webview.LoadRichTextBannerWebViewActivity;
import com.beldador.webview.LoadUrlWebViewActivity;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.ConnectionPool;

import static com.beldador.Hosting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19 SecondFragment, J21 FourthFragment, J25 FashionFragment + rich text page, J26, J37-J40 single pages. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * This list url is handed to FashionFragment.getInstance; it asks for page 1 of type 8.
     */
    private static final String FASHION =
            "http://api.startvshow.com/v16/picture/list?type=8&page=1&ver=5.4.3&client=android&app=mobile&jwt_token=";
    /**
     * The application context writes and reads the shared preferences that FourthFragment shows
     * and that its exit entry changes.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        StandIn.start();
    }

    @Test
    public void newsTabsOpenArticles() {
        // Tab titles are read in order, and index 1 is the fashion tab whose list is awaited next.
        SecondFragment news = host(new SecondFragment());
        List<String> tabs = tabs(news.getView());
        assertEquals("娱乐", tabs.get(0));
        assertEquals("时尚", tabs.get(1));
        RecyclerView fashion = tab(news.getView(), 1).findViewById(R.id.recyclerView);
        StandIn.await(() -> count(fashion) == 3);
        // Tapping the first article opens the url web page, with the article title and page url as
        // extras.
        Intent web = tap(news.getActivity(), row(fashion, 0));
        assertEquals(LoadUrlWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("今夏流行单品", web.getStringExtra("title"));
        assertEquals("http://v.juhe.cn/toutiao/page/4.html", web.getStringExtra("url"));
        // The list is read again through restoredList and must again reach three rows before
        // keepsTabs runs its checks on the fragment.
        RecyclerView again = restoredList(news.getView(), 1);
        StandIn.await(() -> count(again) == 3);
        keepsTabs(news);
    }

    @Test
    public void mineShowsPhoneAndEntries() {
        // The phone is stored before hosting so the fragment finds it when it builds its view.
        SharedPreferencesHelper.put(app, "userPhone", "13912345678");
        FourthFragment mine = host(new FourthFragment());
        View page = mine.getView();
        Activity host = mine.getActivity();
        assertEquals("13912345678", text(page, R.id.tv_name));
        // Each entry is tapped in turn and the started intent is read right after each tap, so the
        // order of the asserts follows the order of the clicks.
        page.findViewById(R.id.tv_clear_cache).performClick();
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.tv_about_us).performClick();
        assertEquals(AboutActivity.class.getName(), started(host).getComponent().getClassName());
        page.findViewById(R.id.tv_report).performClick();
        assertEquals(OpinionActivity.class.getName(), started(host).getComponent().getClassName());
        // The service entry uses ACTION_DIAL with a tel uri, which is checked through the action
        // and the data.
        page.findViewById(R.id.tv_call_service).performClick();
        Intent dial = started(host);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0100-55501234"), dial.getData());
        // Exit starts login and finishes the host. The true default passed to get would come back
        // if nothing were written, so reading false proves isLogin was stored as false.
        page.findViewById(R.id.tv_exit).performClick();
        assertEquals(LoginActivity.class.getName(), started(host).getComponent().getClassName());
        assertEquals(false, SharedPreferencesHelper.get(app, "isLogin", true));
        assertTrue(host.isFinishing());
    }

    @Test
    public void fashionListOpensRichText() {
        // getInstance passes the list url to the fragment, and that reply yields five rows.
        FashionFragment list = host(FashionFragment.getInstance(FASHION));
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        StandIn.await(() -> count(rows) == 5);
        // The restored copy must fetch and show the same five rows again.
        RecyclerView again = restored(list).getView().findViewById(R.id.recyclerView);
        StandIn.await(() -> count(again) == 5);
        // Row 1 carries picture id 302 as the id extra. That same intent then builds the rich text
        // activity, so the whole hop from list to page is followed.
        row(rows, 1).performClick();
        Intent intent = started(list.getActivity());
        assertEquals("302", intent.getStringExtra("id"));
        LoadRichTextBannerWebViewActivity page =
                Robolectric.buildActivity(LoadRichTextBannerWebViewActivity.class, intent).setup().get();
        StandIn.await(() -> text(page, R.id.tv_title).equals("秋冬大衣合集"));
        // The body html reaches the WebView through loadDataWithBaseURL, so the shadow's last such
        // call holds the paragraph text.
        String html = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("<p>本期精选4组图片。</p>"));
    }

    /** Rule: a picture id the server does not know (code 404) shows the lost-content toast and no page. */
    @Test
    public void unknownPictureShowsLostToast() {
        // The toast is the only sign of the failure, so await polls the toast count. After that,
        // the title stays empty and no html is ever loaded.
        LoadRichTextBannerWebViewActivity page = start(LoadRichTextBannerWebViewActivity.class, "id", "999");
        StandIn.await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("咦,内容丢失了...", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(page, R.id.tv_title));
        assertNull(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL());
    }

    @Test
    public void webPageShowsTitleAndUrl() {
        // Title and url come straight from the extras here, and the url is loaded as given.
        LoadUrlWebViewActivity page = start(LoadUrlWebViewActivity.class,
                "title", "某歌手新专辑发布", "url", "http://v.juhe.cn/toutiao/page/1.html");
        assertEquals("某歌手新专辑发布", text(page, R.id.tv_title));
        assertEquals("http://v.juhe.cn/toutiao/page/1.html",
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        page.findViewById(R.id.img_back).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void detailsTitleImageAndBack() {
        // For this activity the url extra holds html. The tags are stripped and the text begins
        // with five spaces, and an imgurl extra makes the image view visible.
        DetailsActivity full = start(DetailsActivity.class, "title", "暑期档电影前瞻",
                "url", "<p>七月<b>新片</b></p>", "imgurl", "http://img.juhe.cn/news/2.jpg");
        assertEquals("暑期档电影前瞻", text(full, R.id.tv_title));
        assertTrue(text(full, R.id.detail_tv_details).startsWith("     七月新片"));
        assertEquals(View.VISIBLE, full.findViewById(R.id.details_image).getVisibility());
        // Without a title or imgurl, the default title shows and the image view is gone.
        DetailsActivity bare = start(DetailsActivity.class, "url", "正文");
        assertEquals("资讯详情", text(bare, R.id.tv_title));
        assertEquals(View.GONE, bare.findViewById(R.id.details_image).getVisibility());
        bare.findViewById(R.id.img_back).performClick();
        assertTrue(bare.isFinishing());
    }

    @Test
    public void jumpShowsTitleAndEmptyList() {
        // A url extra is given, yet the list is expected to stay at zero rows.
        JumpActivity jump = start(JumpActivity.class,
                "title", "娱乐", "url", "http://v.juhe.cn/toutiao/index?type=yule");
        assertEquals("娱乐", text(jump, R.id.tv_title));
        assertEquals(0, count(jump.findViewById(R.id.wangz_rv_view)));
        jump.findViewById(R.id.img_back).performClick();
        assertTrue(jump.isFinishing());
    }

    @Test
    public void plainPagesOpenAndClose() {
        MovieDetailActivity movie = start(MovieDetailActivity.class);
        assertFalse(movie.isFinishing());
        QRcodeActivity code = start(QRcodeActivity.class);
        code.findViewById(R.id.img_back).performClick();
        assertTrue(code.isFinishing());

        MyNotificationActivity notes = start(MyNotificationActivity.class);
        // The loading dialog shows at once, and the message view stays gone until the delayed step
        // runs.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        assertEquals(View.GONE, notes.findViewById(R.id.tv_message).getVisibility());
        // Advancing the looper by 1 s runs the delayed task. That task toasts the no-message text,
        // shows tv_message and dismisses the loading dialog.
        StandIn.idleFor(1000);
        // The toast text is read from the message view inside the toast's own view.
        assertEquals("暂时没有消息！", text(ShadowToast.getLatestToast().getView(), android.R.id.message));
        assertEquals(View.VISIBLE, notes.findViewById(R.id.tv_message).getVisibility());
        assertFalse(loading.isShowing());
        notes.findViewById(R.id.img_back).performClick();
        assertTrue(notes.isFinishing());
    }

    /** The picture detail request is seen by a recording proxy put in front for this test only. */
    @Test
    public void photoBannerRequestsDetailAndBackCloses() throws Exception {
        // A copy-on-write list is used because the recorder's server thread adds to it while the
        // test thread reads it inside await.
        List<String> seen = new CopyOnWriteArrayList<>();
        // Port 0 picks a free port. The recorder answers every request with 404 and no body, so
        // only the url it saw matters.
        HttpServer recorder = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        recorder.createContext("/", exchange -> {
            seen.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        recorder.start();
        // Only proxyPort changes, and the host stays as StandIn.start set it. Pooled connections
        // to the old proxy are evicted so the next request opens a new one through the recorder.
        ConnectionPool pool = OkHttpUtils.getInstance().getOkHttpClient().connectionPool();
        System.setProperty("http.proxyPort", String.valueOf(recorder.getAddress().getPort()));
        pool.evictAll();
        try {
            PhotoBannerActivity page = start(PhotoBannerActivity.class, "id", "301");
            // A proxy receives the absolute url, so the whole string including the query is
            // matched.
            StandIn.await(() -> seen.contains("http://api.startvshow.com/v16/picture/301/detail"
                    + "?type=8&ver=5.4.3&client=android&app=mobile&jwt_token="));
            page.findViewById(R.id.img_back).performClick();
            assertTrue(page.isFinishing());
        } finally {
            // This restores the shared server and proxy, then evicts connections made to the
            // recorder before stopping it, and it runs even when the test fails.
            StandIn.start();
            pool.evictAll();
            recorder.stop(0);
        }
    }
}
