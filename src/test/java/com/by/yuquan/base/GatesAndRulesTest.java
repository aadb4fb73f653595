/*
 * Exercises shared rules of the base package and screens. Lifecycle-bound listeners drop replies
 * once their page is gone. Foreground tracking posts an EventBus message. There is also a
 * time-based click gate, a countdown driven through a Handler on the main looper, price formatting
 * and phone-number checking. The lifecycle tests build BaseActivity with Robolectric and move it
 * through pause, stop, start and destroy. Timers are advanced with idleFor, but the click gate
 * uses real sleeps.
 */
package com.by.yuquan.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules the screens share: a reply reaches its page only while the page lives, the click gate, the SMS-code
 * countdown, price display and the phone-number check.
 */
@RunWith(RobolectricTestRunner.class)
public class GatesAndRulesTest {

    /**
     * One list shared by every recorder, so the order of deliveries across both listeners is what
     * gets asserted.
     */
    private final List<String> delivered = new ArrayList<>();

    private OnLoadListener<HashMap> recorder() {
        return new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                delivered.add("success");
            }

            @Override
            public void fail(HashMap map) {
                delivered.add("fail");
            }
        };
    }

    @Test
    public void replyReachesAPageOnlyWhileItLives() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        BaseActivity activity = controller.get();
        // Wraps the recorder so that replies go through only while the activity has not been
        // destroyed.
        OnLoadLifefulListener<HashMap> toActivity = new OnLoadLifefulListener<>(recorder(), activity);

        BaseFragment tab = new BaseFragment();
        activity.switchFragment(android.R.id.content, tab).commitNow();
        OnLoadLifefulListener<HashMap> toFragment = new OnLoadLifefulListener<>(recorder(), tab);
        // Delivered while the fragment is attached. After its removal, both later calls are
        // dropped. The activity's fail before destroy gets through and its two calls after destroy
        // do not, which leaves [success, fail].
        toFragment.success(new HashMap());
        activity.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        toFragment.success(new HashMap());
        toFragment.fail(new HashMap());

        toActivity.fail(new HashMap());
        controller.pause().stop().destroy();
        toActivity.success(new HashMap());
        toActivity.fail(new HashMap());
        assertEquals("[success, fail]", delivered.toString());
    }

    public static class HomeScreen {
        final List<Integer> events = new ArrayList<>();

        @Subscribe
        public void onEventSth(Message event) {
            events.add(event.what);
        }
    }

    /**
     * Going to the background clears IS_ON_FRONT. Coming back sets it and posts exactly one
     * Message, whose what is 86. The subscriber is unregistered before the asserts so it does not
     * stay on the default bus.
     */
    @Test
    public void returningToTheForegroundTellsTheHomeScreen() {
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        HomeScreen home = new HomeScreen();
        EventBus.getDefault().register(home);
        controller.pause().stop();
        assertFalse(AppApplication.IS_ON_FRONT);
        controller.start().resume();
        EventBus.getDefault().unregister(home);
        assertTrue(AppApplication.IS_ON_FRONT);
        assertEquals("[86]", home.events.toString());
    }

    /**
     * The first sleep clears any earlier click. A true answer lets a click through; a second one
     * within the second is refused until 1001 ms have passed.
     */
    @Test
    public void clickGateLetsOneClickThroughPerSecond() throws InterruptedException {
        Thread.sleep(1001);
        assertTrue(ClickUtils.isFastClick());
        assertFalse(ClickUtils.isFastClick());
        Thread.sleep(1001);
        assertTrue(ClickUtils.isFastClick());
    }

    @Test
    public void countdownSendsTheCodeOnceAndTicksDownToTheEnd() {
        List<String> shown = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                shown.add(msg.what == 0 ? msg.arg1 + "S" : "获取验证码");
            }
        };
        int[] sent = {0};
        CountDownTime countdown = new CountDownTime();
        countdown.start(handler, () -> sent[0]++);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        countdown.start(handler, () -> sent[0]++);
        assertEquals(1, sent[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(61, shown.size());
        assertEquals("60S", shown.get(0));
        assertEquals("1S", shown.get(59));
        assertEquals("获取验证码", shown.get(60));

        // Once the countdown has ended, start sends again. After stop, one more message arrives in
        // all and no ticks follow over 61 s.
        countdown.start(handler, () -> sent[0]++);
        assertEquals(2, sent[0]);
        countdown.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(62, shown.size());
    }

    @Test
    public void pricesShowTwoPlacesOrNoTrailingZeros() {
        // The float sum may print with extra digits. keepTwo rounds to two places, pads 6.2 to
        // 6.20 and rounds 0.005 up to 0.01.
        assertEquals("6.23", PriceUtils.keepTwo(String.valueOf(5f + 1.23f)));
        assertEquals("6.20", PriceUtils.keepTwo("6.2"));
        assertEquals("0.01", PriceUtils.keepTwo("0.005"));
        // RemoveZero drops trailing zeros and then a bare point, so 0.00 becomes 0. Text that is
        // not a number, such as "null", comes back unchanged.
        assertEquals("9.5", PriceUtils.RemoveZero("9.50"));
        assertEquals("8", PriceUtils.RemoveZero("8.0"));
        assertEquals("0", PriceUtils.RemoveZero("0.00"));
        assertEquals("null", PriceUtils.RemoveZero("null"));
    }

    @Test
    public void phoneNumbersAreElevenDigitsStartingOneThreeToNine() {
        // Valid numbers have 11 digits, starting with 1 and then 3 to 9. 10 or 12 digits, a
        // letter, empty text and null are all rejected without an exception.
        assertTrue(PhoneUtil.isMobileNO("13800138000"));
        assertTrue(PhoneUtil.isMobileNO("19912345678"));
        assertFalse(PhoneUtil.isMobileNO("12800138000"));
        assertFalse(PhoneUtil.isMobileNO("1380013800"));
        assertFalse(PhoneUtil.isMobileNO("138001380001"));
        assertFalse(PhoneUtil.isMobileNO("1380013800a"));
        assertFalse(PhoneUtil.isMobileNO(""));
        assertFalse(PhoneUtil.isMobileNO(null));
    }
}
