/*
 * Robolectric tests for the renovation picture screens: the photo-sets grid in MainActivity's
 * pager, the picture detail pager and the two-tab EffectFragment, with StandIn started before each
 * test. Grids are reached through grid, which takes a fragment out of a FragmentPagerAdapter by
 * index and reads its list. Success tests wait for row counts. Failure tests prime StandIn with an
 * empty image list or an error status and wait for the dialog to close or for the toast to appear.
 */
package com.beldador.renovation;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.StandIn;
import com.beldador.renovation.activity.EffectDetailActivity;
import com.beldador.renovation.fragment.EffectFragment;
import com.beldador.renovation.fragment.EffectSubclassFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.beldador.Hosting.*;
import static org.junit.Assert.assertEquals;

/** J6 photo-sets tab (EffectSubclassFragment in MainActivity's pager), J7 EffectDetailActivity, J8 EffectFragment. */
@RunWith(RobolectricTestRunner.class)
public class EffectTest {
    @Before
    public void setUp() {
        StandIn.start();
    }

    /**
     * The i-th fragment's view must already exist, or getView returns null and the lookup fails.
     */
    private static RecyclerView grid(FragmentPagerAdapter pages, int i) {
        return pages.getItem(i).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void photoSetsTabPagesAndOpensDetail() {
        MainActivity main = start(MainActivity.class);
        // Index 2 of the main pager is the photo-sets grid.
        RecyclerView list = grid((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter(), 2);
        StandIn.await(() -> count(list) == 10);
        loadMore(list);
        // Ten rows and then eleven: the second page brings one set, and row 10 is that set.
        StandIn.await(() -> count(list) == 11);
        View last = row(list, 10);
        assertEquals("新中式餐厅套图", text(last, R.id.tv_other));
        last.performClick();
        Intent next = started(main);
        assertEquals(EffectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3111", next.getStringExtra("id"));
    }

    @Test
    public void detailPagesThePicturesImages() throws Exception {
        EffectDetailActivity detail = start(EffectDetailActivity.class, "id", "3102");
        ViewPager photos = detail.findViewById(R.id.photoView);
        StandIn.await(() -> photos.getAdapter() != null);
        assertEquals(3, photos.getAdapter().getCount());
        // With smooth scrolling off, the pager jumps straight to item 2; forcing layout positions
        // the pages before their edges are compared.
        photos.setCurrentItem(2, false);
        layout(photos);
        ImageView page = null;
        // The page whose left edge equals the scroll offset is the one on screen; the loop finds
        // it by position because a child's index need not match its item index.
        for (int i = 0; i < photos.getChildCount(); i++) {
            if (photos.getChildAt(i).getLeft() == photos.getScrollX()) {
                page = (ImageView) photos.getChildAt(i);
            }
        }
        assertEquals("http://img.zxtt.jia.com/p3102_3.jpg", glide(page));
    }

    /** Rule: an unknown picture id takes the failure path (toast). */
    @Test
    public void unknownPictureToasts() {
        start(EffectDetailActivity.class, "id", "9999");
        StandIn.await(() -> "请求失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Rule: a detail with no images closes the loading dialog; an error status on the list toasts. */
    @Test
    public void emptyAndErrorRepliesEndTheWait() throws IOException {
        // An empty img_list leaves nothing to page, so the only visible outcome is the loading
        // dialog closing; the dialog is captured right after start so that the wait watches this
        // one.
        StandIn.answer(200, "{\"img_list\":[]}");
        start(EffectDetailActivity.class, "id", "3102");
        Dialog loading = ShadowDialog.getLatestDialog();
        StandIn.await(() -> !loading.isShowing());
        StandIn.answer(500, "");
        host(EffectSubclassFragment.getInstance("http://zxtt.jia.com/picture/v2/multi/search"));
        StandIn.await(() -> "请求失败,请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void effectTabsShowSingleAndMultiPictures() {
        EffectFragment effect = host(new EffectFragment());
        View root = effect.getView();
        ViewPager pager = root.findViewById(R.id.viewpage);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals("美图", tabs(root).get(0));
        // Selecting tab 1 must move the pager to item 1.
        tab(root, 1);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("套图", tabs(root).get(1));
        // Layout is forced so the pager builds both pages before their grids are read.
        layout(pager);
        // Both tabs load ten rows, and their first labels end in 美图 and 套图, matching the two tab
        // titles.
        StandIn.await(() -> count(grid(pages, 0)) == 10 && count(grid(pages, 1)) == 10);
        assertEquals("现代简约客厅美图", text(row(grid(pages, 0), 0), R.id.tv_other));
        assertEquals("现代简约客厅套图", text(row(grid(pages, 1), 0), R.id.tv_other));
        RecyclerView again = restoredList(root, 1);
        StandIn.await(() -> count(again) == 10);
        keepsTabs(effect);
    }
}
