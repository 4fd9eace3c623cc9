/*
 * Robolectric tests for a community's notes list and a single note screen, each started with id
 * and title extras after StandIn starts. The list test pages from ten to twelve notes and checks
 * the intent from tapping the last note. The error test primes a 500 reply and checks both the
 * toast and the dialog. The note test waits for three mixed text and image rows.
 */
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import static com.beldador.Hosting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J15 ColumnActivity (a community's notes) and J16 ColumnDetailActivity (one note). */
@RunWith(RobolectricTestRunner.class)
public class ColumnTest {
    @Before
    public void setUp() {
        StandIn.start();
    }

    @Test
    public void communityNotesPageAndOpenDetail() {
        // The title extra is shown as the screen title unchanged.
        ColumnActivity column = start(ColumnActivity.class, "id", "1001", "title", "客厅装修交流");
        assertEquals("客厅装修交流", text(column, R.id.tv_title));
        RecyclerView list = column.findViewById(R.id.recyclerView);
        // Ten rows on the first page and two more after load-more, so row 11 is the second note of
        // page two.
        StandIn.await(() -> count(list) == 10);
        loadMore(list);
        StandIn.await(() -> count(list) == 12);
        assertEquals("我家的客厅改造记1", text(row(list, 0), R.id.tv_title));
        View last = row(list, 11);
        assertEquals("木子", text(last, R.id.tv_user_name));
        last.performClick();
        Intent next = started(column);
        assertEquals(ColumnDetailActivity.class.getName(), next.getComponent().getClassName());
        // The tapped note's id and title travel as the same two extras that the detail screen is
        // started with below.
        assertEquals("2012", next.getStringExtra("id"));
        assertEquals("我家的书房改造记12", next.getStringExtra("title"));
    }

    /** Rule: an error status on the notes takes the failure path: the dialog closes and a toast says so. */
    @Test
    public void errorStatusToasts() throws IOException {
        StandIn.answer(500, "");
        start(ColumnActivity.class, "id", "1001", "title", "客厅装修交流");
        StandIn.await(() -> "请求失败,请稍候再试".equals(ShadowToast.getTextOfLatestToast()));
        // The failure path must also close the loading dialog, which is checked on the latest
        // dialog after the toast has been seen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void noteShowsTextAndImageRows() throws Exception {
        ColumnDetailActivity detail = start(ColumnDetailActivity.class, "id", "2002", "title", "我家的卧室改造记2");
        assertEquals("我家的卧室改造记2", text(detail, R.id.tv_title));
        RecyclerView rows = detail.findViewById(R.id.recyclerView);
        // Text and images share one list in the note's order: text at rows 0 and 2, an image at
        // row 1.
        StandIn.await(() -> count(rows) == 3);
        assertEquals("分享一下卧室的装修过程。", text(row(rows, 0), R.id.tv_content));
        assertEquals("http://img.zxtt.jia.com/n2002_1.jpg", glide(row(rows, 1).findViewById(R.id.img_cover)));
        assertEquals("预算6万。", text(row(rows, 2), R.id.tv_content));
    }
}
