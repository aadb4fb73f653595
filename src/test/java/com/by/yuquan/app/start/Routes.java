package com.by.yuquan.app.start;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.SplashAdvertisementActivity;
import com.by.yuquan.base.Url;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test helper: links as the config gives them, routing them as a tap does, and reading what opened. */
class Routes {

    private static final List<ActivityController<MainTabAcitivity>> launched = new ArrayList<>();

    /** Starts the app from its launcher as a user does: the launch screen loads the config and opens the main screen. */
    static ActivityController<MainTabAcitivity> launch() throws Exception {
        ActivityController<SplashAdvertisementActivity> controller = Robolectric.buildActivity(SplashAdvertisementActivity.class).setup();
        Activity splash = controller.get();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainTabAcitivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        ActivityController<MainTabAcitivity> main = Robolectric.buildActivity(MainTabAcitivity.class, next).setup();
        controller.pause().stop().destroy();
        launched.add(main);
        return main;
    }

    /** Ends the main screens a test launched (they listen for pushes and events app-wide) and the debounce. */
    static void close() throws Exception {
        for (ActivityController<MainTabAcitivity> main : launched) {
            main.pause().stop().destroy();
        }
        launched.clear();
        waited();
    }

    static LinkedTreeMap link(String json) {
        return new Gson().fromJson(json, LinkedTreeMap.class);
    }

    /** Routes a link as a tap does; the router's 1 s debounce is reset first, as if the user waited. */
    static void tap(Activity host, String json) throws Exception {
        waited();
        ActivityManager.getInstance().startActivity(host, link(json));
        idle(0);
    }

    /** Resets the router's 1 s debounce (it is real time, on the singleton), as if the user waited. */
    static void waited() throws Exception {
        Field last = ActivityManager.class.getDeclaredField("mLastClickTime");
        last.setAccessible(true);
        last.setLong(ActivityManager.getInstance(), 0);
    }

    /** Runs the main looper for this long, waiting a little for the backend's replies. */
    static void idle(long millis) throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            Thread.sleep(60);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 8 + 1));
        }
    }

    /** Forgets the screens started so far. */
    static void drain(Activity host) {
        while (shadowOf(host).getNextStartedActivity() != null) {
            // started before the step under test
        }
    }

    /** The next screen started, checked against its class and "key=value,..." extras (@NAME = Url's field). */
    static Intent opened(Activity host, String simpleName, String extras) throws Exception {
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull("nothing opened, expected " + simpleName, intent);
        String name = intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getClassName();
        assertEquals(simpleName, intent.getComponent() == null ? name : name.substring(name.lastIndexOf('.') + 1));
        assertExtras(intent, extras);
        assertNull("opened also " + shadowOf(host).peekNextStartedActivity(), shadowOf(host).peekNextStartedActivity());
        return intent;
    }

    static void assertExtras(Intent intent, String extras) throws Exception {
        Bundle bundle = intent.getExtras();
        for (String pair : extras.isEmpty() ? new String[0] : extras.split(",")) {
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 1);
            if (value.startsWith("@")) {
                String field = value.substring(1).split("/")[0];
                value = Url.class.getField(field).get(Url.getInstance()) + value.substring(1 + field.length());
            }
            assertEquals(key, value, String.valueOf(bundle == null ? null : bundle.get(key)));
        }
    }
}
