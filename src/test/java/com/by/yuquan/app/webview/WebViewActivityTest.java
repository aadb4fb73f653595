/*
 * Opens the web page screens through WebPages with chosen extras and drives them the way the
 * system web view would. The tests call the recorded chrome and web clients by hand and send key
 * events. They then check visibility, finishing, and the loads, reloads and back steps the shadow
 * web view counted. Posted work, such as the title update, needs the main looper advanced with
 * idle.
 */
package com.by.yuquan.app.webview;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.HashMap;

import static com.by.yuquan.app.webview.WebPages.engine;
import static com.by.yuquan.app.webview.WebPages.idle;
import static com.by.yuquan.app.webview.WebPages.open;
import static com.by.yuquan.app.webview.WebPages.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page screens: the page of the "url" extra with its title, the back key and button, the
 * error page with reload.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String URL = "https://h5.example.test/page";

    @Test
    public void opensTheUrlExtraUnderThePagesTitle() {
        AutoTitleWebViewActivity1 screen = open(AutoTitleWebViewActivity1.class, "url", URL);
        assertEquals(URL, page(screen).getLastLoadedUrl());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.titlebar_layout).getVisibility());

        // The title only shows after loading reaches 100 and 300 ms of looper time pass. Asserting
        // straight after these calls would still see the old title.
        page(screen).getWebChromeClient().onReceivedTitle(engine(screen), "活动页");
        page(screen).getWebChromeClient().onProgressChanged(engine(screen), 100);
        idle(300);
        assertEquals("活动页", ((TextView) screen.findViewById(R.id.titleBar_title)).getText().toString());

        screen.findViewById(R.id.titleBar_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void hidesTheTitleBarWhenAsked() {
        // The string "1" in the ishidetitle extra turns the title bar GONE from the start.
        AutoTitleWebViewActivity1 screen = open(AutoTitleWebViewActivity1.class, "url", URL, "ishidetitle", "1");
        assertEquals(View.GONE, screen.findViewById(R.id.titlebar_layout).getVisibility());
    }

    @Test
    public void backGoesBackInThePageThenCloses() {
        AutoWebViewActivity1 screen = open(AutoWebViewActivity1.class, "url", URL);
        ShadowWebView page = page(screen);
        // While the page can go back, the back key steps back once in the page and leaves the
        // screen open. Once it cannot, the same key finishes the screen.
        page.setCanGoBack(true);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(screen.isFinishing());

        page.setCanGoBack(false);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backDuringAFullScreenVideoOnlyLeavesFullScreen() {
        AutoWebViewActivity1 screen = open(AutoWebViewActivity1.class, "url", URL);
        boolean[] hidden = {false};
        // With a full-screen view shown, back must call that view's hide callback instead of
        // closing the screen.
        page(screen).getWebChromeClient().onShowCustomView(new View(screen), () -> hidden[0] = true);
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(hidden[0]);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aFailedLoadShowsTheErrorPageWhoseButtonReloads() {
        AutoWebViewActivity1 screen = open(AutoWebViewActivity1.class, "url", URL);
        // Error code -2 with a name-resolution message stands for a failed load. The content
        // layout is hidden and the reload view takes its place.
        page(screen).getWebViewClient().onReceivedError(engine(screen), -2, "net::ERR_NAME_NOT_RESOLVED", URL);
        View content = screen.findViewById(R.id.content_layout);
        View reload = screen.findViewById(R.id.loadfail_reload);
        assertEquals(View.GONE, content.getVisibility());
        assertTrue(reload.isShown());

        // The looper is moved on 1.1 s before the click. The test then expects the content visible
        // again, the reload view hidden and exactly one reload.
        idle(1100);
        reload.performClick();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertFalse(reload.isShown());
        assertEquals(1, page(screen).getReloadInvocations());
    }

    @Test
    public void theBottomTipOpensItsLink() {
        // The bottom tip comes from a serializable map extra. Its text fills down_layout, and a
        // click with open_type "h5" starts AutoWebViewActivity1 on the map's url.
        HashMap<String, String> down = new HashMap<>();
        down.put("tip", "查看活动规则");
        down.put("url", "https://h5.example.test/rule");
        down.put("open_type", "h5");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AutoTitleWebViewActivity1.class)
                .putExtra("url", URL).putExtra("down_layout_data", down);
        AutoTitleWebViewActivity1 screen = Robolectric.buildActivity(AutoTitleWebViewActivity1.class, intent).setup().get();
        TextView tip = screen.findViewById(R.id.down_layout);
        assertEquals("查看活动规则", tip.getText().toString());

        tip.performClick();
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AutoWebViewActivity1.class.getName(), started.getComponent().getClassName());
        assertEquals("https://h5.example.test/rule", started.getStringExtra("url"));
        // Only one screen is started by the click.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
