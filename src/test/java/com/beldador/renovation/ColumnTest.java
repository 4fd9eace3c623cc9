package com.beldador.renovation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.beldador.R;
import com.beldador.StandIn;
import com.beldador.renovation.activity.ColumnActivity;
import com.beldador.renovation.activity.ColumnDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J15 ColumnActivity (a community's notes) and J16 ColumnDetailActivity (one note). */
@RunWith(RobolectricTestRunner.class)
public class ColumnTest {
    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void communityNotesPageAndOpenDetail() {
        ColumnActivity column = Robolectric.buildActivity(ColumnActivity.class,
                new Intent().putExtra("id", "1001").putExtra("title", "客厅装修交流")).setup().get();
        assertEquals("客厅装修交流", Ui.text(column.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = column.findViewById(R.id.recyclerView);
        StandIn.await(() -> Ui.count(list) == 10);
        Ui.scrollToEnd(list);
        StandIn.await(() -> Ui.count(list) == 12);
        assertEquals("我家的客厅改造记1", Ui.text(Ui.row(list, 0), R.id.tv_title));
        View last = Ui.row(list, 11);
        assertEquals("木子", Ui.text(last, R.id.tv_user_name));
        last.performClick();
        Intent next = shadowOf(column).getNextStartedActivity();
        assertEquals(ColumnDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2012", next.getStringExtra("id"));
        assertEquals("我家的书房改造记12", next.getStringExtra("title"));
    }

    @Test
    public void noteShowsTextAndImageRows() throws Exception {
        ColumnDetailActivity detail = Robolectric.buildActivity(ColumnDetailActivity.class,
                new Intent().putExtra("id", "2002").putExtra("title", "我家的卧室改造记2")).setup().get();
        assertEquals("我家的卧室改造记2", Ui.text(detail.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        StandIn.await(() -> Ui.count(rows) == 3);
        assertEquals("分享一下卧室的装修过程。", Ui.text(Ui.row(rows, 0), R.id.tv_content));
        assertEquals("http://img.zxtt.jia.com/n2002_1.jpg", Ui.image(Ui.row(rows, 1).findViewById(R.id.img_cover)));
        assertEquals("预算6万。", Ui.text(Ui.row(rows, 2), R.id.tv_content));
    }
}
