/*
 * Robolectric tests for the renovation case list inside MainActivity's pager and for the case
 * detail screen, with StandIn started before each test. The list tests call openCasesTab first,
 * which leaves the main activity and the case list in fields for the test body. Success tests wait
 * for rows to load. Error tests prime StandIn with a status and body and then wait for the failure
 * toast. The detail tests start CaseDetailActivity directly with a case id extra.
 */
package com.beldador.renovation;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.StandIn;
import com.beldador.renovation.activity.CaseDetailActivity;
import com.beldador.renovation.fragment.CaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.beldador.Hosting.*;
import static org.junit.Assert.assertEquals;

/** J4 cases tab (CaseFragment in MainActivity's pager) and J5 CaseDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class CaseTest {
    /**
     * Set by openCasesTab and read by the tests that call it; null until then.
     */
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        StandIn.start();
    }

    private void openCasesTab() {
        main = start(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.view_pager);
        // Page 1 of the main pager holds the case list, reached through the adapter's getItem to
        // get at its view.
        Fragment cases = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        list = cases.getView().findViewById(R.id.recyclerView);
        // Returns once the list has at least one row, so callers can count and tap rows.
        StandIn.await(() -> count(list) > 0);
    }

    @Test
    public void caseRowOpensItsDetail() {
        openCasesTab();
        assertEquals("69平北欧三室两厅", text(row(list, 1), R.id.tv_title));
        // Row 1 is case 1002, and its click passes that id as a string extra, the same id the
        // detail test starts from.
        row(list, 1).performClick();
        Intent next = started(main);
        assertEquals(CaseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("id"));
    }

    /** Rule: the first page fills the list, each load-more appends the next page. */
    @Test
    public void loadMoreAppendsNextPage() {
        openCasesTab();
        // The first page holds 10 rows and load-more brings the total to 12, so the second page
        // holds 2 and row 11 is its last.
        assertEquals(10, count(list));
        loadMore(list);
        StandIn.await(() -> count(list) == 12);
        assertEquals("60平现代简约两室一厅", text(row(list, 0), R.id.tv_title));
        assertEquals("159平美式别墅", text(row(list, 11), R.id.tv_title));
    }

    @Test
    public void detailShowsTheCase() throws Exception {
        CaseDetailActivity detail = start(CaseDetailActivity.class, "id", "1002");
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // Three rows are expected: the first holds the introduction and 2D image, and the third
        // holds a room name, its text and a cover image.
        StandIn.await(() -> count(rows) == 3);
        assertEquals("69平北欧三室两厅", text(detail, R.id.tv_title));
        assertEquals("69㎡", text(detail, R.id.tv_info_1));
        assertEquals("北欧", text(detail, R.id.tv_info_2));
        assertEquals("三室两厅", text(detail, R.id.tv_info_3));
        assertEquals("10万", text(detail, R.id.tv_info_4));
        assertEquals("北欧，明亮通透。", text(row(rows, 0), R.id.tv_introduction));
        assertEquals("http://img.zxtt.jia.com/c1002_2d.jpg", glide(row(rows, 0).findViewById(R.id.img_2d)));
        assertEquals("卫生间", text(row(rows, 2), R.id.tv_name));
        assertEquals("北欧效果", text(row(rows, 2), R.id.tv_content));
        assertEquals("http://img.zxtt.jia.com/c1002_2.jpg", glide(row(rows, 2).findViewById(R.id.img_cover)));
    }

    /** Rule: an error status on the case list takes the failure path (toast). */
    @Test
    public void listErrorStatusToasts() throws IOException {
        // A 500 status with an empty body must end in a toast. This list's toast text differs by
        // one character from the detail screen's text, so each test matches its own.
        StandIn.answer(500, "");
        host(new CaseFragment());
        StandIn.await(() -> "请求失败,请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Rule: a case with no style shows the rest of the case. */
    @Test
    public void caseWithoutStyleShowsTheRest() throws IOException {
        // The body has an empty decorate_style_list and one house image; the title must still
        // show, and the style field, info 2, stays empty.
        StandIn.answer(200, "{\"title\":\"小户型\",\"decorate_style_list\":[],"
                + "\"house_image_info_list\":[{\"image_url\":\"http://img.zxtt.jia.com/x.jpg\"}]}");
        CaseDetailActivity detail = start(CaseDetailActivity.class, "id", "1002");
        StandIn.settle();
        assertEquals("小户型", text(detail, R.id.tv_title));
        assertEquals("", text(detail, R.id.tv_info_2));
    }

    /** Rule: an unknown case id takes the failure path: the loading dialog closes and a toast says so. */
    @Test
    public void unknownCaseToasts() {
        // The failure must leave the title empty as well as show the toast.
        CaseDetailActivity detail = start(CaseDetailActivity.class, "id", "999");
        StandIn.await(() -> "请求失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(detail, R.id.tv_title));
    }
}
