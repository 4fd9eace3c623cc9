package com.beldador.renovation;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.StandIn;
import com.beldador.renovation.activity.EffectDetailActivity;
import com.beldador.renovation.fragment.EffectFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J6 photo-sets tab (EffectSubclassFragment in MainActivity's pager), J7 EffectDetailActivity, J8 EffectFragment. */
@RunWith(RobolectricTestRunner.class)
public class EffectTest {
    @Before
    public void setUp() {
        StandIn.start();
    }

    private static RecyclerView grid(FragmentPagerAdapter pages, int i) {
        return pages.getItem(i).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void photoSetsTabPagesAndOpensDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = grid((FragmentPagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter(), 2);
        StandIn.await(() -> Ui.count(list) == 10);
        Ui.scrollToEnd(list);
        StandIn.await(() -> Ui.count(list) == 11);
        View last = Ui.row(list, 10);
        assertEquals("新中式餐厅套图", Ui.text(last, R.id.tv_other));
        last.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(EffectDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3111", next.getStringExtra("id"));
    }

    @Test
    public void detailPagesThePicturesImages() throws Exception {
        EffectDetailActivity detail = Robolectric.buildActivity(EffectDetailActivity.class,
                new Intent().putExtra("id", "3102")).setup().get();
        ViewPager photos = detail.findViewById(R.id.photoView);
        StandIn.await(() -> photos.getAdapter() != null);
        assertEquals(3, photos.getAdapter().getCount());
        photos.setCurrentItem(2, false);
        Ui.layout(photos);
        ImageView page = null;
        for (int i = 0; i < photos.getChildCount(); i++) {
            if (photos.getChildAt(i).getLeft() == photos.getScrollX()) {
                page = (ImageView) photos.getChildAt(i);
            }
        }
        assertEquals("http://img.zxtt.jia.com/p3102_3.jpg", Ui.image(page));
    }

    /** Rule: an unknown picture id takes the failure path (toast). */
    @Test
    public void unknownPictureToasts() {
        Robolectric.buildActivity(EffectDetailActivity.class, new Intent().putExtra("id", "9999")).setup();
        StandIn.await(() -> "请求失败,请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void effectTabsShowSingleAndMultiPictures() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new EffectFragment()).commitNow();
        ViewPager pager = host.findViewById(R.id.viewpage);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        ViewGroup tabs = (ViewGroup) ((ViewGroup) host.findViewById(R.id.tablayout)).getChildAt(0);
        assertEquals("美图", ((TextView) tabs.getChildAt(0)).getText().toString());
        tabs.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("套图", ((TextView) tabs.getChildAt(1)).getText().toString());
        Ui.layout(pager);
        StandIn.await(() -> Ui.count(grid(pages, 0)) == 10 && Ui.count(grid(pages, 1)) == 10);
        assertEquals("现代简约客厅美图", Ui.text(Ui.row(grid(pages, 0), 0), R.id.tv_other));
        assertEquals("现代简约客厅套图", Ui.text(Ui.row(grid(pages, 1), 0), R.id.tv_other));
    }
}
