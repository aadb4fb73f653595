package com.by.yuquan.app.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the search tests: the backend replacement, starting a screen as the router does, waiting for the
 * screen to settle, and reading what it shows.
 */
public abstract class SearchTestBase {

    protected TestBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        settle();
        return activity;
    }

    /** Runs the main looper (and frames) until the condition holds or 10 s pass. */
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    /** The goods titles shown in a list (list rows and both grid cells, not placeholders), in order, without the platform logo. */
    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            collect(list.getChildAt(i), titles);
        }
        return titles;
    }

    private static void collect(View view, List<String> titles) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int id = view.getId();
        if (view instanceof TextView && (id == com.by.yuquan.app.R.id.goods_title || id == com.by.yuquan.app.R.id.search_result_title
                || id == com.by.yuquan.app.R.id.search_result_title_1)) {
            String title = ((TextView) view).getText().toString().replace("\uFFFC", "").trim();
            if (!title.isEmpty()) {
                titles.add(title);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), titles);
            }
        }
    }

    /** Scrolls to the end of the list so that it asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
