/*
 * Drives the settings screen and the screens it opens under Robolectric, against a test backend
 * started before each test and stopped after. Most tests log a phone number in on the backend,
 * build one activity, tap its views through Screens.click, and read back view text, toasts,
 * dialogs and started activities through small helpers. Screens.pause separates taps on one screen
 * so the app's one-second guard does not drop them. Screens.waitFor covers replies that arrive
 * from the backend in their own time. Several tests then read the backend's state back through the
 * app's own services with Reply, to show a change reached the server.
 */
package com.by.yuquan.app.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.TestBackend.Reply;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.myselft.setting.MyAccountnumberSafeActivity;
import com.by.yuquan.app.myselft.setting.MyAccountCancellationActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.setting.PrivacySettingsActivity;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.app.myselft.transactionpassword.MySmsTransactionPasswordActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import static com.by.yuquan.app.setting.Screens.pause;
import static com.by.yuquan.app.setting.Screens.click;
import static com.by.yuquan.app.setting.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings screen and the screens it leads to, driven as the user does, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Application context, shared by preferences reads and service calls.
     */
    private Context app;
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = TestBackend.start(app);
    }

    @After
    public void tearDown() {
        // Runs what is left on the main looper before the server stops.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /**
     * Reads a view's text; the id must name a TextView, or the cast fails.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call sees a different start;
     * with none started the class lookup fails on null.
     */
    private static Class<?> next(Activity screen) {
        return classOf(shadowOf(screen).getNextStartedActivity());
    }

    /**
     * Maps the intent's component back to its class; a name that cannot be loaded fails the test
     * as an AssertionError.
     */
    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Latest toast text, or null when none was shown since the last reset.
     */
    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void settingsShowTheUserAndLeadToItsScreens() {
        // The backend's user for this number is shown as nickname 小鱼 with id 1001 and no WeChat
        // number yet.
        backend.login("13800000001");
        MySettingMainActivity screen = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        assertEquals("小鱼", text(screen, R.id.tv_nickname));
        assertEquals("1001", text(screen, R.id.tv_userid));
        assertEquals("未设置", text(screen, R.id.tv_weixin_number));

        // Parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.rl_setting_ip, R.id.rl_accountnumber, R.id.rl_privacy, R.id.rl_weixin};
        Class<?>[] screens = {SettingIpActivity.class, MyAccountnumberSafeActivity.class, PrivacySettingsActivity.class,
                WeixNumberActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // Each tap hits the same screen within a second of the last, so the guard needs this
            // pause.
            pause();
            click(screen.findViewById(rows[i]));
            assertEquals(screens[i], next(screen));
        }
        // The WeChat number screen answers with the saved number.
        Intent saved = new Intent().putExtra("wx_number", "xiaoyu_wx");
        // Result code 2 with a wx_number extra, as WeixNumberActivity returns it, makes the screen
        // show the returned number.
        shadowOf(screen).receiveResult(new Intent(screen, WeixNumberActivity.class), 2, saved);
        assertEquals("xiaoyu_wx", text(screen, R.id.tv_weixin_number));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws Exception {
        backend.login("13800000001");
        // A 300 KiB file in the cache directory gives the screen something to count and then
        // clear.
        File cached = new File(app.getCacheDir(), "pages/list.json");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        MySettingMainActivity screen = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        // 300 * 1024 = 307200 bytes, / 1024 / 1024 = 0.293, shown with two decimals as 0.29M.
        assertEquals("0.29M", text(screen, R.id.tv_cache_value));
        click(screen.findViewById(R.id.tv_clear));
        assertEquals("0.00M", text(screen, R.id.tv_cache_value));
        // Clearing removes the file itself, not only the shown figure.
        assertFalse(cached.exists());
    }

    @Test
    public void loggingOutForgetsTheUserAfterConfirming() {
        backend.login("13800000001");
        MySettingMainActivity screen = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        // Logging out first asks in a dialog; cancelling leaves the activity open and the token
        // stored.
        click(screen.findViewById(R.id.exit_login));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.commom_dialog_cancel));
        assertFalse(screen.isFinishing());
        assertFalse(String.valueOf(SharedPreferencesUtils.get(app, "TOKEN", "")).isEmpty());

        // The second tap on exit_login comes within a second of the first and would be dropped
        // without this pause.
        pause();
        click(screen.findViewById(R.id.exit_login));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.commom_dialog_submit));
        assertTrue(screen.isFinishing());
        // Confirming finishes the screen and empties both TOKEN and USERINFO.
        assertEquals("", SharedPreferencesUtils.get(app, "TOKEN", ""));
        assertEquals("", SharedPreferencesUtils.get(app, "USERINFO", ""));
    }

    @Test
    public void versionCheckTellsTheResult() {
        backend.login("13800000001");
        MySettingMainActivity screen = Robolectric.buildActivity(MySettingMainActivity.class).setup().get();
        // Clears toasts from opening the screen, so the wait below only ends on the version
        // check's own answer.
        ShadowToast.reset();
        click(screen.findViewById(R.id.rl_version));
        // Either answer ends the wait: a toast that the app is current, or an update dialog.
        waitFor(() -> toast() != null || ShadowDialog.getLatestDialog() != null);
        assertTrue("已是最新版本".equals(toast()) || ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void privacySwitchesShowAndSaveTheBackendFlags() {
        // This number logs in user 1002, whose stored flags hide the orders.
        backend.login("13800000002");
        PrivacySettingsActivity screen = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        SwitchButton user = screen.findViewById(R.id.sb_ios_grxxyc);
        SwitchButton order = screen.findViewById(R.id.sb_ios_ddyc);
        // User 1002 hides the orders (if_show_order "1"): that switch is off.
        waitFor(() -> user.isChecked());
        assertFalse(order.isChecked());

        // Turning the order switch on sends if_show_order "0"; the user flag is sent unchanged as
        // "0".
        click(order);
        assertTrue(order.isChecked());
        // The change is read back from the backend, not from the switch, so it proves the request
        // went through.
        waitFor(() -> "0".equals(String.valueOf(privacy().get("if_show_order"))));
        assertEquals("0", String.valueOf(privacy().get("if_show_user")));
    }

    @Test
    public void privacySwitchGoesBackWhenTheSettingFails() {
        backend.login("13800000002");
        PrivacySettingsActivity screen = Robolectric.buildActivity(PrivacySettingsActivity.class).setup().get();
        SwitchButton user = screen.findViewById(R.id.sb_ios_grxxyc);
        waitFor(() -> user.isChecked());
        // The session has ended on the server side: the setting is refused.
        SharedPreferencesUtils.put(app, "TOKEN", "expired");
        click(user);
        waitFor(() -> "设置失败,请重试".equals(toast()));
        // After the refusal and its toast, the switch is back in its checked state.
        assertTrue(user.isChecked());
    }

    /**
     * Fetches the privacy flags from the backend through the service and returns the data map of
     * the reply.
     */
    private HashMap privacy() {
        return (HashMap) new Reply().call(l -> MySelfService.getInstance(app).getPrivacySettings(l)).map.get("data");
    }

    @Test
    public void weChatNumberIsSavedAndReturned() {
        backend.login("13800000001");
        WeixNumberActivity screen = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
        // An empty field is refused with a toast before anything is sent.
        click(screen.findViewById(R.id.submit));
        assertEquals("微信号不能为空", toast());

        screen.weixNumber.setText("xiaoyu_wx");
        // The clear button appears once the field holds text.
        assertEquals(View.VISIBLE, screen.clearEdit.getVisibility());
        click(screen.findViewById(R.id.submit));
        waitFor(screen::isFinishing);
        // Result code 2 and the wx_number extra are what the settings screen reads back when this
        // screen closes.
        assertEquals(2, shadowOf(screen).getResultCode());
        assertEquals("xiaoyu_wx", shadowOf(screen).getResultIntent().getStringExtra("wx_number"));
        // The stored user JSON is updated as well, so other screens see the new number without a
        // reload.
        assertTrue(String.valueOf(SharedPreferencesUtils.get(app, "USERINFO", "")).contains("\"wx_number\":\"xiaoyu_wx\""));
        HashMap user = (HashMap) new Reply().call(l -> LoginService.getInstance(app).getUserInfo(l)).map.get("data");
        assertEquals("xiaoyu_wx", user.get("wx_number"));
    }

    @Test
    public void weChatNumberOpensWithoutAStoredUser() {
        // No login here, so no stored user: the screen must still open, with an empty field.
        WeixNumberActivity screen = Robolectric.buildActivity(WeixNumberActivity.class).setup().get();
        assertEquals("", screen.weixNumber.getText().toString());
    }

    @Test
    public void accountSafetyShowsTheAccountAndLeadsOn() {
        backend.login("13800000001");
        MyAccountnumberSafeActivity screen = Robolectric.buildActivity(MyAccountnumberSafeActivity.class).setup().get();
        assertEquals("13800000001", text(screen, R.id.tv_mobile));
        assertEquals("未授权", text(screen, R.id.tv_tb_auth));
        // With a mobile already bound, tapping the mobile row starts nothing.
        click(screen.findViewById(R.id.rl_mobile));
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
        pause();
        click(screen.findViewById(R.id.rl_pay_pwd));
        assertEquals(MySmsTransactionPasswordActivity.class, next(screen));
        pause();
        click(screen.findViewById(R.id.rl_account_cancellation));
        assertEquals(MyAccountCancellationActivity.class, next(screen));

        // Without a bound mobile the row binds one.
        SharedPreferencesUtils.put(app, "USERINFO", "{\"uid\":\"1001\"}");
        MyAccountnumberSafeActivity unbound = Robolectric.buildActivity(MyAccountnumberSafeActivity.class).setup().get();
        assertEquals("未绑定", text(unbound, R.id.tv_mobile));
        click(unbound.findViewById(R.id.rl_mobile));
        // Unbound, the row opens the mobile login screen with isBind true.
        Intent bind = shadowOf(unbound).getNextStartedActivity();
        assertEquals(MyLoginMobileActivity.class, classOf(bind));
        assertTrue(bind.getBooleanExtra("isBind", false));
    }

    @Test
    public void transactionPasswordIsSetWithTheSmsCode() {
        backend.login("13800000001");
        MySmsTransactionPasswordActivity screen = Robolectric.buildActivity(MySmsTransactionPasswordActivity.class).setup().get();
        assertEquals("13800000001", text(screen, R.id.tv_mobile));
        // The countdown starts at once on the tap; the code is only known once the backend records
        // it for the transaction purpose.
        click(screen.findViewById(R.id.tv_get_code));
        assertEquals("60S", text(screen, R.id.tv_get_code));
        waitFor(() -> backend.smsCode("13800000001", "transaction") != null);

        ((EditText) screen.findViewById(R.id.et_sms_code)).setText(backend.smsCode("13800000001", "transaction"));
        ((EditText) screen.findViewById(R.id.et_password)).setText("123456");
        ((EditText) screen.findViewById(R.id.et_password_again)).setText("123465");
        click(screen.findViewById(R.id.btn_submit));
        // Mismatched passwords are refused locally with a toast and no request.
        assertEquals("两次输入的密码不一致", toast());

        ((EditText) screen.findViewById(R.id.et_password_again)).setText("123456");
        click(screen.findViewById(R.id.btn_submit));
        // Matching entries plus the right code make the backend accept and the screen close.
        waitFor(screen::isFinishing);
        assertEquals("交易密码设置成功", toast());
    }

    @Test
    public void transactionPasswordRulesAndAWrongCode() {
        backend.login("13800000001");
        MySmsTransactionPasswordActivity screen = Robolectric.buildActivity(MySmsTransactionPasswordActivity.class).setup().get();
        // With every field empty, the missing code is the first rule reported.
        click(screen.findViewById(R.id.btn_submit));
        assertEquals("请输入验证码", toast());
        ((EditText) screen.findViewById(R.id.et_sms_code)).setText("000000");
        ((EditText) screen.findViewById(R.id.et_password)).setText("12ab");
        click(screen.findViewById(R.id.btn_submit));
        assertEquals("交易密码为6位数字", toast());
        ((EditText) screen.findViewById(R.id.et_password)).setText("123456");
        ((EditText) screen.findViewById(R.id.et_password_again)).setText("123456");
        click(screen.findViewById(R.id.btn_submit));
        // Code 000000 passes the local checks but the backend rejects it, and the screen stays
        // open.
        waitFor(() -> "验证码错误或已过期".equals(toast()));
        assertFalse(screen.isFinishing());
    }
}
