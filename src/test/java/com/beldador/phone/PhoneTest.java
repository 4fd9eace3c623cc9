/*
 * Robolectric tests that walk the phone repair screens: model list, project list, order form,
 * coupon list, message list, order detail and report. Each screen is started straight from an
 * Intent through the local start helper, and the intent that a click launches is read back with
 * started. The order form and the order detail share the static ConfirmationOrdersActivity.mList,
 * so the list is cleared before each test and its contents are asserted directly. Toasts and
 * dialogs are read from Robolectric's shadows, and the report test idles the clock with
 * StandIn.idleFor to see a delayed toast.
 */
package com.beldador.phone;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beldador.MainActivity;
import com.beldador.R;
import com.beldador.StandIn;
import com.beldador.phone.been.OrderBeen;
import com.beldador.utils.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.beldador.Hosting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The phone repair screens (J42-J48); their data is the screens' own, no server. */
@RunWith(RobolectricTestRunner.class)
public class PhoneTest {

    /**
     * The list outlives each activity, so clearing it keeps orders added by one test out of
     * another test's size checks.
     */
    @Before
    public void clearOrders() {
        // Static list shared by ConfirmationOrdersActivity and OrderDetailActivity.
        ConfirmationOrdersActivity.mList.clear();
    }

    @Test
    public void modelTapOpensProjectsOfTheCategory() {
        // Position 3 is the category, and it must come back unchanged in the project screen's
        // intent whichever model row is tapped.
        Activity a = start(ChoseModelActivity.class, new Intent().putExtra("position", 3));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(13, count(list));
        assertEquals("iphone 7", text(row(list, 4), R.id.tv_name));
        row(list, 4).performClick();
        Intent next = started(a);
        assertEquals(ChoseProjectActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("iphone 7", next.getStringExtra("title"));
        assertEquals(3, next.getIntExtra("position", 0));
    }

    @Test
    public void projectsFollowTheCategoryAndTapOpensTheOrderForm() {
        // Position 8 selects a category with two repairs, and the title extra only labels the
        // screen.
        Activity a = start(ChoseProjectActivity.class,
                new Intent().putExtra("title", "iphone 7").putExtra("position", 8));
        assertEquals("iphone 7", text(a, R.id.tv_title));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("更换摄像头模组", "更换摄像头镜片"), names(list));
        // The second repair has a zero-day warranty, and the label text is compared whole.
        assertEquals("保修期0天", text(row(list, 1), R.id.tv_date));
        row(list, 1).performClick();
        Intent next = started(a);
        assertEquals(ConfirmationOrdersActivity.class.getName(), next.getComponent().getClassName());
        // The order name is the model title followed directly by the repair name with no
        // separator, and the price is passed already formatted.
        assertEquals("iphone 7更换摄像头镜片", next.getStringExtra("name"));
        assertEquals("适用于摄像头镜片磨损", next.getStringExtra("content"));
        assertEquals("¥ 160", next.getStringExtra("money"));

        // Another category lists its own repairs only.
        Activity other = start(ChoseProjectActivity.class,
                new Intent().putExtra("title", "iphone 7").putExtra("position", 5));
        assertEquals(Arrays.asList("更换开机排线"), names((RecyclerView) other.findViewById(R.id.recyclerView)));
    }

    @Test
    public void orderSubmitStoresTheOrderAndOpensMain() {
        // orderForm supplies the name, content and money extras; the form shows the name and the
        // money and keeps the content for the stored order.
        ConfirmationOrdersActivity a = orderForm();
        assertEquals("iphone 7更换电池", text(a, R.id.tv_phone_model));
        assertEquals("¥ 168", text(a, R.id.tv_meney));
        // All four fields are filled, so none of the empty-field toasts can fire.
        type(a, R.id.ed_name, "张三");
        type(a, R.id.ed_phone, "13800000000");
        type(a, R.id.ed_pleace, "北京路1号");
        type(a, R.id.ed_describe, "不能充电");
        a.findViewById(R.id.tv_comit).performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The submit appends exactly one OrderBeen, built from the typed fields plus the name and
        // content extras; the price is not among the fields checked.
        assertEquals(1, ConfirmationOrdersActivity.mList.size());
        OrderBeen order = ConfirmationOrdersActivity.mList.get(0);
        assertEquals("张三", order.getName());
        assertEquals("iphone 7更换电池", order.getPhoneModel());
        assertEquals("适用于无法充电/续航时间短/膨胀", order.getContent());
        assertEquals("13800000000", order.getCallPhone());
        assertEquals("北京路1号", order.getPlace());
        Intent next = started(a);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The exact flag value is compared, so MainActivity must be started with new-task and
        // clear-task and no other flag.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void orderFormAsksForEachEmptyFieldInTurn() {
        ConfirmationOrdersActivity a = orderForm();
        // The two arrays pair by index: toasts[i] is the message for an empty fields[i], in the
        // order the form checks the fields.
        int[] fields = {R.id.ed_name, R.id.ed_phone, R.id.ed_pleace, R.id.ed_describe};
        String[] toasts = {"请填写姓名", "请填写联系电话", "请填写上门地址", "请填写问题描述"};
        // Each pass clicks submit, expects the toast for the first empty field, then fills that
        // field with x, so the next pass moves on to the following field.
        for (int i = 0; i < fields.length; i++) {
            // Fields before i are filled, field i and the later ones are empty.
            a.findViewById(R.id.tv_comit).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            // A rejected submit must neither store an order nor start any activity.
            assertTrue(ConfirmationOrdersActivity.mList.isEmpty());
            assertNull(started(a));
            type(a, fields[i], "x");
        }
    }

    @Test
    public void couponIsClaimedOnceAndRowOpensTheQrCode() {
        // The title extra is echoed into the screen's title view.
        Activity a = start(CouPonActivity.class, new Intent().putExtra("title", "优惠券"));
        assertEquals("优惠券", text(a, R.id.tv_title));
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList("109元全场通用", "52元全场通用"), names(list));
        TextView claim = row(list, 0).findViewById(R.id.tv_is_use);
        assertEquals("领取", claim.getText().toString());
        // The first click on the claim label toasts success and relabels it, and a second click
        // toasts the once-only message instead; a toast count of 2 shows that each click showed
        // exactly one toast.
        claim.performClick();
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已领取", claim.getText().toString());
        claim.performClick();
        assertEquals("已领取成功,每个人只能领取一次", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
        // Claiming row 0 leaves row 1's label at its starting value, so claim state is kept per
        // row.
        assertEquals("领取", text(row(list, 1), R.id.tv_is_use));
        // A click on the row itself, not on its claim label, opens the QR code screen.
        row(list, 1).performClick();
        Intent next = started(a);
        assertEquals(QRcodeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void messageShowsTheWelcome() {
        Activity a = start(MessageActivity.class, new Intent());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(1, count(list));
        assertEquals("亲爱的用户,欢迎来到诚信手机维修宝.它能够提供精诚服务,用我们的信心保证.",
                text(row(list, 0), R.id.tv_content));
    }

    @Test
    public void orderDetailShowsTheOrderAndCancelRemovesIt() {
        // Two orders are stored and the detail opens the second at position 1, so cancel has to
        // remove index 1 and keep the first.
        OrderBeen first = order("李四", "iphone 8更换扬声器");
        OrderBeen second = order("张三", "iphone X更换电池");
        ConfirmationOrdersActivity.mList.addAll(Arrays.asList(first, second));
        Activity a = start(OrderDetailActivity.class,
                new Intent().putExtra("orderBeen", second).putExtra("position", 1));
        // Reading from the decor view finds the fields anywhere in the window.
        View v = a.getWindow().getDecorView();
        assertEquals("张三", text(v, R.id.tv_name));
        assertEquals("iphone X更换电池", text(v, R.id.tv_phone_model));
        assertEquals("适用于iphone X更换电池", text(v, R.id.tv_content));
        assertEquals("张三", text(v, R.id.tv_contacts));
        assertEquals("139张三", text(v, R.id.tv_phone_number));
        assertEquals("张三的地址", text(v, R.id.tv_place));
        // After cancel the size drops from 2 to 1, the remaining order is the first one, and the
        // screen is finishing.
        a.findViewById(R.id.tv_cancle_order).performClick();
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ConfirmationOrdersActivity.mList.size());
        assertEquals("李四", ConfirmationOrdersActivity.mList.get(0).getName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void reportShowsLoadingClosesAndToastsAfterASecond() {
        Activity a = start(ReportActivity.class, new Intent());
        assertNull(ShadowDialog.getLatestDialog());
        // The click creates a LoadingDialog and finishes the activity; once the click returns, the
        // dialog is no longer showing and no toast has appeared yet.
        a.findViewById(R.id.btn_commit).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(a.isFinishing());
        assertEquals(0, ShadowToast.shownToastCount());
        // Idling for 1000 ms lets the delayed toast fire, and exactly one appears.
        StandIn.idleFor(1000);
        assertEquals(1, ShadowToast.shownToastCount());
        // utilcode's toast carries its text in a custom view.
        assertEquals("已提交系统审核！", text(ShadowToast.getLatestToast().getView(), android.R.id.message));
    }

    /**
     * Sets the class on the given Intent, builds the activity from it and runs it through setup,
     * so its views and lists exist before the test reads them.
     */
    private static <T extends Activity> T start(Class<T> type, Intent extras) {
        return Robolectric.buildActivity(type,
                extras.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /**
     * Opens the order form for one battery repair with its description and price, as the project
     * screen sends them.
     */
    private static ConfirmationOrdersActivity orderForm() {
        return start(ConfirmationOrdersActivity.class, new Intent().putExtra("name", "iphone 7更换电池")
                .putExtra("content", "适用于无法充电/续航时间短/膨胀").putExtra("money", "¥ 168"));
    }

    /**
     * For name N and model M, content is 适用于M, phone is 139N and place is N的地址, so the detail
     * asserts can be written from the two inputs alone.
     */
    private static OrderBeen order(String name, String model) {
        OrderBeen o = new OrderBeen();
        o.setName(name);
        o.setPhoneModel(model);
        o.setContent("适用于" + model);
        o.setCallPhone("139" + name);
        o.setPlace(name + "的地址");
        return o;
    }

    /**
     * Collects tv_name from each row in adapter order, so whole lists can be compared and a
     * missing or extra row shows up in the diff.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            out.add(text(row(list, i), R.id.tv_name));
        }
        return out;
    }
}
