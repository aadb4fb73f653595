/*
 * Drives the server-address screen under Robolectric against a local test backend that each test
 * starts and stops. The first test begins on the production choice, switches to the custom
 * address, types the backend's own address and submits. It then checks the shared Url singleton, a
 * real request to that address, a fresh init as after a restart, and a new copy of the screen. The
 * second test expects the screen to open on the custom choice, moves it back to production and
 * checks both the singleton and the stored ip_state.
 */
package com.by.yuquan.app.setting;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.TestBackend.Reply;
import com.by.yuquan.app.myselft.setting.SettingIpActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

/** The server address: picked on SettingIpActivity, saved, used at once and again after a restart. */
@RunWith(RobolectricTestRunner.class)
public class SettingIpActivityTest {
    /**
     * Application context; the tests read and write preferences through it.
     */
    private Context app;
    private TestBackend backend;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new backend per test, so each test sees fresh server data.
        backend = TestBackend.start(app);
    }

    @After
    public void tearDown() {
        // Runs queued main-thread work before the server goes away, so pending callbacks still
        // find it running.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
    }

    @Test
    public void customAddressIsUsedNowAndAfterRestart() {
        // Start from the production server.
        SharedPreferencesUtils.put(app, "ip_state", 1);
        // With ip_state 1 stored, init puts the production address into the singleton, so the
        // screen opens with that radio checked and the custom fields hidden.
        Url.getInstance().init(app);
        SettingIpActivity screen = Robolectric.buildActivity(SettingIpActivity.class).setup().get();
        assertTrue(screen.zhengshi.isChecked());
        assertEquals(View.GONE, screen.zidingyi_layout.getVisibility());

        // Checking the custom radio reveals the two address fields.
        Screens.click(screen.zidingyi);
        assertEquals(View.VISIBLE, screen.zidingyi_layout.getVisibility());
        String typed = backend.baseUrl.replace("127.0.0.1", "localhost");
        screen.serviceUrl.setText(typed);
        // The H5 base gets "/h5/#", so derived pages are built from it: typed + "/h5/#" +
        // "/mall/address" gives the MALL_ADDRESS checked below.
        screen.h5Url.setText(typed + "/h5/#");
        // The radio tap just before would otherwise make the submit tap count as a double tap and
        // be dropped.
        Screens.pause();
        Screens.click(screen.findViewById(R.id.submit));

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(typed, Url.getInstance().BASEURL);
        assertEquals(typed + "/h5/#/mall/address", Url.getInstance().MALL_ADDRESS);
        // Used now: the next request reaches the server at that address.
        assertTrue(new Reply().call(l -> LoginService.getInstance(app).getSmsCodeV2("13800000001", "", l)).ok);
        // After a restart the application restores the saved choice.
        Url.getInstance().BASEURL = Url.URL_ZHENGSHI;
        // BASEURL was put back to production just before, so a matching value here can only come
        // from the stored choice.
        Url.getInstance().init(app);
        assertEquals(typed, Url.getInstance().BASEURL);
        // The screen shows the saved choice again.
        SettingIpActivity again = Robolectric.buildActivity(SettingIpActivity.class).setup().get();
        // A new screen reads the saved choice: the custom radio is checked and its field is filled
        // again.
        assertTrue(again.zidingyi.isChecked());
        assertEquals(typed, again.serviceUrl.getText().toString());
    }

    @Test
    public void choosingProductionDropsTheCustomAddress() {
        SettingIpActivity screen = Robolectric.buildActivity(SettingIpActivity.class).setup().get();
        // The test relies on the screen opening with the custom choice checked.
        assertTrue(screen.zidingyi.isChecked());
        Screens.click(screen.zhengshi);
        // The three radios exclude each other: only production stays checked.
        assertTrue(screen.zhengshi.isChecked() && !screen.zidingyi.isChecked() && !screen.ceshi.isChecked());
        Screens.pause();
        Screens.click(screen.findViewById(R.id.submit));
        assertEquals(Url.URL_ZHENGSHI, Url.getInstance().BASEURL);
        // Submitting production stores ip_state 1, the value the first test used to start from
        // production.
        assertEquals(1, (int) SharedPreferencesUtils.get(app, "ip_state", 0));
        Url.getInstance().init(app);
        assertEquals(Url.URL_ZHENGSHI, Url.getInstance().BASEURL);
    }
}
