package com.by.yuquan.app.my;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.TestBackend.Reply;
import com.by.yuquan.app.service.ConfigService;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The MY screens' tests: the backend replacement runs for each test; helpers run the main looper until a screen
 * shows what a reply brought, tap as a user does and read the screens started.
 */
public abstract class ScreenTest {
    protected Application app;
    protected TestBackend backend;

    @Before
    public void startBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = TestBackend.start(app);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The app config, as the splash loads it. */
    protected void loadConfig() {
        AppApplication.setConfig((HashMap) new Reply().call(l -> ConfigService.getInstance(app).getInitConfig(l)).map.get("data"));
    }

    protected static void waitFor(BooleanSupplier shown) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // A frame's worth of app time, so that layouts and posted work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (shown.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the screen never showed it");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The window shown as the system shows it (Robolectric leaves windows invisible to their views). */
    protected static <T extends Activity> T onScreen(T screen) {
        ReflectionHelpers.callInstanceMethod(screen.getWindow().getDecorView().getViewRootImpl(), "dispatchAppVisibility",
                ReflectionHelpers.ClassParameter.from(boolean.class, true));
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static long lastClick;

    /** A tap a second after the last one (the app drops faster taps), then the main looper runs on. */
    protected static void click(View view) {
        long wait = lastClick + 1010 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        lastClick = System.currentTimeMillis();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen started last by this one or by the application. */
    protected Intent started(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(app).getNextStartedActivity();
    }

    protected String startedClass(Activity from) {
        Intent intent = started(from);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A page fragment shown full screen, as a main tab shows it. */
    protected static <T extends Fragment> T showAsTab(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
