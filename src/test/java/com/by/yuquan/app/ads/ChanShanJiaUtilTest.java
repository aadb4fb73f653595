/*
 * Runs the splash-ad fragment from ChanShanJiaUtil inside a Robolectric activity and checks that
 * it calls the given skip listener exactly once, both when an ad slot is configured and when the
 * slot value is the string "null". setUp stores the app id in SharedPreferences before each test,
 * and each test sets the slot key before calling showSplash, so both values are in place before
 * the fragment is created and added.
 */
package com.by.yuquan.app.ads;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.by.yuquan.app.base.utils.module.ChanShanJiaUtil;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The splash fragment of ChanShanJiaUtil ends, whichever way the ad goes, in the skip listener, once. */
@RunWith(RobolectricTestRunner.class)
public class ChanShanJiaUtilTest {

    private FragmentActivity activity;
    /**
     * Counts skip-listener calls; the lambda in showSplash increments it, so each assertion on it
     * checks how many times the fragment ended.
     */
    private int skips;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout host = new FrameLayout(activity);
        // The fragment is added into the container with this id, so the host must carry the id
        // before showSplash runs.
        host.setId(android.R.id.custom);
        activity.setContentView(host);
        SharedPreferencesUtils.put(activity, "chuanshanjia_appid", "5001001");
    }

    private Fragment showSplash() {
        Fragment fragment = ChanShanJiaUtil.getSplashFragment(2, "", "text", v -> skips++);
        // commitNow attaches the fragment synchronously, so the looper idling in the tests starts
        // with the fragment already shown.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.custom, fragment).commitNow();
        return fragment;
    }

    @Test
    public void shownSplashEndsInSkipListenerWhenItsTimeIsOver() {
        SharedPreferencesUtils.put(activity, "chuanshanjia_open_screen", "887001");
        showSplash();
        // Half a second in, the listener must not have run yet; the next ten seconds cover the
        // splash's whole time, after which the listener has run once and the fragment has left the
        // container.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, skips);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, skips);
        assertNull(activity.getSupportFragmentManager().findFragmentById(android.R.id.custom));
    }

    @Test
    public void splashWithNothingToLoadEndsInSkipListener() {
        SharedPreferencesUtils.put(activity, "chuanshanjia_open_screen", "null");
        showSplash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(1, skips);
    }
}
