/*
 * Robolectric test that takes SearchActivity through a blank search, clearing the search history
 * through its confirm dialog, and a search padded with spaces, then taps a hot term in a second
 * instance. Along the way it checks the rows of the hot and recent lists, the latest toast,
 * whether the delete icon is clickable and whether each activity is finishing.
 */
package com.beldador.renovation;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.beldador.R;
import com.beldador.renovation.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.beldador.Hosting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J14 SearchActivity. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Test
    public void searchKeepsTermsAndAsksBeforeDeletingHistory() {
        SearchActivity search = start(SearchActivity.class);
        RecyclerView hot = search.findViewById(R.id.recyclerView);
        RecyclerView recent = search.findViewById(R.id.latelyRecyclerView);
        assertEquals(8, count(hot));
        assertEquals("建材品牌排名", text(row(hot, 7), R.id.tv_name));

        ((EditText) search.findViewById(R.id.ed_search)).setText("   ");
        // A keyword of only spaces counts as empty, so the tap must show the toast and leave the
        // activity open.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入关键字", ShadowToast.getTextOfLatestToast());
        assertFalse(search.isFinishing());

        search.findViewById(R.id.img_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否要删除搜索历史", text(dialog.getWindow().getDecorView(), R.id.alertTitle));
        // The title is checked before the positive button is pressed, so the test knows it is
        // answering the delete-history dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks posted to the main looper, so the effects of confirming are in place
        // before the delete icon's clickability is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(search.findViewById(R.id.img_delete).isClickable());

        ((EditText) search.findViewById(R.id.ed_search)).setText(" 吊顶 ");
        search.findViewById(R.id.tv_search).performClick();
        // The recent list shows the term without its surrounding spaces, so the query is trimmed
        // before it is stored.
        assertEquals("吊顶", text(row(recent, 0), R.id.tv_name));
        assertEquals("哦噢,服务器出了点问题...", ShadowToast.getTextOfLatestToast());
        // The search finishes the activity even though the request ends in the expected failure
        // toast.
        assertTrue(search.isFinishing());

        SearchActivity again = start(SearchActivity.class);
        RecyclerView hotAgain = again.findViewById(R.id.recyclerView);
        // In a fresh activity, tapping the second hot term (index 1) makes it the only recent
        // entry and closes the activity.
        row(hotAgain, 1).performClick();
        RecyclerView recentAgain = again.findViewById(R.id.latelyRecyclerView);
        assertEquals(1, count(recentAgain));
        assertEquals("装修案例", text(row(recentAgain, 0), R.id.tv_name));
        assertTrue(again.isFinishing());
    }
}
