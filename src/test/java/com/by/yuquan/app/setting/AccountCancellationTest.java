/*
 * Runs the account-cancellation flow through the real screens under Robolectric, against a
 * TestBackend started for each test. setUp brings every test to the same point: the cancellation
 * screen is shown for 13800000002, its confirm button has opened the AccountCancellationDialog,
 * and the cancellation code has been requested and has reached the backend. Each test then enters
 * a code through confirm and checks the app side: the stored TOKEN and USERINFO, the toast, the
 * next started activity, and how the login and invitation screens behave afterwards.
 */
package com.by.yuquan.app.setting;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.base.dialog.AccountCancellationDialog;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.myselft.invitation.InvitationActivity;
import com.by.yuquan.app.myselft.setting.MyAccountCancellationActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

/** Account cancellation: the SMS code confirms it, the server cancels the account and the app forgets the user. */
@RunWith(RobolectricTestRunner.class)
public class AccountCancellationTest {
    private static final String MOBILE = "13800000002";
    private Context app;
    /**
     * Started in setUp and stopped in tearDown, so each test gets a backend of its own.
     */
    private TestBackend backend;
    private MyAccountCancellationActivity screen;
    private Dialog dialog;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = TestBackend.start(app);
        backend.login(MOBILE);
        // setup() takes the activity through create, start and resume, so its views and text are
        // in place for findViewById.
        screen = Robolectric.buildActivity(MyAccountCancellationActivity.class).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.tv_content)).getText().toString().contains("您的账号将无法登录与使用"));
        click(screen.findViewById(R.id.btn_yes));
        // The screen gives no handle to its dialog, so it is taken from Robolectric's record of
        // the most recently shown dialog.
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AccountCancellationDialog);
        assertEquals(MOBILE, ((TextView) dialog.findViewById(R.id.tv_account)).getText().toString());
        pause();
        click(dialog.findViewById(R.id.tv_get_verification));
        // The label switches to the 60-second countdown as soon as the code is requested.
        assertEquals("60S", ((TextView) dialog.findViewById(R.id.tv_get_verification)).getText().toString());
        // The code reaches the backend later than the click, so setUp waits until it exists before
        // any test reads it.
        waitFor(() -> backend.smsCode(MOBILE, "cancellation") != null);
    }

    @After
    public void tearDown() {
        // Runs work still queued on the main looper before the backend is stopped.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    /**
     * Types the code and taps the confirm button; the server's answer arrives later, so callers
     * follow up with waitFor.
     */
    private void confirm(String code) {
        ((EditText) dialog.findViewById(R.id.et_verification)).setText(code);
        pause();
        click(dialog.findViewById(R.id.btn_go));
    }

    /** The cancelled user's invitation page is forgotten too: the next user's first visit shows their own code. */
    @Test
    public void theSmsCodeCancelsTheAccountAndLogsOut() {
        // Visiting the invitation page before cancelling shows the cancelled user's code, YQ1002,
        // so the later check that the next user sees YQ1001 proves the page didn't keep it.
        invitationCodeShown("我的邀请码:YQ1002");
        confirm(backend.smsCode(MOBILE, "cancellation"));
        // The token is cleared only after the server's answer, so the test waits for it before
        // checking the rest.
        waitFor(() -> "".equals(SharedPreferencesUtils.get(app, "TOKEN", "")));
        assertEquals("", SharedPreferencesUtils.get(app, "USERINFO", ""));
        assertFalse(dialog.isShowing());
        assertEquals(MainTabAcitivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast());

        backend.login("13800000001");
        InvitationActivity invitation = invitationCodeShown("我的邀请码:YQ1001");
        click(invitation.findViewById(R.id.share_url));
        // The share button starts an activity carrying a ShareMessage under "obj"; its first image
        // is the download link built from the backend's base URL and the current user's code.
        ShareMessage link = (ShareMessage) shadowOf(invitation).getNextStartedActivity().getSerializableExtra("obj");
        assertEquals(backend.baseUrl + "/download?invite_code=YQ1001", link.getImages().get(0));
    }

    private InvitationActivity invitationCodeShown(String code) {
        InvitationActivity invitation = Robolectric.buildActivity(InvitationActivity.class).setup().get();
        TextView shown = invitation.findViewById(R.id.invitation_code_txt);
        // The code is filled in after a backend reply, so the helper waits for the exact label
        // instead of reading it once.
        waitFor(() -> code.equals(shown.getText().toString()));
        return invitation;
    }

    /** As the screen warns, the mobile can't register again: the login screen gets no code, and the server's reason. */
    @Test
    public void theCancelledMobileIsRefusedAtLogin() {
        // The cancellation completes first, then a new login screen asks for a code for the same
        // mobile.
        confirm(backend.smsCode(MOBILE, "cancellation"));
        waitFor(() -> "".equals(SharedPreferencesUtils.get(app, "TOKEN", "")));
        MyLoginMobileActivity login = Robolectric.buildActivity(MyLoginMobileActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(MOBILE);
        pause();
        click(login.findViewById(R.id.tv_verification_code));
        // The toast shows the server's refusal text, and the backend holds no login code for that
        // mobile.
        waitFor(() -> "该手机号已注销，无法再次注册".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(backend.smsCode(MOBILE, "login"));
    }

    @Test
    public void aWrongCodeLeavesTheAccount() {
        // With "000000" the server answers the wrong-or-expired message; the dialog stays open and
        // the stored token is kept.
        confirm("000000");
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertFalse("".equals(SharedPreferencesUtils.get(app, "TOKEN", "")));
    }
}
