/*
 * Drives the native side of the page bridge as a page script would. It calls the object registered
 * under _dsbridge, or the per-screen objects dadaInfo and czb, and checks the screens started and
 * the JavaScript evaluated back into the page. A TestBackend runs around each test, so goods
 * lookups reach it and their effects arrive later. started therefore polls with waitUntil instead
 * of reading at once. Scan results come back through the activity-result path.
 */
package com.by.yuquan.app.webview;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.base.zxing.android.CaptureActivity;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.base1.CustomNavigationJsObject;
import com.by.yuquan.app.webview.base1.DWebView;
import com.by.yuquan.app.webview.base1.WebJsBridge;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static com.by.yuquan.app.webview.WebPages.engine;
import static com.by.yuquan.app.webview.WebPages.open;
import static com.by.yuquan.app.webview.WebPages.page;
import static com.by.yuquan.app.webview.WebPages.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The page's calls into the app through the bridge (window._dsbridge, as assets/js/bycc.js makes
 * them): the goods detail screens, going back, the partners' scan and header.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {

    private static final String URL = "https://h5.example.test/page";

    private TestBackend backend;

    /**
     * A fresh backend per test, stopped in stopBackend, so one test's lookups cannot serve the
     * next.
     */
    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Calls the bridge object straight from Java. The returned string is the synchronous answer,
     * for example {"code":-1} when the method is not exposed.
     */
    private static String call(Activity screen, String method, String args) {
        return ((DWebView.Bridge) page(screen).getJavascriptInterface("_dsbridge")).call(method, args);
    }

    /**
     * Goods screens start only after a backend reply, so this waits up to 10 s for a started
     * intent, then takes it off the queue so the next call sees only newer ones.
     */
    private static Intent started(Activity screen) throws InterruptedException {
        waitUntil("a screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void aGoodsIdFromThePageOpensTheAppsDetailScreen() throws Exception {
        AutoWebViewActivity1 screen = open(AutoWebViewActivity1.class, "url", URL);
        // _dscbstub names a page callback. The asynchronous answer is JavaScript that calls
        // window["opened"] with {code:0,data:true} and then deletes it, as asserted below after a
        // 10 ms idle.
        call(screen, "getGoodsInfoFromId", "{\"data\":\"610001\",\"_dscbstub\":\"opened\"}");
        Intent detail = started(screen);
        assertEquals(ShopTaobaoInfoactivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("610001", String.valueOf(((HashMap) detail.getSerializableExtra("good")).get("origin_id")));
        WebPages.idle(10);
        assertEquals("window[\"opened\"]&&window[\"opened\"]({\"code\":0,\"data\":true});delete window[\"opened\"]",
                page(screen).getLastEvaluatedJavascript());

        // The id may come as a JSON number as well as a string. Either way it reaches the detail
        // screen's good map as origin_id text.
        call(screen, "getmaterial_detail", "{\"data\":100001}");
        detail = started(screen);
        assertEquals(ShopJingDongInfoactivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("100001", String.valueOf(((HashMap) detail.getSerializableExtra("good")).get("origin_id")));

        // This id opens a web screen on WEIPEIHUI_DETAIL_URL. The goods are kept so the page can
        // read them back with getWeipinhui_goods_detail, whose answer holds the id.
        call(screen, "getWeipinhui_detail", "{\"data\":\"400001\"}");
        detail = started(screen);
        assertEquals(Url.getInstance().WEIPEIHUI_DETAIL_URL, detail.getStringExtra("url"));
        String stored = call(screen, "getWeipinhui_goods_detail", "{}");
        assertTrue(stored, stored.contains("400001"));
    }

    @Test
    public void anUnknownGoodsIdOpensNothingAndTellsThePage() throws Exception {
        AutoWebViewActivity1 screen = open(AutoWebViewActivity1.class, "url", URL);
        // For an id the test expects to match no goods, the callback gets an answer containing
        // false and no screen starts.
        call(screen, "getGoodsInfoFromId", "{\"data\":\"999999\",\"_dscbstub\":\"opened\"}");
        waitUntil("the answer", () -> String.valueOf(page(screen).getLastEvaluatedJavascript()).contains("false"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void unknownMethodsAndNamespacesAnswerMinusOne() {
        AutoWebViewActivity1 screen = open(AutoWebViewActivity1.class, "url", URL);
        // Unknown names, a namespace prefix the screen does not serve, and an inherited Object
        // method such as getClass all give code -1.
        assertEquals("{\"code\":-1}", call(screen, "noSuchMethod", "{}"));
        assertEquals("{\"code\":-1}", call(screen, "other.goBack", "{}"));
        assertEquals("{\"code\":-1}", call(screen, "getClass", "{}"));
    }

    @Test
    public void thePageGoesBack() {
        AutoWebViewActivity1 screen = open(AutoWebViewActivity1.class, "url", URL);
        // goBack answers code 0 with null data at once and finishes the screen, since the page has
        // no history.
        assertEquals("{\"code\":0,\"data\":null}", call(screen, "goBack", "{}"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void kuaidianScansAndHandsTheTextToThePage() {
        // With the camera already granted, startScanQr starts CaptureActivity for a result
        // straight away instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        KuaidianWebViewActivity screen = open(KuaidianWebViewActivity.class, "url", URL, "seq", "seq42");
        // The seq extra is added to the end of the user agent, after a space.
        assertTrue(engine(screen).getSettings().getUserAgentString().endsWith(" seq42"));
        ((WebJsBridge) page(screen).getJavascriptInterface("dadaInfo")).startScanQr();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());

        // The codedContent text of the scan result is passed to onScanQrResult as a single-quoted
        // JavaScript string.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "TABLE-7"));
        assertEquals("javascript:onScanQrResult('TABLE-7')", page(screen).getLastEvaluatedJavascript());
    }

    @Test
    public void aScannedTextWithAnApostropheReachesThePageIntact() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        KuaidianWebViewActivity screen = open(KuaidianWebViewActivity.class, "url", URL, "seq", "seq42");
        ((WebJsBridge) page(screen).getJavascriptInterface("dadaInfo")).startScanQr();
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codedContent", "Bob's"));
        // The apostrophe must come out backslash-escaped, or it would end the quoted argument
        // early.
        assertEquals("javascript:onScanQrResult('Bob\\'s')", page(screen).getLastEvaluatedJavascript());
    }

    @Test
    public void cheyoubangSendsTheHeaderThePageNamed() {
        CheyoubangWebViewActivity screen = open(CheyoubangWebViewActivity.class, "url", URL);
        WebView engine = engine(screen);
        ((CustomNavigationJsObject) page(screen).getJavascriptInterface("czb"))
                .setHeader("czb-token", "t1");
        // After the page sets a header through czb, navigation is taken over (true) and the
        // address is loaded again with that header added.
        assertTrue(page(screen).getWebViewClient().shouldOverrideUrlLoading(engine, "https://czb.example.test/next"));
        assertEquals("https://czb.example.test/next", page(screen).getLastLoadedUrl());
        assertEquals("t1", page(screen).getLastAdditionalHttpHeaders().get("czb-token"));
    }
}
