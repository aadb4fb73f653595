/*
 * Plays the rewarded-video task and the doubled sign-in on MyIntegralActivity against the test
 * backend. It checks the balance and task state as the screen shows them and as the services
 * report them. The @Before step logs in and copies the ad app id from the ad config into shared
 * preferences. It also clears the SDK's initialized flag, so the screen sets the SDK up anew. Each
 * test taps a task, lets the video dialog run its time, and reloads the page by pausing and
 * resuming the activity. Direct adReward calls at the end check that a second reward is refused.
 */
package com.by.yuquan.app.my;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend.Reply;
import com.by.yuquan.app.myselft.extract.jifenbao.MyIntegralActivity;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.MessageService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.melnonex.sdk.adloader.AdSdkInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rewarded-video task of the points page: the video plays, its reward reaches the server, then the reward is taken. */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTaskTest extends ScreenTest {

    @Before
    public void adSdkAsTheStartSetsItUp() {
        backend.login("13800000001");
        // The APPID sits in the "chuanshanjia-config" map of the ad info reply. It is stored under
        // "chuanshanjia_appid" before any screen is built.
        HashMap csj = (HashMap) ((HashMap) new Reply().call(l -> ConfigService.getInstance(app).getAdInfo(l)).map.get("data")).get("chuanshanjia-config");
        SharedPreferencesUtils.put(app, "chuanshanjia_appid", String.valueOf(csj.get("APPID")));
        // A fresh app: the ad SDK is set up once, with that app id.
        ReflectionHelpers.setStaticField(AdSdkInitializer.class, "initialized", false);
    }

    /**
     * Reads a view's text in one list row; the index counts attached children, so the row must
     * already be laid out.
     */
    private static String row(RecyclerView list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    /**
     * Reads the status of the everyday task keyed "2" from the server's integral info, not from
     * the screen; the test below waits for it to read "2".
     */
    private String adTaskStatus() {
        HashMap info = (HashMap) ((HashMap) new Reply().call(l -> MySelfService.getInstance(app).getIntegralInfo(l)).map.get("data")).get("info");
        return String.valueOf(((HashMap) ((HashMap) info.get("everyday")).get("2")).get("status"));
    }

    /** The video plays for 3 s; then the ad is closed. */
    private static void watchTheVideo() {
        // The video runs as a dialog; 4 s of looper time covers its 3 s play, and dismissing it
        // stands for closing the ad.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        ShadowDialog.getLatestDialog().dismiss();
    }

    @Test
    public void watchTheVideoThenTakeTheReward() {
        ActivityController<MyIntegralActivity> controller = Robolectric.buildActivity(MyIntegralActivity.class).setup();
        MyIntegralActivity screen = controller.get();
        TextView balance = screen.findViewById(R.id.tv_top_price);
        RecyclerView daily = screen.findViewById(R.id.rv_recyclerview1);
        // Three daily rows and a balance of 50 show that both the task list and the points have
        // loaded.
        waitFor(() -> daily.getChildCount() == 3 && "50".equals(balance.getText().toString()));
        assertEquals("100积分=1元，最小兑换积分为100个积分", ((TextView) screen.findViewById(R.id.tv_top_des)).getText().toString());
        assertEquals("观看激励视频", row(daily, 1, R.id.tv_title));
        assertEquals("去完成", row(daily, 1, R.id.tv_state));

        click(daily.getChildAt(1).findViewById(R.id.tv_state));
        watchTheVideo();
        // Polling the service confirms that the server recorded the video before the page is
        // reloaded.
        waitFor(() -> "2".equals(adTaskStatus()));
        // Back from the ad, the page reloads.
        controller.pause().resume();
        // After the reload the video row offers 领取奖励 instead of 去完成.
        waitFor(() -> "领取奖励".equals(row(daily, 1, R.id.tv_state)));
        click(daily.getChildAt(1).findViewById(R.id.tv_state));
        // Taking the reward adds 20 points, so 50 becomes 70, and the row turns to 已完成.
        waitFor(() -> "70".equals(balance.getText().toString()) && "已完成".equals(row(daily, 1, R.id.tv_state)));

        // The server takes a video's reward only for an ad task still to be watched.
        assertFalse(new Reply().call(l -> MessageService.getInstance(app).adReward("{\"id\":2,\"type\":\"everyday\",\"sign_type\":\"point\"}", l)).ok);
        // Task 1 is refused the same way.
        assertFalse(new Reply().call(l -> MessageService.getInstance(app).adReward("{\"id\":1,\"type\":\"everyday\",\"sign_type\":\"point\"}", l)).ok);
    }

    @Test
    public void theVideoDoublesTodaysSignIn() {
        ActivityController<MyIntegralActivity> controller = Robolectric.buildActivity(MyIntegralActivity.class).setup();
        MyIntegralActivity screen = controller.get();
        TextView balance = screen.findViewById(R.id.tv_top_price);
        // The balance starts at 50; the 5-point sign-in plus its doubling by the video makes 60.
        waitFor(() -> "50".equals(balance.getText().toString()));
        // Not signed in yet: nothing to double.
        assertFalse(new Reply().call(l -> MessageService.getInstance(app).adReward("{\"sign_type\":\"sign\"}", l)).ok);

        // tv_clock signs in and opens the sign-in dialog; its message fills in once the reply
        // comes back.
        click(screen.findViewById(R.id.tv_clock));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.signin_msg);
        waitFor(() -> message.getText().toString().startsWith("签到成功"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.signin_double));
        watchTheVideo();
        // The page is reloaded on every pass, because the doubled reward may reach the server
        // after the first reload.
        waitFor(() -> {
            controller.pause().resume();
            return "60".equals(balance.getText().toString());
        });
        // Doubling the same day's sign-in a second time is refused.
        assertFalse(new Reply().call(l -> MessageService.getInstance(app).adReward("{\"sign_type\":\"sign\"}", l)).ok);
    }
}
