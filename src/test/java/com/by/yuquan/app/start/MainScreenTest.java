/*
 * Exercises the launcher path into the main screen under Robolectric: the splash ad in its three
 * forms, the tabs built from the backend config, the dialogs after the splash, clipboard search,
 * member upgrade, push handling and the back key. setUp starts the test backend and reaches its
 * private data map by reflection, so a test can edit the replies before launching. map walks
 * nested keys of that data, shown returns the single visible page of the content area, and showing
 * returns the latest dialog of a class that is still showing. Launching, idling the looper for a
 * time and checking opened screens go through the Routes helpers, closed in tearDown before the
 * backend stops.
 */
package com.by.yuquan.app.start;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.SplashAdvertisementActivity;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.base.dialog.ActivityDialog;
import com.by.yuquan.app.base.dialog.AgreenMentDialog;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.dialog.IntelligentSearchDialog1;
import com.by.yuquan.app.base.utils.ToolsUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.BackendServer;

import static com.by.yuquan.app.start.Routes.drain;
import static com.by.yuquan.app.start.Routes.idle;
import static com.by.yuquan.app.start.Routes.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen as a new user meets it from the launcher: the splash ad over it (the backend's own image,
 * none, or the Pangle splash), the bottom tabs from the config, what comes up after the splash, the clipboard
 * search and the member upgrade on a cold start and on coming back, a push, and the back key.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Application context for preferences, clipboard and broadcasts.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private TestBackend backend;
    /**
     * The backend's own reply data; tests change what the server answers by editing it before a
     * launch.
     */
    private Map<String, Object> data;

    @Before
    @SuppressWarnings("unchecked")
    public void setUp() throws Exception {
        backend = TestBackend.start(app);
        // The field is private, so reflection is the only way to get at the live map the server
        // reads.
        Field field = BackendServer.class.getDeclaredField("data");
        field.setAccessible(true);
        data = (Map<String, Object>) field.get(backend.server);
        // The user has answered the agreement, unless a test says otherwise.
        SharedPreferencesUtils.put(app, "isAgree", "1");
    }

    @After
    public void tearDown() throws Exception {
        // Closes the launched screens before the server they may still be calling goes away.
        Routes.close();
        backend.stop();
    }

    /**
     * Walks nested maps, e.g. map("ad", "ad-config") returns data.get("ad").get("ad-config"); no
     * keys returns the data itself, and a missing key fails with a null pointer on the next step.
     */
    private Map<String, Object> map(String... keys) {
        Map<String, Object> map = data;
        for (String key : keys) {
            map = (Map<String, Object>) map.get(key);
        }
        return map;
    }

    /**
     * Idles first so pending fragment transactions are applied, then returns the visible fragment
     * in fl_content, or null when none is.
     */
    private static Fragment shown(MainTabAcitivity main) throws InterruptedException {
        idle(0);
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_content && fragment.isVisible()) {
                // More than one visible page in the content area fails the test.
                assertNull(visible);
                visible = fragment;
            }
        }
        return visible;
    }

    @Test
    public void launchWithoutTheBackendSaysSoAndRetriesOnATap() throws Exception {
        // The backend is down before the splash starts, so its start-up request fails.
        backend.stop();
        SplashAdvertisementActivity splash = Robolectric.buildActivity(SplashAdvertisementActivity.class).setup().get();
        idle(1500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The failure is only reported with a toast; nothing is started.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
        // Brings the backend back up with fresh data and the agreement stored again.
        setUp();
        // Tapping the skip text retries, and this time the main screen opens.
        splash.findViewById(R.id.tv_jump).performClick();
        idle(1500);
        opened(splash, "MainTabAcitivity", "");
    }

    @Test
    public void tabsFromTheConfigSwitchTheirPages() throws Exception {
        ActivityController<MainTabAcitivity> controller = Routes.launch();
        MainTabAcitivity main = controller.get();
        idle(1500);
        // The backend config gives four tabs, added as children of bottom_tab.
        assertEquals(4, main.bottom_tab.getChildCount());
        assertEquals("HomeFrament", shown(main).getClass().getSimpleName());
        // Kept to prove below that returning home reuses this very fragment instead of a new one.
        Fragment home = shown(main);
        main.bottom_tab.getChildAt(1).performClick();
        assertEquals("分类", ((TextView) shown(main).getView().findViewById(R.id.title)).getText());
        main.bottom_tab.getChildAt(2).performClick();
        assertEquals("MaterialFragment1", shown(main).getClass().getSimpleName());
        main.bottom_tab.getChildAt(3).performClick();
        assertEquals("MyselftFragment1", shown(main).getClass().getSimpleName());

        // /newhome brings the main screen back on its home tab, the page kept; tapping home again tells it (11).
        controller.newIntent(new Intent().putExtra("gohome", "/home"));
        assertSame(home, shown(main));
        // Registered only around the tap, so only what that tap posts is heard.
        Heard listener = new Heard();
        EventBus.getDefault().register(listener);
        main.bottom_tab.getChildAt(0).performClick();
        EventBus.getDefault().unregister(listener);
        // A tap on the tab already shown posts exactly one Message, with what 11.
        assertEquals("[11]", listener.heard.toString());
        // A tab_index extra selects a tab by position; 3 is the fourth.
        controller.newIntent(new Intent().putExtra("tab_index", 3));
        assertEquals("MyselftFragment1", shown(main).getClass().getSimpleName());
    }

    /**
     * Records the what of each Message posted on EventBus; the subscriber method must be public
     * for EventBus to call it.
     */
    public static class Heard {
        final List<Integer> heard = new ArrayList<>();

        @Subscribe
        public void on(Message message) {
            heard.add(message.what);
        }
    }

    @Test
    public void ownSplashAdCountsDownAndIsSkippedOrTapped() throws Exception {
        // The ad image is fetched in the background on one launch and shown from the next on.
        String image = backend.baseUrl + "/img/ad.png";
        // The image is shown only once downloaded, so this polls up to 50 times 100 ms, five
        // seconds, for the file.
        for (int i = 0; i < 50 && ToolsUtils.getAdFileFromNet(app, image) == null; i++) {
            Thread.sleep(100);
        }
        MainTabAcitivity main = Routes.launch().get();
        awaitAd(main);
        assertEquals(View.VISIBLE, main.ll_jump.getVisibility());
        // The countdown starts at 3s and drops by one each second: after 1000 ms it reads 2s.
        assertEquals("3s", main.tv_time.getText().toString());
        idle(1000);
        assertEquals("2s", main.tv_time.getText().toString());
        // A tap on the ad opens its target (here a page behind the login) and ends the splash.
        Routes.waited();
        main.iv_bg.performClick();
        idle(0);
        // The ad's target needs a login, so the login choice screen opens instead.
        opened(main, "MyLoginSelectActivity", "");
        // Tapping the ad also hides the splash.
        assertEquals(View.GONE, main.rl_splash_ad_layout.getVisibility());

        main = Routes.launch().get();
        awaitAd(main);
        main.ll_jump.performClick();
        // The skip button hides the splash at once.
        assertEquals(View.GONE, main.rl_splash_ad_layout.getVisibility());

        main = Routes.launch().get();
        awaitAd(main);
        idle(2500);
        // 2500 ms is not enough for the splash to end on its own.
        assertEquals(View.VISIBLE, main.rl_splash_ad_layout.getVisibility());
        idle(2500);
        assertEquals(View.GONE, main.rl_splash_ad_layout.getVisibility());
        // After 5000 ms in all the splash is gone, and running out of time opens nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The ad's reply comes from the backend in its own time; the skip button shows once it is there. */
    private static void awaitAd(MainTabAcitivity main) throws InterruptedException {
        for (int i = 0; i < 20 && main.ll_jump.getVisibility() != View.VISIBLE; i++) {
            idle(0);
        }
    }

    @Test
    public void anAdWithoutTargetOrPangleConfigIsSkippedAndTheUpdateFollows() throws Exception {
        String image = backend.baseUrl + "/img/ad.png";
        for (int i = 0; i < 50 && ToolsUtils.getAdFileFromNet(app, image) == null; i++) {
            Thread.sleep(100);
        }
        // Without JUMP_TARGET and without Pangle config the ad can still show and be skipped.
        map("ad", "ad-config").remove("JUMP_TARGET");
        map("ad").remove("chuanshanjia-config");
        // A higher version code than the app's makes the update dialog follow the splash.
        map("app_version").put("version_code", 2);
        MainTabAcitivity main = Routes.launch().get();
        awaitAd(main);
        assertEquals(View.VISIBLE, main.ll_jump.getVisibility());
        main.ll_jump.performClick();
        idle(1000);
        // After skipping, the update dialog's title carries 发现新版本.
        assertTrue(((TextView) showing(CommomDialog.class).findViewById(R.id.commom_dialog_title)).getText().toString().contains("发现新版本"));
    }

    @Test
    public void noAdOrThePangleSplash() throws Exception {
        // STATUS "0" means no ad: no skip button, yet the splash layer covers the screen until
        // about 1200 ms have passed.
        map("ad", "ad-config").put("STATUS", "0");
        MainTabAcitivity main = Routes.launch().get();
        idle(0);
        assertEquals(View.GONE, main.ll_jump.getVisibility());
        assertEquals(View.VISIBLE, main.rl_splash_ad_layout.getVisibility());
        idle(1200);
        assertEquals(View.GONE, main.rl_splash_ad_layout.getVisibility());

        map("ad", "ad-config").put("STATUS", "1");
        // TYPE "2" with an app id and a slot id switches to the Pangle splash.
        map("ad", "ad-config").put("TYPE", "2");
        map("ad", "chuanshanjia-config").put("APPID", "5001001");
        map("ad", "chuanshanjia-config").put("AD_OPEN_SCREEN", "887001");
        main = Routes.launch().get();
        idle(0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.chuanshanjia_ads_layout).getVisibility());
        assertEquals(View.VISIBLE, main.rl_splash_ad_layout.getVisibility());
        // The Pangle app id from the config is stored in preferences.
        assertEquals("5001001", SharedPreferencesUtils.get(main, "chuanshanjia_appid", ""));
        // The ad's end (its close, failure or time) ends the splash.
        idle(10000);
        assertNull(main.getSupportFragmentManager().findFragmentById(R.id.chuanshanjia_ads_layout));
        assertEquals(View.GONE, main.rl_splash_ad_layout.getVisibility());
    }

    @Test
    public void afterTheSplashTheUpdateTheActivityAndTheAgreement() throws Exception {
        // Three dialogs are set up to follow the splash: an update, an activity alert and the
        // agreement.
        map("app_version").put("version_code", 2);
        // Gson reads this leniently, so single quotes and bare names parse; {base} in img is left
        // as written.
        Map<String, Object> alert = new Gson().fromJson("{name:'edit-activity-alert',params:{title:'新人活动',img:'{base}/img/banner.png',"
                + "link:{url:'/aboutUs',type:'1',label:'关于'}}}", Map.class);
        ((List<Object>) map("app").get("HOMEN_CHILD_CONTENT")).add(alert);
        // Any value but "1" brings the agreement dialog back.
        SharedPreferencesUtils.put(app, "isAgree", "2");
        MainTabAcitivity main = Routes.launch().get();
        idle(2000);
        // One dialog per class; a later dialog of the same class would replace an earlier one
        // here.
        Map<Class<?>, Dialog> dialogs = new HashMap<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialogs.put(dialog.getClass(), dialog);
        }
        assertTrue(((TextView) dialogs.get(CommomDialog.class).findViewById(R.id.commom_dialog_title)).getText().toString().contains("发现新版本"));
        assertEquals("新人活动", ((TextView) dialogs.get(ActivityDialog.class).findViewById(R.id.activity_dialog_title)).getText());
        dialogs.get(AgreenMentDialog.class).findViewById(R.id.agreement_agree).performClick();
        // Agreeing stores isAgree "1".
        assertEquals("1", SharedPreferencesUtils.get(app, "isAgree", "2"));
        drain(main);
        Routes.waited();
        // The alert's link of type 1 to /aboutUs opens the about screen.
        dialogs.get(ActivityDialog.class).findViewById(R.id.activity_dialog_img).performClick();
        opened(main, "AboutActivity", "");
    }

    /**
     * Puts plain text on the clipboard with an empty label, as a copy from another app would.
     */
    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    /** The dialog of this class that shows, the latest one first. */
    private static <T extends Dialog> T showing(Class<T> type) {
        // Scans from the latest shown dialog back, skipping those of other classes and those
        // already closed; none left fails the test.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (type.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return type.cast(dialogs.get(i));
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shows");
    }

    @Test
    public void coldStartAndComingBackSearchTheClipboardAndOfferTheUpgrade() throws Exception {
        backend.login("13800000001");
        // A copied shop text with a 【京东】 tag and a price; the search dialog below shows only the
        // goods name.
        copy("【京东】头戴式蓝牙耳机 到手价299");
        ActivityController<MainTabAcitivity> controller = Routes.launch();
        idle(1500);
        IntelligentSearchDialog1 search = showing(IntelligentSearchDialog1.class);
        assertEquals("头戴式蓝牙耳机", ((TextView) search.findViewById(R.id.intelligent_goods_title)).getText().toString());
        // The logged-in user is also offered the member upgrade, in an activity dialog whose title
        // starts with 恭喜.
        assertTrue(((TextView) showing(ActivityDialog.class).findViewById(R.id.activity_dialog_title)).getText().toString().startsWith("恭喜"));

        // Once that dialog is gone, another text copied later gets its own dialog on coming back.
        search.findViewById(R.id.intelligent_cancel).performClick();
        copy("碎花雪纺连衣裙夏季新款");
        // Stopping and restarting the activity acts as leaving the app and coming back.
        controller.pause().stop();
        controller.restart().resume();
        idle(1500);
        assertEquals("碎花雪纺连衣裙夏季新款", ((TextView) showing(IntelligentSearchDialog1.class).findViewById(R.id.intelligent_goods_title)).getText().toString());
    }

    @Test
    public void pushOpensTheGoodsItNames() throws Exception {
        MainTabAcitivity main = Routes.launch().get();
        idle(1500);
        drain(main);
        // Each row: goods_type, goods_id, and the goods screen it must open; 11 opens Taobao, 21
        // JD and 31 Pinduoduo.
        String[][] pushes = {{"11", "610001", "ShopTaobaoInfoactivity"}, {"21", "100001", "ShopJingDongInfoactivity"},
                {"31", "300001", "ShopPddInfoactivity"}};
        for (String[] push : pushes) {
            // Sent with the JPush message action to the app's own package, as a received push
            // arrives.
            app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(app.getPackageName())
                    .putExtra("cn.jpush.android.EXTRA", "{\"msg_type\":\"1\",\"goods_type\":\"" + push[0] + "\",\"goods_id\":\"" + push[1] + "\"}"));
            idle(500);
            // The opened screen carries the goods as a map extra whose origin_id is the pushed
            // goods_id.
            assertEquals(push[1], ((HashMap) opened(main, push[2], "").getSerializableExtra("good")).get("origin_id"));
        }
    }

    @Test
    public void firstBackOnlyTellsHowToLeave() throws Exception {
        MainTabAcitivity main = Routes.launch().get();
        // The first back press is consumed (true) and only shows how to leave.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }
}
