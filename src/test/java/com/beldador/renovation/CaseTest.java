package com.beldador.renovation;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.StandIn;
import com.beldador.renovation.activity.CaseDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J4 cases tab (CaseFragment in MainActivity's pager) and J5 CaseDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class CaseTest {
    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        StandIn.start();
    }

    private void openCasesTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        Fragment cases = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        list = cases.getView().findViewById(R.id.recyclerView);
        StandIn.await(() -> Ui.count(list) > 0);
    }

    @Test
    public void caseRowOpensItsDetail() {
        openCasesTab();
        assertEquals("69平北欧三室两厅", Ui.text(Ui.row(list, 1), R.id.tv_title));
        Ui.row(list, 1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CaseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", next.getStringExtra("id"));
    }

    /** Rule: the first page fills the list, each load-more appends the next page. */
    @Test
    public void loadMoreAppendsNextPage() {
        openCasesTab();
        assertEquals(10, Ui.count(list));
        Ui.scrollToEnd(list);
        StandIn.await(() -> Ui.count(list) == 12);
        assertEquals("60平现代简约两室一厅", Ui.text(Ui.row(list, 0), R.id.tv_title));
        assertEquals("159平美式别墅", Ui.text(Ui.row(list, 11), R.id.tv_title));
    }

    @Test
    public void detailShowsTheCase() throws Exception {
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class,
                new Intent().putExtra("id", "1002")).setup().get();
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        StandIn.await(() -> Ui.count(rows) == 3);
        assertEquals("69平北欧三室两厅", Ui.text(detail.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("69㎡", Ui.text(detail.getWindow().getDecorView(), R.id.tv_info_1));
        assertEquals("北欧", Ui.text(detail.getWindow().getDecorView(), R.id.tv_info_2));
        assertEquals("三室两厅", Ui.text(detail.getWindow().getDecorView(), R.id.tv_info_3));
        assertEquals("10万", Ui.text(detail.getWindow().getDecorView(), R.id.tv_info_4));
        assertEquals("北欧，明亮通透。", Ui.text(Ui.row(rows, 0), R.id.tv_introduction));
        assertEquals("http://img.zxtt.jia.com/c1002_2d.jpg", Ui.image(Ui.row(rows, 0).findViewById(R.id.img_2d)));
        assertEquals("卫生间", Ui.text(Ui.row(rows, 2), R.id.tv_name));
        assertEquals("北欧效果", Ui.text(Ui.row(rows, 2), R.id.tv_content));
        assertEquals("http://img.zxtt.jia.com/c1002_2.jpg", Ui.image(Ui.row(rows, 2).findViewById(R.id.img_cover)));
    }

    /** Rule: an unknown case id takes the failure path: the loading dialog closes and a toast says so. */
    @Test
    public void unknownCaseToasts() {
        CaseDetailActivity detail = Robolectric.buildActivity(CaseDetailActivity.class,
                new Intent().putExtra("id", "999")).setup().get();
        StandIn.await(() -> "请求失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", Ui.text(detail.getWindow().getDecorView(), R.id.tv_title));
    }
}
