/*
 * Drives the login, about, feedback and renovation screens through their field checks under
 * Robolectric. Each test starts a screen with Hosting.start, fills fields with type and clicks. It
 * reads the outcome from ShadowToast, the started intent, isFinishing, the "share_data"
 * preferences or the posted notification. Login reads its code back from the notification the
 * screen posts, so notifiedCode must run after a successful get-code click. Toast records are
 * reset before the clicks under test, so an earlier toast cannot satisfy a later check.
 */
package com.beldador;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.beldador.activity.AboutActivity;
import com.beldador.activity.LoginActivity;
import com.beldador.activity.OpinionActivity;
import com.beldador.renovation.activity.RenovationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.beldador.Hosting.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, about, feedback and renovation booking (J10, J11, J12, J13) and their field checks. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest {
    /**
     * Eleven digits. The invalid cases below drop the last digit to get ten.
     */
    private static final String PHONE = "13800138000";

    @Test
    public void loginWithNotifiedCode() {
        LoginActivity login = start(LoginActivity.class);
        TextView getCode = login.findViewById(R.id.btnGetVerificationCode);
        type(login, R.id.edFillPhone, PHONE);
        getCode.performClick();
        // The countdown starts at 60, and the button stays disabled while it runs.
        assertFalse(getCode.isEnabled());
        assertEquals("60秒后重新获取", getCode.getText().toString());
        // One second of idle time moves the label from 60 to 59, so the label drops by one each
        // second.
        StandIn.idleFor(1000);
        assertEquals("59秒后重新获取", getCode.getText().toString());

        String code = notifiedCode(login);
        type(login, R.id.edVerificationCode, code);
        login.findViewById(R.id.btnLogin).performClick();
        // started idles the main looper first, so any work the login click posted has run before
        // the intent is read.
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
        SharedPreferences prefs = login.getSharedPreferences("share_data", Context.MODE_PRIVATE);
        assertTrue(prefs.getBoolean("isLogin", false));
        assertEquals(PHONE, prefs.getString("userPhone", null));
        assertTrue(login.isFinishing());

        // Sixty more seconds end the countdown and restore the button. The check also shows the
        // countdown keeps running after login has finished the activity.
        StandIn.idleFor(60000);
        assertTrue(getCode.isEnabled());
        assertEquals("获取验证码", getCode.getText().toString());
    }

    /** Rule: the phone must have 11 digits for a code and for login; login needs the notified code. */
    @Test
    public void loginChecksPhoneAndCode() {
        LoginActivity login = start(LoginActivity.class);
        TextView getCode = login.findViewById(R.id.btnGetVerificationCode);
        NotificationManager nm = (NotificationManager) login.getSystemService(Context.NOTIFICATION_SERVICE);
        // Ten digits: the code request is refused with a toast, the button stays enabled and no
        // notification is posted.
        type(login, R.id.edFillPhone, "1380013800");
        getCode.performClick();
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());
        assertTrue(getCode.isEnabled());
        assertEquals(0, shadowOf(nm).size());

        type(login, R.id.edFillPhone, PHONE);
        getCode.performClick();
        String code = notifiedCode(login);
        // Reset so the assertion below sees only the login click's toast.
        ShadowToast.reset();
        // Appending a digit makes a code that differs from the notified one; a wrong code gets the
        // same toast as an incomplete form.
        type(login, R.id.edVerificationCode, code + "1");
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请填写完整登录信息", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // The correct code with a ten-digit phone also fails, so the phone length is checked again
        // at login. No screen is started and the activity stays open.
        type(login, R.id.edFillPhone, "1380013800");
        type(login, R.id.edVerificationCode, code);
        login.findViewById(R.id.btnLogin).performClick();
        assertEquals("请填写完整登录信息", ShadowToast.getTextOfLatestToast());
        assertNull(started(login));
        assertFalse(login.isFinishing());
    }

    @Test
    public void aboutBackCloses() {
        AboutActivity about = start(AboutActivity.class);
        about.findViewById(R.id.img_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void opinionSubmits() {
        OpinionActivity opinion = start(OpinionActivity.class);
        type(opinion, R.id.ed_phone, PHONE);
        type(opinion, R.id.ed_content, "希望多些小户型案例");
        opinion.findViewById(R.id.tv_report).performClick();
        // A successful submit shows its toast and closes the form.
        assertEquals("提交成功,感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(opinion.isFinishing());
    }

    /** Rule: phone then content, blanks count as empty, each with its own toast. */
    @Test
    public void opinionEmptyFieldsToastInOrder() {
        OpinionActivity opinion = start(OpinionActivity.class);
        // With both fields empty, the phone check runs first, so its toast shows.
        submitExpecting(opinion, "电话号码不能为空");
        type(opinion, R.id.ed_content, "建议");
        // Two spaces count as an empty phone even though content is filled.
        type(opinion, R.id.ed_phone, "  ");
        submitExpecting(opinion, "电话号码不能为空");
        // A valid phone with blank content reaches the content check.
        type(opinion, R.id.ed_content, " ");
        type(opinion, R.id.ed_phone, PHONE);
        submitExpecting(opinion, "反馈内容不能为空");
    }

    @Test
    public void renovationSubmits() {
        RenovationActivity booking = start(RenovationActivity.class);
        type(booking, R.id.ed_phone, PHONE);
        type(booking, R.id.ed_content, "北欧");
        type(booking, R.id.ed_areat, "89");
        booking.findViewById(R.id.tv_report).performClick();
        // A booking needs phone, style and area; with all three filled, it toasts and closes.
        assertEquals("提交成功,我们会在稍后联系您", ShadowToast.getTextOfLatestToast());
        assertTrue(booking.isFinishing());
    }

    /** Rule: phone, style, area in that order, blanks count as empty, each with its own toast. */
    @Test
    public void renovationEmptyFieldsToastInOrder() {
        RenovationActivity booking = start(RenovationActivity.class);
        type(booking, R.id.ed_content, "北欧");
        type(booking, R.id.ed_areat, "89");
        // Style and area are filled but the phone is blank, so the phone toast comes first.
        type(booking, R.id.ed_phone, " ");
        submitExpecting(booking, "电话号码不能为空");
        type(booking, R.id.ed_phone, PHONE);
        type(booking, R.id.ed_content, " ");
        // Blank style and empty area give the style toast, so style is checked before area.
        type(booking, R.id.ed_areat, "");
        submitExpecting(booking, "装修风格不能为空");
        type(booking, R.id.ed_content, "北欧");
        // Only the area is left blank here, giving its own toast.
        type(booking, R.id.ed_areat, " ");
        submitExpecting(booking, "建筑面积不能为空");
    }

    /**
     * Clears the recorded toasts, clicks submit and expects exactly this toast as the newest. The
     * form must still be open, because a rejected submit never finishes the screen.
     */
    private static void submitExpecting(Activity form, String toast) {
        ShadowToast.reset();
        form.findViewById(R.id.tv_report).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** The code from the one notification LoginActivity posted ("您的验证码为:" + code). */
    private static String notifiedCode(Activity login) {
        NotificationManager nm = (NotificationManager) login.getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must exist, so a test that requests a code twice would fail
        // here.
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        String text = n.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        // The text must be the fixed prefix followed by 1 to 4 digits. The code returned is
        // whatever follows the prefix; for example, prefix plus 4821 returns "4821".
        assertTrue(text, text.matches("您的验证码为:\\d{1,4}"));
        return text.substring("您的验证码为:".length());
    }
}
