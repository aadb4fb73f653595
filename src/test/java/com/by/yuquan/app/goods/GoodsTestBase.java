package com.by.yuquan.app.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.service.GoodService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the goods tests: the backend replacement, a goods map as the lists hand it to a detail screen,
 * starting a screen, waiting for it to settle and reading it.
 */
public abstract class GoodsTestBase {

    protected TestBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The goods as the server's lists give it (the map the list screens put under "good"). */
    protected static HashMap goods(String platform, String originId) {
        TestBackend.Reply reply = new TestBackend.Reply().call(l -> GoodService.getInstance(RuntimeEnvironment.getApplication())
                .getmaterial_detail(platform, originId, l));
        return (HashMap) ((java.util.ArrayList) reply.map.get("data")).get(0);
    }

    protected static <T extends Activity> T open(Class<T> screen, HashMap good) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("good", good);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper until the condition holds or 10 s pass. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            step();
        }
        settle();
    }

    /** Lets replies that are in flight arrive and the screen lay out. */
    protected static void settle() {
        for (int i = 0; i < 20; i++) {
            step();
        }
    }

    private static void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static org.robolectric.shadows.ShadowActivity shadowActivity(Activity activity) {
        return shadowOf(activity);
    }

    protected static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).isShown();
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** Taps the picture a banner shows. */
    protected static boolean tapPicture(android.view.ViewGroup banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            View child = banner.getChildAt(i);
            if (child instanceof android.widget.ImageView && child.hasOnClickListeners() && child.isShown()) {
                return child.performClick();
            }
            if (child instanceof android.view.ViewGroup && tapPicture((android.view.ViewGroup) child)) {
                return true;
            }
        }
        return false;
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
