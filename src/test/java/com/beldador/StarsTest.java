/*
 * Robolectric tests of the star grid, the follow classification list, the my-follows screen and
 * the star profile page. They run against the local server or, in one test, against fixed replies
 * from StandIn.answer. MyFollowActivity.list is a static list used by both the follow list and the
 * my-follows screen, so setup clears it and tests that fill it clear it again. Profiles are opened
 * with id, fans count, head url and name as extras, and assertProfile checks that same set on
 * intents started from any list. followTapsAndFollowCall changes server state through the follow
 * call and restores it in finally with direct HTTP calls.
 */
package com.beldador;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldador.activity.FollowDetailActivity;
import com.beldador.activity.MyFollowActivity;
import com.beldador.been.MyFollowBeen;
import com.beldador.fragment.ClassificationFragment;
import com.beldador.fragment.ThirdFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static com.beldador.Hosting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J20 ThirdFragment, J22 ClassificationFragment, J23 MyFollowActivity, J24 FollowDetailActivity and its null rows. */
@RunWith(RobolectricTestRunner.class)
public class StarsTest {
    /**
     * This is the base path of the user API, used only by the cleanup calls in
     * followTapsAndFollowCall.
     */
    private static final String API = "http://api.startvshow.com/v16/user/";

    @Before
    public void server() {
        StandIn.start();
        // The list is cleared before each test because the static list outlives any single
        // activity.
        MyFollowActivity.list.clear();
    }

    @Test
    public void starGridOpensProfile() {
        ThirdFragment stars = host(new ThirdFragment());
        RecyclerView grid = stars.getView().findViewById(R.id.recyclerView);
        // Seven stars appear once the reply is bound; row 2 is star 103 with 7468 fans.
        StandIn.await(() -> count(grid) == 7);
        View row = row(grid, 2);
        assertEquals("韩素熙", text(row, R.id.tv_name));
        row.performClick();
        assertProfile(started(stars.getActivity()), "103", "7468", "韩素熙");
    }

    /** Rule: a failed request, or an error reply with no data, closes the loading dialog and leaves the list empty. */
    @Test
    public void failedOrErrorReplyLeavesListEmpty() throws IOException {
        // With an empty body, answer sends -1 as the length, so the reply is a 500 with no body at
        // all.
        StandIn.answer(500, "");
        host(new ClassificationFragment());
        // The dialog is captured right after hosting, before the failed reply closes it.
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.await(() -> !loading.isShowing());
        // This reply has status 200 but a code field of 401 and no data, and both fragments are
        // hosted against it.
        StandIn.answer(200, "{\"code\":\"401\",\"msg\":\"请先登录\"}");
        ThirdFragment stars = host(new ThirdFragment());
        host(new ClassificationFragment());
        // settle waits until OkHttp has no running call, then runs the posted replies, so both
        // fragments have handled their reply before the checks.
        StandIn.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, count(stars.getView().findViewById(R.id.recyclerView)));
    }

    private static void assertProfile(Intent intent, String id, String fans, String name) {
        assertEquals(FollowDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
        assertEquals(fans, intent.getStringExtra("fans_number"));
        // The head url is derived from the id, for example h103.jpg for id 103.
        assertEquals("http://img.startvshow.com/h" + id + ".jpg", intent.getStringExtra("head_url"));
        assertEquals(name, intent.getStringExtra("name"));
    }

    @Test
    public void followTapsAndFollowCall() throws IOException {
        // getInstance is called with an empty argument, and the list is expected to reach seven
        // rows.
        ClassificationFragment page = host(ClassificationFragment.getInstance(""));
        RecyclerView list = page.getView().findViewById(R.id.news_recyclerview);
        StandIn.await(() -> count(list) == 7);
        // Following row 0 adds star 101 to the shared list and removes its row, leaving six. The
        // new row 0 is therefore star 102.
        row(list, 0).findViewById(R.id.tv_follow).performClick();
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals(101, MyFollowActivity.list.get(0).getId());
        assertEquals(6, count(list));
        row(list, 0).performClick();
        assertProfile(started(page.getActivity()), "102", "6234", "陈星辰");
        // tv_right opens the my-follows screen.
        page.getView().findViewById(R.id.tv_right).performClick();
        assertEquals(MyFollowActivity.class.getName(), started(page.getActivity()).getComponent().getClassName());

        try {
            // follow is called directly with id 103 and position 1. The list drops to five, and
            // row 1 then shows the star that moved up.
            page.follow("103", 1);
            StandIn.await(() -> count(list) == 5);
            assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
            assertEquals("周一航", text(row(list, 1), R.id.tv_name));
        } finally {
            // If the server's follow list no longer contains 103, the follow call for 103 is
            // posted again so the star is back on that list. This runs even when the test fails.
            if (!call(new Request.Builder().url(API + "startFollows?type=2")).contains("\"id\":103")) {
                call(new Request.Builder().url(API + "103/follow").post(RequestBody.create(null, "")));
            }
            MyFollowActivity.list.clear();
        }
    }

    /** Sends a request to the stand-in server, as the app's follow call does. */
    private static String call(Request.Builder request) throws IOException {
        // A plain OkHttpClient honours the JVM proxy properties, so it reaches the same server as
        // the app; try-with-resources closes the response.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void myFollowsUnfollowAndOpenProfile() {
        // Two follows are put in the shared list before start so the screen shows them.
        MyFollowActivity.list.add(follow(101, "林小雨", 5000));
        MyFollowActivity.list.add(follow(102, "陈星辰", 6234));
        MyFollowActivity mine = start(MyFollowActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        row(list, 0).findViewById(R.id.tv_unfollow).performClick();
        // Unfollow asks first, with a title naming the star. OK removes the row once the looper
        // has run.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否要取消关注林小雨", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idleFor(0);
        assertEquals(1, count(list));
        row(list, 0).performClick();
        assertProfile(started(mine), "102", "6234", "陈星辰");
        MyFollowActivity.list.clear();
    }

    /**
     * Builds a follow entry using the same head url pattern that assertProfile expects.
     */
    private static MyFollowBeen follow(int id, String name, int fans) {
        MyFollowBeen been = new MyFollowBeen();
        been.setId(id);
        been.setName(name);
        been.setPic("http://img.startvshow.com/h" + id + ".jpg");
        been.setFans_number(fans);
        return been;
    }

    @Test
    public void profileShowsRowsAndWorks() {
        // Profile rows pad each label with spaces so the values line up.
        FollowDetailActivity detail = profile("101", "5000", "林小雨");
        assertEquals("林小雨的资料", text(detail, R.id.tv_title));
        assertEquals("5000关注", text(detail, R.id.tv_fans));
        assertEquals("ID:101", text(detail, R.id.tv_id));
        assertEquals("外文名        Lin Xiaoyu", text(detail, R.id.tv_outside_name));
        assertEquals("民族            汉族", text(detail, R.id.tv_minzu));
        RecyclerView works = detail.findViewById(R.id.recyclerView);
        assertEquals(3, count(works));
        assertEquals("林小雨作品2", text(row(works, 1), R.id.tv_name));
    }

    /** Rule: a profile row whose value is null is hidden; a star without works keeps an empty grid. */
    @Test
    public void profileHidesNullRows() {
        // Star 103 has no outside name or nation but does have an other name and a company. Star
        // 106 is the reverse on those rows and has no works.
        FollowDetailActivity detail = profile("103", "7468", "韩素熙");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_outside_name).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_minzu).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_other_name).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_company).getVisibility());
        assertEquals(3, count(detail.findViewById(R.id.recyclerView)));

        detail = profile("106", "11170", "高远");
        assertEquals(View.GONE, detail.findViewById(R.id.tv_company).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_other_name).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_minzu).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_job).getVisibility());
        assertEquals(0, count(detail.findViewById(R.id.recyclerView)));
    }

    /**
     * The extras mirror those that assertProfile checks, and the wait on tv_name marks the profile
     * reply as bound.
     */
    private static FollowDetailActivity profile(String id, String fans, String name) {
        FollowDetailActivity detail = start(FollowDetailActivity.class, "id", id, "fans_number", fans,
                "head_url", "http://img.startvshow.com/h" + id + ".jpg", "name", name);
        StandIn.await(() -> !text(detail, R.id.tv_name).isEmpty());
        return detail;
    }
}
