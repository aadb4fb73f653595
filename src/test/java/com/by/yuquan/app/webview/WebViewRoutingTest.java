/*
 * Checks where shouldOverrideUrlLoading sends each address, for activity screens and for
 * LimitedTimeActivity, which hosts the web page fragment. The result of true means the app handled
 * the address; false lets the web view load it. Goods links depend on two things: whether the
 * shop's app is installed in the shadow package manager, and a lookup against the TestBackend
 * started around each test. Their results therefore arrive later and are awaited with waitUntil.
 */
package com.by.yuquan.app.webview;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.home.LimitedTimeActivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.PackageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static com.by.yuquan.app.webview.WebPages.engine;
import static com.by.yuquan.app.webview.WebPages.open;
import static com.by.yuquan.app.webview.WebPages.page;
import static com.by.yuquan.app.webview.WebPages.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page fragment, and where a page's navigation goes (shouldOverrideUrlLoading): on in the page,
 * a new screen for a tapped link, other apps, or the app's goods detail screen for a goods link.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewRoutingTest {

    private static final String URL = "https://h5.example.test/page";
    private static final String TAOBAO_GOODS = "https://detail.taobao.example/item.htm?id=610001";

    private TestBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = TestBackend.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Calls the recorded web view client the way the web view would for a navigation and returns
     * its decision.
     */
    private static boolean navigate(FragmentActivity screen, String url) {
        return page(screen).getWebViewClient().shouldOverrideUrlLoading(engine(screen), url);
    }

    private static String startedClass(FragmentActivity screen) {
        Intent intent = shadowOf(screen).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() + " " + intent.getData() : intent.getComponent().getClassName();
    }

    /**
     * Registers a package under PackageUtils.TAOBAO, so the screen finds the shop's app installed.
     */
    private static void installTaobao() {
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = PackageUtils.TAOBAO;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
    }

    @Test
    public void aFragmentOpensTheHostsUrlAndPutsTheBridgeScriptIntoThePage() {
        LimitedTimeActivity screen = open(LimitedTimeActivity.class, "url", URL);
        assertEquals(URL, page(screen).getLastLoadedUrl());
        // After a page finishes, the bridge script is evaluated into it. Its if(!window.bycc)
        // guard leaves an existing window.bycc as it is when a page finishes again.
        page(screen).getWebViewClient().onPageFinished(engine(screen), URL);
        String script = page(screen).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("if(!window.bycc){") && script.contains("window.bycc = {"));
    }

    @Test
    public void linksStayInThePageAndTappedLinksOpenANewScreen() {
        AutoWebViewActivity1 screen = open(AutoWebViewActivity1.class, "url", URL);
        // With no hit-test result, a navigation counts as the page's own and stays in this web
        // view.
        assertFalse(navigate(screen, "https://h5.example.test/next"));
        assertNull(startedClass(screen));

        // A SRC_ANCHOR_TYPE hit test marks the navigation as a tapped link, which opens
        // AutoTitleWebViewActivity1 on that address instead.
        page(screen).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "https://h5.example.test/next"));
        assertTrue(navigate(screen, "https://h5.example.test/next"));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AutoTitleWebViewActivity1.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://h5.example.test/next", intent.getStringExtra("url"));
    }

    @Test
    public void otherAppsOpenTheirLinks() {
        AutoWebViewActivity1 screen = open(AutoWebViewActivity1.class, "url", URL, "isopenapp", "shopapp://;tbopen://");
        assertTrue(navigate(screen, "tbopen://item/1"));
        assertEquals(Intent.ACTION_VIEW + " tbopen://item/1", startedClass(screen));

        assertTrue(navigate(screen, "market://details?id=x"));
        assertNull(startedClass(screen));

        assertTrue(navigate(screen, "weixin://wap/pay?prepayid=1"));
        assertEquals(Intent.ACTION_VIEW + " weixin://wap/pay?prepayid=1", startedClass(screen));
        assertFalse(screen.isFinishing());

        AutoWebViewActivity1 payAndLeave = open(AutoWebViewActivity1.class, "url", URL, "gohome", "0", "allow_jump", "1");
        assertTrue(navigate(payAndLeave, "alipays://platformapi/startapp?x=1"));
        assertEquals(Intent.ACTION_VIEW + " alipays://platformapi/startapp?x=1", startedClass(payAndLeave));
        assertTrue(payAndLeave.isFinishing());
        assertTrue(navigate(payAndLeave, "market://details?id=x"));
        assertEquals(Intent.ACTION_VIEW + " market://details?id=x", startedClass(payAndLeave));
    }

    @Test
    public void aGoodsLinkOpensTheDetailScreenWhenTheShopsAppIsInstalled() throws Exception {
        AutoWebViewActivity1 screen = open(AutoWebViewActivity1.class, "url", URL);
        // Without the shop's app, a goods link loads as an ordinary page (false).
        assertFalse(navigate(screen, TAOBAO_GOODS));

        installTaobao();
        assertTrue(navigate(screen, TAOBAO_GOODS));
        waitUntil("the detail screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ShopTaobaoInfoactivity.class.getName(), startedClass(screen));
    }

    @Test
    public void anUnknownGoodsLinkIsLoadedAsAPageAfterAll() throws Exception {
        // For an id the test expects to have no goods, the link is first taken over. After the
        // lookup it is loaded into the page by the screen itself. A second navigation to the same
        // address then returns false, so it does not go round again.
        installTaobao();
        AutoWebViewActivity1 screen = open(AutoWebViewActivity1.class, "url", URL);
        String unknown = "https://detail.taobao.example/item.htm?id=999999";
        assertTrue(navigate(screen, unknown));
        waitUntil("the page to load the link", () -> unknown.equals(page(screen).getLastLoadedUrl()));
        assertFalse(navigate(screen, unknown));
        assertNull(startedClass(screen));
    }

    @Test
    public void aJdLinkWithoutHtmlStaysInThePage() {
        LimitedTimeActivity screen = open(LimitedTimeActivity.class, "url", URL);
        // In the fragment, a JD address without .html is not treated as goods and stays in the
        // page.
        assertFalse(navigate(screen, "https://item.jd.example.test/product/100001"));
        assertNull(startedClass(screen));
    }

    @Test
    public void aFragmentOpensGoodsLinksWithoutTheShopsApp() throws Exception {
        LimitedTimeActivity screen = open(LimitedTimeActivity.class, "url", URL);
        // The fragment takes over the map app's scheme. It also opens a goods link in the detail
        // screen without the shop's app installed, unlike the activity screens above.
        assertTrue(navigate(screen, "androidamap://route?x=1"));
        assertTrue(navigate(screen, TAOBAO_GOODS));
        waitUntil("the detail screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(ShopTaobaoInfoactivity.class.getName(), startedClass(screen));
    }
}
