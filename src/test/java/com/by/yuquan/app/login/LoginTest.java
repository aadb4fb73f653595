/*
 * Walks through the login gate, the mobile login screen, the region picker and the inviter page,
 * against a TestBackend that each test starts and that tearDown stops. Screens are built with
 * Robolectric. started() turns the next started intent into a live activity, and results go back
 * through receiveResult, as the system would deliver them. Logging in is judged by what is saved
 * in SharedPreferences: TOKEN, MOBILE and the USERINFO JSON. The tests call pause() between taps
 * on the same screen.
 */
package com.by.yuquan.app.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.base.zxing.android.CaptureActivity;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.by.yuquan.app.setting.Screens.pause;
import static com.by.yuquan.app.setting.Screens.click;
import static com.by.yuquan.app.setting.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in by mobile and SMS code from the login gate, binding a mobile, the country code and the inviter. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Used where a first login is needed. A first login shows the invite row, and binding moves
     * the logged-in user to this mobile.
     */
    private static final String NEW_MOBILE = "13900000009";
    private Application app;
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test gets a fresh backend, so codes and logins do not carry over from one test to
        // the next.
        backend = TestBackend.start(app);
    }

    @After
    public void tearDown() {
        // Pending main-thread work runs while the backend still answers, before backend.stop() is
        // called.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /**
     * The cast to TextView also covers EditText fields, since EditText extends TextView.
     */
    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /**
     * getNextStartedActivity() takes the intent off the queue, so each started screen can be
     * opened only once. The activity is built with that same intent, so it receives the extras. If
     * nothing was started, the intent is null and this throws.
     */
    static <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String token() {
        // Returns "" when no token is stored, which is how the tests detect a logged-out state.
        return String.valueOf(SharedPreferencesUtils.get(RuntimeEnvironment.getApplication(), "TOKEN", ""));
    }

    /** Types the mobile, asks for the SMS code and types the code the server sent. */
    private void smsCode(MyLoginMobileActivity screen, String mobile) {
        // The mobile must be valid. Tapping for a code starts the countdown at "60S", and the test
        // polls the backend until it holds a "login" code for this mobile before typing that code
        // in.
        pause();
        type(screen, R.id.et_account, mobile);
        click(screen.findViewById(R.id.tv_verification_code));
        assertEquals("60S", text(screen, R.id.tv_verification_code));
        waitFor(() -> backend.smsCode(mobile, "login") != null);
        type(screen, R.id.et_verification_code, backend.smsCode(mobile, "login"));
    }

    private MyLoginMobileActivity openFromTheGate() {
        // Until the agreement box is ticked, phone login only shows a toast and starts nothing.
        // Tapping the agreement text ticks cb_login_check.
        MyLoginSelectActivity gate = Robolectric.buildActivity(MyLoginSelectActivity.class).setup().get();
        click(gate.findViewById(R.id.rl_phone_login));
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gate).getNextStartedActivity());
        pause();
        click(gate.findViewById(R.id.tv_login_check));
        assertTrue(((CheckBox) gate.findViewById(R.id.cb_login_check)).isChecked());
        pause();
        click(gate.findViewById(R.id.rl_phone_login));
        return started(gate, MyLoginMobileActivity.class);
    }

    @Test
    public void newUserLogsInBySmsCodeFromTheLoginGate() {
        MyLoginMobileActivity screen = openFromTheGate();
        assertEquals(View.GONE, screen.findViewById(R.id.ll_invite).getVisibility());
        smsCode(screen, NEW_MOBILE);
        // A new mobile may give an inviter.
        waitFor(() -> screen.findViewById(R.id.ll_invite).getVisibility() == View.VISIBLE);
        click(screen.findViewById(R.id.rl_go_next));
        // The screen finishing marks a successful login. Only after that are the token, the mobile
        // and the user JSON checked.
        waitFor(screen::isFinishing);
        assertFalse(token().isEmpty());
        assertEquals(NEW_MOBILE, SharedPreferencesUtils.get(app, "MOBILE", ""));
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("\"mobile\":\"" + NEW_MOBILE + "\""));
        // Back at the gate, which closes once logged in.
        MyLoginSelectActivity gate = Robolectric.buildActivity(MyLoginSelectActivity.class).setup().get();
        // A gate built after login finishes at once, because a token is now stored.
        assertTrue(gate.isFinishing());
    }

    @Test
    public void wrongInputKeepsTheUserLoggedOut() {
        MyLoginMobileActivity screen = Robolectric.buildActivity(MyLoginMobileActivity.class).setup().get();
        // A seven-digit mobile is refused on the screen itself: a toast appears and the button
        // keeps "获取验证码" (get code), with no countdown.
        type(screen, R.id.et_account, "1380000");
        click(screen.findViewById(R.id.tv_verification_code));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(screen, R.id.tv_verification_code));

        smsCode(screen, "13800000001");
        // An empty code is refused at once with "验证码错误". "000000" is refused with "验证码错误或已过期",
        // which the test waits for, along with the progress dialog closing; the user stays logged
        // out.
        type(screen, R.id.et_verification_code, "");
        pause();
        click(screen.findViewById(R.id.rl_go_next));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_verification_code, "000000");
        pause();
        click(screen.findViewById(R.id.rl_go_next));
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        // This assumes a dialog was shown while the code was being checked. Otherwise
        // getLatestDialog() is null.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
        assertEquals("", token());
    }

    @Test
    public void loggedInUserBindsAnotherMobile() {
        backend.login("13800000001");
        // The user is logged in first. isBind makes the screen bind a mobile, and isAllowJump adds
        // "跳过" (skip) to the title bar.
        Intent intent = new Intent(app, MyLoginMobileActivity.class).putExtra("isBind", true).putExtra("isAllowJump", true);
        MyLoginMobileActivity screen = Robolectric.buildActivity(MyLoginMobileActivity.class, intent).setup().get();
        assertEquals("跳过", text(screen, R.id.right_text));
        smsCode(screen, NEW_MOBILE);
        click(screen.findViewById(R.id.rl_go_next));
        waitFor(() -> NEW_MOBILE.equals(SharedPreferencesUtils.get(app, "MOBILE", "")));
        assertTrue(screen.isFinishing());
        // The uid stays 1001 while MOBILE changes, so the same user was rebound rather than a new
        // one created.
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("\"uid\":\"1001\""));
    }

    @Test
    public void countryCodeIsPickedFromTheRegionList() {
        MyLoginMobileActivity screen = Robolectric.buildActivity(MyLoginMobileActivity.class).setup().get();
        assertEquals("+86", text(screen, R.id.tv_account_before));
        click(screen.findViewById(R.id.ll_select_region));
        // The for-result intent is captured before started() takes it off the queue, because
        // receiveResult needs this exact intent to match the request.
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        MySelectRegionActivity regions = started(screen, MySelectRegionActivity.class);
        ListView list = regions.findViewById(R.id.lv_region);
        // populateItems() fills the list without a layout pass, so getItemAtPosition and
        // performItemClick work. Item 1 reads "中国香港  +852", with two spaces before the code.
        shadowOf(list).populateItems();
        assertEquals("中国香港  +852", list.getItemAtPosition(1));
        shadowOf(list).performItemClick(1);
        assertTrue(regions.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(regions).getResultCode());
        // Feeding the region screen's result back changes the prefix from +86 to +852.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(regions).getResultIntent());
        assertEquals("+852", text(screen, R.id.tv_account_before));
    }

    @Test
    public void inviterPageLogsInWithTheInviteCode() {
        MyLoginMobileActivity screen = Robolectric.buildActivity(MyLoginMobileActivity.class).setup().get();
        smsCode(screen, NEW_MOBILE);
        // With an invite code typed, the next tap opens the inviter page instead of logging in.
        // That page shows the code and the prefixed mobile.
        type(screen, R.id.et_invitation_code, "YQ1002");
        click(screen.findViewById(R.id.rl_go_next));
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        MyInviterDetailActivity inviter = started(screen, MyInviterDetailActivity.class);
        assertEquals("YQ1002", text(inviter, R.id.tv_invite_code));
        assertEquals("+86 " + NEW_MOBILE, text(inviter, R.id.tv_mobile));

        click(inviter.findViewById(R.id.btn_confirm));
        waitFor(inviter::isFinishing);
        // The inviter page finishes with LOGIN_SUCCED_BACK and the referrer saved. Feeding that
        // code back closes the login screen as well.
        assertEquals(MyLoginMobileActivity.LOGIN_SUCCED_BACK, shadowOf(inviter).getResultCode());
        assertFalse(token().isEmpty());
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("\"referrer\":\"YQ1002\""));
        shadowOf(screen).receiveResult(asked, MyLoginMobileActivity.LOGIN_SUCCED_BACK, null);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anUnknownInviteCodeIsRefused() {
        MyLoginMobileActivity screen = Robolectric.buildActivity(MyLoginMobileActivity.class).setup().get();
        smsCode(screen, NEW_MOBILE);
        // An unknown code gets the toast "邀请码不存在". The inviter page stays open and no token is
        // saved.
        type(screen, R.id.et_invitation_code, "NOBODY");
        click(screen.findViewById(R.id.rl_go_next));
        MyInviterDetailActivity inviter = started(screen, MyInviterDetailActivity.class);
        click(inviter.findViewById(R.id.btn_confirm));
        waitFor(() -> "邀请码不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(inviter.isFinishing());
        assertEquals("", token());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scannedInviteCodeFillsTheField() throws Exception {
        MyLoginMobileActivity screen = Robolectric.buildActivity(MyLoginMobileActivity.class).setup().get();
        // Camera permission is granted first, so tapping scan starts CaptureActivity directly.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        click(screen.findViewById(R.id.iv_scan));
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), asked.getComponent().getClassName());
        Intent scanned = CaptureActivityTest.scan("YQ1001");
        // The scan screen's result intent is handed back, and the invitation field then fills with
        // the decoded text.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, scanned);
        waitFor(() -> "YQ1001".equals(text(screen, R.id.et_invitation_code)));
    }

    @Test
    public void agreementsOpenFromTheGate() {
        MyLoginSelectActivity gate = Robolectric.buildActivity(MyLoginSelectActivity.class).setup().get();
        // The user agreement opens with type "2" and the privacy policy with "1". The close button
        // finishes the gate.
        click(gate.findViewById(R.id.tv_yhxy));
        Intent intent = shadowOf(gate).getNextStartedActivity();
        assertEquals(AboutAgreementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("type"));
        pause();
        click(gate.findViewById(R.id.tv_ysxy));
        assertEquals("1", shadowOf(gate).getNextStartedActivity().getStringExtra("type"));
        pause();
        click(gate.findViewById(R.id.iv_close));
        assertTrue(gate.isFinishing());
    }
}
