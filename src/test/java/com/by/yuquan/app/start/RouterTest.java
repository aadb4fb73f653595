/*
 * Drives the app's router against a TestBackend on Robolectric: each test feeds JSON links through
 * Routes.tap or getFragmentFromLink, the way a tap or a bottom tab would, and checks what opened
 * with Routes.opened. The ACTIVITIES and FRAGMENTS tables each hold a link, the expected simple
 * class name and an extras spec. setUp logs a user in before the app is launched through its
 * splash screen, so every test begins on a settled main screen with nothing pending. The gate
 * tests then change stored preferences (TBAUTH, TOKEN, USERINFO) or the backend's logged-in user
 * to switch the login, mobile and Taobao checks on or off.
 */
package com.by.yuquan.app.start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.JumpApp;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.setting.Screens;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Scanner;

import static com.by.yuquan.app.start.Routes.drain;
import static com.by.yuquan.app.start.Routes.link;
import static com.by.yuquan.app.start.Routes.opened;
import static com.by.yuquan.app.start.Routes.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every route of ActivityManager, tapped on the main screen by a logged-in user with a bound mobile: the
 * activity path (startActivity) and the fragment path (getFragmentFromLink, as the bottom tabs use it) reach
 * their screen with its extras. Then the login, bound-mobile and Taobao-auth gates, the jumps that the server
 * resolves or that leave the app, and JumpApp's coupon jumps.
 */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    /** link | screen | extras ("" = none checked). Each target class once, a few with their data override. */
    private static final String[][] ACTIVITIES = {
            {"{url:'/aboutUs'}", "AboutActivity", ""},
            {"{url:'/collect'}", "MyCollectionMainActivity", ""},
            {"{url:'/super'}", "SuperSearchFragmentActivity", ""},
            {"{url:'/home'}", "HomeActivity", ""},
            {"{url:'/judgeDealisno'}", "MySmsTransactionPasswordActivity", ""},
            {"{url:'/newhome'}", "MainTabAcitivity", "gohome=/home"},
            {"{url:'/materials1'}", "MaterialFragment1Activity", ""},
            {"{url:'/my'}", "MyselftFragment1Activity", ""},
            {"{url:'/newIndex'}", "ClassifyFragmentActivity", ""},
            {"{url:'/tologin'}", "MyLoginSelectActivity", ""},
            {"{url:'/profit'}", "MyProfitV4Activity", ""},
            {"{url:'/helpCenter'}", "AutoWebViewActivity1", "url=@HELPCENTER"},
            {"{url:'/helpCenter',data:{status:1,injection_js:'js1',Isopenapp:'1',gohome:'/home'}}", "AutoWebViewActivity1",
                    "url=@BASE_HTML_URL/helpCenter,injection_js=js1,isopenapp=1,gohome=/home"},
            {"{url:'/judgemobile'}", "MyLoginMobileActivity", "isAllowJump=false,isBind=true"},
            {"{url:'/footprint'}", "MyFootprintActivity", ""},
            {"{url:'/jifenbao'}", "MyIntegralActivity", ""},
            {"{url:'/withdraw'}", "ExtractCash_tx_Activity", ""},
            {"{url:'/team'}", "MyFansListActivity_v3", ""},
            {"{url:'/info'}", "MySettingMainActivity", ""},
            {"{url:'/notice'}", "MyMsgActivity", ""},
            {"{url:'[{\"status\":\"1\"}]',type:14}", "MyOrderHomeActivity", "obj=[{status=1}]"},
            {"{url:'https://api.example/a',type:'19'}", "AutoTitleWebViewActivity_forApi", "url=https://api.example/a"},
            {"{url:'/signIn'}", "SigninActivity", ""},
            {"{url:'/classify?title=天猫&type=x_9'}", "HomeTianmaoSearchActivity", "type=9,key=x_9,name=天猫"},
            {"{url:'/classify?title=女装&type=x_1'}", "HomeSearchActivity", "type=1,cid=1,key=x_1,name=女装"},
            {"{url:'/list?type=3&title=t&cid=5'}", "HomeSearchActivity", "type=3,name=t,CenterTitle=true,cid=5"},
            {"{url:'/otherclassify?title=京东&type=21'}", "HomeTabLayoutSearchActivity", "type=2,name=京东"},
            {"{url:'/invite'}", "InvitationActivity", ""},
            {"{url:'/partnership'}", "ShenQDaiLiActivity", "url=@PARTNERSHIP"},
            {"{url:'/select',label:'好货'}", "GoodGoodsActivity", "name=好货"},
            {"{url:'/linkman'}", "CustomerServiceActivity", ""},
            {"{url:'/meiqia'}", "CustomerServiceActivity", ""},
            {"{url:'/orderQuery'}", "FindOrderActivity", ""},
            {"{url:'/newactivities'}", "LaxinActivity_zhisheng", "url=@NEWACTIVITIES"},
            {"{url:'/videoList'}", "AutoWebViewActivity1", "url=@VIDEOLIST"},
            {"{url:'/rightsConter'}", "EquityCenterActivity", ""},
            {"{url:'/mall/home'}", "UshangchengWebViewActivity", "url=@MALL_HOME"},
            {"{url:'/mall/underShop'}", "UxiaodianWebViewActivity1", "url=@MALL_UNDERSHOP"},
            {"{url:'/fastrob'}", "LimitedTimeActivity", "url=@GOODS_NEW"},
            {"{url:'',type:4.0}", "MyShakeCouponModuleActivity", ""},
            {"{url:'7',type:'20'}", "AutoCreateActivity", "autoactivity_id=7"},
            {"{url:'m.example/p',type:'12'}", "AutoWebViewActivity1", "url=http://m.example/p"},
            {"{url:'https://m.example/a'}", "AutoTitleWebViewActivity1", "url=https://m.example/a"},
            {"{url:'https://m.example/b',data:{status:3.0,ishidetitle:'1'}}", "AutoTitleWebViewActivity1",
                    "url=https://m.example/b,ishidetitle=1"},
    };

    /**
     * Names from ACTIVITIES whose screens the first test also builds and inspects. A name must
     * match a row's second column exactly; if it is misspelt, that row is still routed, but its
     * page and title go unchecked.
     */
    private static final List<String> PAGES = Arrays.asList("HomeActivity", "SuperSearchFragmentActivity", "MaterialFragment1Activity",
            "ClassifyFragmentActivity", "MyCollectionMainActivity", "MyFootprintActivity", "GoodGoodsActivity", "LimitedTimeActivity",
            "MyShakeCouponModuleActivity", "AutoCreateActivity");

    /** link | fragment | extras on the host's intent. */
    private static final String[][] FRAGMENTS = {
            {"{url:'/home'}", "HomeFrament", ""},
            {"{url:'/newIndex'}", "ClassifyFragment", ""},
            {"{url:'/super'}", "SuperSearchFragment", ""},
            {"{url:'/materials1'}", "MaterialFragment1", ""},
            {"{url:'/my'}", "MyselftFragment1", ""},
            {"{url:'/aboutUs'}", "AboutFragment", ""},
            {"{url:'/profit'}", "MyProfitV3Fragment", ""},
            {"{url:'/collect'}", "MyCollectionMainFragment", ""},
            {"{url:'/helpCenter'}", "AutoWebViewFragment1", "url=@HELPCENTER"},
            {"{url:'/weighting',data:{status:'2',injection_js:'j',Isopenapp:'0'}}", "AutoWebViewFragment1",
                    "url=/weighting,injection_js=j,isopenapp=0"},
            {"{url:'/footprint'}", "MyFootprintFragment", ""},
            {"{url:'/jifenbao'}", "MyIntegralFragment", ""},
            {"{url:'/withdraw'}", "ExtractCash_tx_Fragment", ""},
            {"{url:'/team'}", "MyFansListFragment_v3", ""},
            {"{url:'/notice'}", "MyMsgFragment", ""},
            {"{url:'/order'}", "MyOrderHomeFragment", ""},
            {"{url:'/signIn'}", "SigninFragment", ""},
            {"{url:'https://api.example/f',type:19.0}", "AutoTitleWebViewFragment1_forApi", "url=https://api.example/f"},
            {"{url:'/classify?title=天猫&type=x_9'}", "HomeTianmaoSearchFragment", "type=9,key=x_9,name=天猫"},
            {"{url:'/classify?title=京东&type=x_2'}", "HomeTabLayoutSearchFragment", "key=x_2,name=京东"},
            {"{url:'/otherclassify?title=拼多多&type=31'}", "HomeTabLayoutSearchFragment", "type=3,name=拼多多"},
            {"{url:'/classify?title=女装&type=x_1'}", "HomeSearchFragment", "type=1,key=x_1,name=女装"},
            {"{url:'/list?type=3&title=t&cid=5'}", "HomeSearchFragment", "type=3,name=t,CenterTitle=true,cid=5"},
            {"{url:'/list?title=t'}", "HomeSearchFragment", "type=null,name=t,CenterTitle=true"},
            {"{url:'/invite'}", "InvitationFragment", ""},
            {"{url:'/partnership'}", "ShenQDaiLiFragment", "url=@PARTNERSHIP"},
            {"{url:'/select'}", "GoodGoodsFragment", ""},
            {"{url:'/contacts'}", "CustomerServiceFragment", ""},
            {"{url:'/orderQuery'}", "FindOrderFragment", ""},
            {"{url:'/ticketexist'}", "AutoTitleWebViewFragment1", "url=@TICKETEXIST"},
            {"{url:'/newFree'}", "LaxinFragment_zhisheng", "url=@NEWFREE"},
            {"{url:'/rightsConter'}", "EquityCenterFragment", ""},
            {"{url:'/mall/home'}", "UshangchengWebViewFragment", "url=@MALL_HOME"},
            {"{url:'/mall/underShop2_0'}", "UxiaodianWebViewFragment1", "url=@MALL_UNDERSHOP2_0"},
            {"{url:'/fastrob'}", "LimitedTimeFragment", "url=@GOODS_NEW"},
            {"{url:'',type:'4'}", "MyShakeCouponModuleFragment", ""},
            {"{url:'8',type:'20'}", "AutoCreateFragment", "autoactivity_id=8"},
            {"{url:'https://m.example/f'}", "AutoTitleWebViewFragment1", "url=https://m.example/f"},
            {"{url:'/nothing'}", "null", ""},
    };

    /** The Taobao sale banner of the Tmall page: the server resolves it to the Taobao app, behind the Taobao gate. */
    private static final String TAOBAO_SALE = "{url:'/jump/taobao-sale',type:'18'}";

    /**
     * Started fresh in each setUp and stopped in tearDown. Its baseUrl gives the prefix of the
     * server-resolved addresses, and login returns the user map whose token the auth pages expect.
     */
    private TestBackend backend;
    /**
     * The main screen that Routes.launch reached from the splash screen. It hosts every tap, so
     * opened reads the screens that it started.
     */
    private MainTabAcitivity main;

    /**
     * The order matters: the backend runs and the user is logged in before launch, because the
     * splash screen loads its config from the backend before it opens the main screen.
     */
    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        backend = TestBackend.start(app);
        backend.login("13800000001");
        // With 0, a type 12 link opens its page without the Taobao-auth dialog.
        // gatesSendToLoginBindingOrTaobaoAuthFirst sets 1 to get the dialog, then sets 0 again.
        SharedPreferencesUtils.put(app, "TBAUTH", 0);
        main = Routes.launch().get();
        // Routes.idle makes 8 rounds of a 60 ms real sleep and a 1500/8+1 = 188 ms looper advance.
        // That gives the main screen's backend replies about 480 ms of real time and 1504 ms of
        // looper time.
        Routes.idle(1500);
        // Drops whatever the main screen started while it settled. Without this, the first opened
        // call would read a startup screen instead of the tapped one.
        drain(main);
    }

    /**
     * Routes.close destroys the main screens this test launched and resets the debounce before the
     * backend stops. That way no screen is left listening app-wide into the next test.
     */
    @After
    public void tearDown() throws Exception {
        Routes.close();
        backend.stop();
    }

    /**
     * opened fails when nothing started or when a second screen is still queued, so each row must
     * start exactly one screen. That is why a route that needs its page shown goes through the
     * same tap-then-opened pair.
     */
    @Test
    public void everyActivityRouteReachesItsScreenWithItsExtras() throws Exception {
        for (String[] row : ACTIVITIES) {
            tap(main, row[0]);
            Intent intent = opened(main, row[1], row[2]);
            // Only PAGES rows are built as real activities, from the routed intent itself, so the
            // extras the router set are the ones the page reads.
            if (PAGES.contains(row[1])) {
                // The router's own pages open on their page, the plain ones with their title.
                FragmentActivity page = (FragmentActivity) Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                // A missing fragment in fl_content makes findFragmentById return null, and the
                // test then fails with a NullPointerException rather than an assertion message.
                assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fl_content).isVisible());
                TextView title = page.findViewById(R.id.title);
                // Some of these pages have no R.id.title view, so the title checks only run where
                // one exists.
                if (title != null) {
                    String text = title.getText().toString();
                    // With a name extra the title must show it; for example, the /select row with
                    // label 好货 must show 好货. Without one, the text is compared with itself, so
                    // only the non-empty check below applies.
                    assertEquals(row[1], intent.hasExtra("name") ? intent.getStringExtra("name") : text, text);
                    assertTrue(row[1], text.length() > 0);
                }
            }
        }
    }

    /**
     * Each row is resolved through the callback, as the bottom tabs do. The extras are read from
     * the host's intent, where the router puts them for the fragment.
     */
    @Test
    public void everyFragmentRouteGivesItsPageWithItsExtrasOnTheHost() throws Exception {
        for (String[] row : FRAGMENTS) {
            // A blank intent before each row keeps extras from the previous row from satisfying,
            // or spoiling, this row's check.
            main.setIntent(new Intent());
            // A one-slot array, because the lambda can only assign into an effectively final
            // holder. It stays null when the router delivers no fragment.
            BaseFragment[] got = {null};
            ActivityManager.getInstance().getFragmentFromLink(main, link(row[0]), fragment -> got[0] = fragment);
            // The link is the assertion message. No fragment is written as "null", which is what
            // the /nothing row expects.
            assertEquals(row[0], row[1], got[0] == null ? "null" : got[0].getClass().getSimpleName());
            // assertExtras compares String.valueOf of each value, so a spec like type=null holds
            // when the key is missing or maps to null.
            Routes.assertExtras(main.getIntent(), row[2]);
        }
        // None of the fragment routes may start an activity as well; a login or bind screen here
        // would mean a gate fired.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void gatesSendToLoginBindingOrTaobaoAuthFirst() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Taobao auth (needed by the order query page): the dialog, whose confirm opens the auth page for this user.
        SharedPreferencesUtils.put(app, "TBAUTH", 1);
        // With TBAUTH 1, the type 12 link first asks for Taobao authorisation in a dialog, so
        // nothing starts until its confirm button is clicked.
        tap(main, "{url:'m.example/orderQuery',type:'12'}");
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.commom_dialog_submit).performClick();
        // The auth page gets the app's OAUTHURL with the stored login token as a query parameter.
        opened(main, "AutoTitleWebViewActivity1", "url=" + AppApplication.OAUTHURL + "?token=" + SharedPreferencesUtils.get(app, "TOKEN", ""));
        SharedPreferencesUtils.put(app, "TBAUTH", 0);
        tap(main, "{url:'m.example/orderQuery',type:'12'}");
        opened(main, "AutoWebViewActivity1", "url=http://m.example/orderQuery");

        // A bound mobile: without one the SMS bind screen opens, without its skip.
        SharedPreferencesUtils.put(app, "USERINFO", "{\"uid\":\"1001\",\"mobile\":\"\"}");
        // A user record with an empty mobile counts as unbound. Each of these routes then opens
        // the SMS bind screen, with isAllowJump=false so that it cannot be skipped.
        for (String route : new String[]{"{url:'/jifenbao'}", "{url:'/withdraw'}", "{url:'/invite'}", "{url:'orderQuery',type:'12'}"}) {
            tap(main, route);
            opened(main, "MyLoginMobileActivity", "isBind=true,isAllowJump=false");
        }
        // got is reused below. It must still be null when the /notice check runs, so this path has
        // to deliver no fragment.
        BaseFragment[] got = {null};
        // The fragment path hits the same bind gate: it starts the bind screen instead of handing
        // back a page.
        ActivityManager.getInstance().getFragmentFromLink(main, link("{url:'/withdraw'}"), fragment -> got[0] = fragment);
        opened(main, "MyLoginMobileActivity", "isBind=true,isAllowJump=false");
        assertNull(got[0]);

        // Login: logged out, the gated routes open the login screen; /collect as a tab is the login page itself.
        SharedPreferencesUtils.put(app, "TOKEN", "");
        // An empty token and user record mean logged out, for routes of many types: paths, 12, 13,
        // 14, 15 and 18.
        SharedPreferencesUtils.put(app, "USERINFO", "");
        for (String route : new String[]{"{url:'/collect'}", "{url:'/profit'}", "{url:'/dayingList'}", "{url:'x',type:'13'}",
                "{url:'x',type:'18'}", "{url:'11:1',type:'15'}", "{url:'[]',type:'14'}", "{url:'orderQuery',type:'12'}",
                "{url:'/classList'}"}) {
            tap(main, route);
            opened(main, "MyLoginSelectActivity", "");
        }
        // Logged out, a gated fragment route starts the login screen and delivers nothing, so got
        // stays null.
        ActivityManager.getInstance().getFragmentFromLink(main, link("{url:'/notice'}"), fragment -> got[0] = fragment);
        opened(main, "MyLoginSelectActivity", "");
        assertNull(got[0]);
        // /collect as a tab is the exception: it hands back the login fragment, and no activity is
        // started, so no opened call follows.
        ActivityManager.getInstance().getFragmentFromLink(main, link("{url:'/collect'}"), fragment -> got[0] = fragment);
        assertEquals("MyLoginSelectFragment", got[0].getClass().getSimpleName());
    }

    @Test
    public void serverResolvedAndOutsideJumpsOpenTheirTarget() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The expected addresses of server-resolved pages are built from this base, since the
        // backend answers with addresses under its own URL.
        String base = backend.baseUrl;
        // 13: a Taobao activity, opened by the Taobao app or, without it, in the web page; kuaidian asks for a location.
        tap(main, "{url:'/tb/coupon',type:'13'}");
        // Without the Taobao app, a type 13 link opens the address that the server returned for it
        // in this web view class.
        opened(main, "AutoTitleWeb_googel_ViewActiuvity", "url=" + base + "/page/tbcoupon");
        // A numeric type 13.0 must route like the string '13'. Gson reads JSON numbers into a
        // LinkedTreeMap as doubles.
        tap(main, "{url:'/tb/sale',type:13.0}");
        opened(main, "AutoTitleWeb_googel_ViewActiuvity", "url=https://s.taobao.example/sale");
        // install registers a launcher activity under the package, so the router finds the Taobao
        // app from here on in this test.
        install("com.taobao.taobao");
        tap(main, "{url:'/tb/sale',type:'13'}");
        // For an intent with no component, opened names it "action data", and getPackage shows
        // that the view intent is pinned to the Taobao app.
        assertEquals("com.taobao.taobao", opened(main, "android.intent.action.VIEW https://s.taobao.example/sale", "").getPackage());
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.25);
        here.setLongitude(120.17);
        // A last known GPS fix, so the kuaidian link has a location to send. Its coordinates come
        // back in the page address below.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        tap(main, "{url:'kuaidian',type:'13'}");
        Intent kuaidian = opened(main, "KuaidianWebViewActivity", "url=" + base + "/page/kuaidian?lat=30.25&lon=120.17");
        // Only the seq prefix is fixed; the part after 1001- is not checked.
        assertTrue(kuaidian.getStringExtra("seq").startsWith("1001-"));

        // 15: "platform:id" opens the goods detail of that platform, as do goods page addresses.
        tap(main, "{url:'11:610001',type:'15'}");
        // "platform:id" is split at the colon: 11:610001 opens the Taobao goods detail with
        // origin_id 610001 in its good map.
        assertEquals("610001", ((HashMap) opened(main, "ShopTaobaoInfoactivity", "").getSerializableExtra("good")).get("origin_id"));
        tap(main, "{url:'21:100001',type:'15'}");
        opened(main, "ShopJingDongInfoactivity", "");
        tap(main, "{url:'31:300001',type:'15'}");
        opened(main, "ShopPddInfoactivity", "");
        // A JD item page address is recognised too. The product number 100001 is taken from the
        // path into the JD detail's good map.
        tap(main, "{url:'https://item.m.jd.com/product/100001.html'}");
        Intent jd = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopJingDongInfoactivity.class.getName() + " 100001", jd.getComponent().getClassName() + " "
                + ((HashMap) jd.getSerializableExtra("good")).get("origin_id"));
        // The item address must start only the detail screen, so there is no web page behind it.
        assertNull(shadowOf(main).getNextStartedActivity());
        // An address that is not a JD item page falls back to the titled web page, with the
        // address as it is.
        tap(main, "{url:'https://jd.example/product/100001'}");
        opened(main, "AutoTitleWebViewActivity1", "url=https://jd.example/product/100001");

        // 18: the server names the target: the Taobao app (through 13), the JD app or web, an H5 page, a titled page.
        tap(main, "{url:'/jump/taobao-sale',type:'18'}");
        // Type 18 resolved by the server to the Taobao sale goes on as type 13 would. Because the
        // Taobao app was installed above, it opens there.
        assertEquals("com.taobao.taobao", opened(main, "android.intent.action.VIEW https://s.taobao.example/sale", "").getPackage());
        tap(main, "{url:'/jump/jd-sale',type:'18'}");
        opened(main, "AutoTitleWebViewActivity1", "url=https://jd.example/sale");
        tap(main, "{url:'/jump/h5-help',type:'18'}");
        // Server-named H5 pages carry allow_jump=0 along with the address.
        opened(main, "AutoWebViewActivity1", "url=" + base + "/page/help,allow_jump=0");
        tap(main, "{url:'/jump/rules',type:'18'}");
        // The rules target also carries down_layout_data, a map with the tip text, the rules page
        // address and its open type.
        HashMap rule = (HashMap) opened(main, "AutoTitleWebViewActivity1", "url=" + base + "/page/activity,allow_jump=0")
                .getSerializableExtra("down_layout_data");
        assertEquals("活动规则 " + base + "/page/rules h5", rule.get("tip") + " " + rule.get("url") + " " + rule.get("open_type"));

        // 17: a WeChat mini program opens WeChat; 21: another app by its address with the params.
        tap(main, "{url:'pages/index',label:'gh_1',type:'17'}");
        // Without WeChat, a mini-program link starts nothing and only shows the toast.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mm");
        tap(main, "{url:'pages/index',label:'gh_1',type:'17'}");
        // install registered LauncherUI in the WeChat package, so that is the component started.
        assertEquals("com.tencent.mm", opened(main, "LauncherUI", "").getComponent().getPackageName());
        tap(main, "{url:'',type:'21',androidurl:'demo://open',params:{a:'1',b:'2'}}");
        opened(main, "android.intent.action.VIEW demo://open?a=1&b=2", "");
        tap(main, "{url:'',type:'21',androidurl:'demo://open',params:{a:1}}");
        // A numeric param is parsed by Gson as a double, so {a:1} is written as a=1.0.
        opened(main, "android.intent.action.VIEW demo://open?a=1.0", "");

        // 22: the BXM float ad that the main screen set up from the server's BXM config.
        tap(main, "{url:'',type:'22'}");
        // Type 22 starts no screen. It shows a dialog on the main screen instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // 13 for a user whom the server does not know as Taobao-authorised: the auth dialog, then its page.
        HashMap user2 = backend.login("13800000002");
        // The backend now knows the second user, who is not Taobao-authorised, so type 13 asks for
        // auth even though TBAUTH is 0.
        tap(main, "{url:'/tb/coupon',type:'13'}");
        ShadowDialog.getLatestDialog().findViewById(R.id.commom_dialog_submit).performClick();
        // The auth page carries the second user's token, as the backend returned it from login.
        opened(main, "AutoTitleWebViewActivity1", "url=" + base + "/page/tbauth?token=" + user2.get("token"));

        // A popup link tells its content first; "知道了" goes on.
        tap(main, "{url:'/aboutUs',ispopup:1.0,content:'先看说明'}");
        // A popup link shows its content in a dialog first. The target opens only after the
        // confirm button is clicked.
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.commom_dialog_submit).performClick();
        opened(main, "AboutActivity", "");

        // 12 from a template list: the search screen opens natively once the page's config is there.
        tap(main, "{url:'m.example/goodsListTemplate1.html?type=9&platform=tb&apiplatform=2&cid=5',type:'12',formpage:'zixuanview_v2',"
                + "title:'自选',isShowCoupon:'1',isshow_commission_money:'0'}");
        // Query parameters of the template address (type, cid, platform, apiplatform) become
        // extras, next to the title as name and the two display flags.
        opened(main, "HomeSearchActivity", "type=9,name=自选,CenterTitle=true,cid=5,platform=tb,apiplatform=2,isShowCoupon=1,isshow_commission_money=0");
    }

    /**
     * The user the backend started with is Taobao-authorised, so after a login on screen the sale
     * banner goes straight to its web page.
     */
    @Test
    public void theTaobaoGateLetsTheAuthorisedUserThrough() throws Exception {
        loginOnScreen("13800000001");
        tap(main, TAOBAO_SALE);
        opened(main, "AutoTitleWeb_googel_ViewActiuvity", "url=https://s.taobao.example/sale");
    }

    @Test
    public void theAuthPageAuthorisesTheUserWhomTheNextLoginLetsThrough() throws Exception {
        // The app started for 13800000001; then 13800000002, not authorised, logs in: the Taobao link asks for the authorisation.
        loginOnScreen("13800000002");
        // The second user is not authorised yet, so the banner starts nothing and the auth dialog
        // appears.
        tap(main, TAOBAO_SALE);
        assertNull(shadowOf(main).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.commom_dialog_submit).performClick();
        // 去认证: the page the web view loads (it sends no token header) authorises this user on the server.
        Activity page = Robolectric.buildActivity(AutoTitleWebViewActivity1.class, opened(main, "AutoTitleWebViewActivity1", "")).setup().get();
        // The page's web view is the first child of the R.id.webView container, and the address it
        // last loaded is the auth page.
        String url = shadowOf((WebView) ((ViewGroup) page.findViewById(R.id.webView)).getChildAt(0)).getLastLoadedUrl();
        // The address is fetched with a plain URL stream, so no token header is sent. The \\A
        // delimiter reads the whole body as one token.
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("授权成功"));
        }
        // After the page authorises this user on the server, a fresh login lets the same banner
        // through to the web page.
        loginOnScreen("13800000002");
        tap(main, TAOBAO_SALE);
        opened(main, "AutoTitleWeb_googel_ViewActiuvity", "url=https://s.taobao.example/sale");
    }

    /** Logs in on the login screen as a user does: the mobile, the SMS code that the server sent, then 登录. */
    private void loginOnScreen(String mobile) {
        MyLoginMobileActivity screen = Robolectric.buildActivity(MyLoginMobileActivity.class).setup().get();
        Screens.pause();
        ((EditText) screen.findViewById(R.id.et_account)).setText(mobile);
        // Asking for the code makes the backend send one. waitFor polls until the backend has
        // recorded a login code for this mobile.
        Screens.click(screen.findViewById(R.id.tv_verification_code));
        Screens.waitFor(() -> backend.smsCode(mobile, "login") != null);
        ((EditText) screen.findViewById(R.id.et_verification_code)).setText(backend.smsCode(mobile, "login"));
        Screens.click(screen.findViewById(R.id.rl_go_next));
        // The login screen finishes only after a successful login, so returning here means the new
        // user is in place.
        Screens.waitFor(screen::isFinishing);
    }

    @Test
    public void couponJumpsOpenTheAppTheMiniProgramOrTheWebPage() throws Exception {
        // openApp takes the way, the platform, the app address, the web address, the mini-program
        // id and its path, in the order the calls below use.
        JumpApp jump = JumpApp.getInstance(main);
        // Without the apps: the web page.
        jump.openApp("1", "jump_jd", "https://u.jd.example/c", "https://h5.jd.example/c", "", "");
        opened(main, "AutoTitleWebViewActivity1", "url=https://h5.jd.example/c");
        jump.openApp("1", "31", "https://p.pdd.example/c", "https://h5.pdd.example/c", "", "");
        opened(main, "AutoTitleWebViewActivity1", "url=https://h5.pdd.example/c");
        jump.openApp("1", "11", "https://s.taobao.example/c", "https://h5.tb.example/c", "", "");
        // Taobao, platform 11, uses a different web view class than JD and PDD.
        opened(main, "AutoTitleWeb_googel_ViewActiuvity", "url=https://h5.tb.example/c");
        jump.openApp("2", "jump_jd", "https://u.jd.example/c", "https://h5.jd.example/c", "", "");
        opened(main, "AutoTitleWebViewActivity1", "url=https://u.jd.example/c");
        // A mini program (way 2 when it is named, ways 3 and 4 always) opens WeChat.
        jump.openApp("2", "jump_pdd", "https://p.pdd.example/c", "https://h5.pdd.example/c", "gh_pdd", "pages/c");
        // A named mini program with way 2 goes to WeChat; without it, only the toast shows.
        assertEquals("您还未安装微信", ShadowToast.getTextOfLatestToast());
        install("com.tencent.mm");
        jump.openApp("2", "jump_pdd", "https://p.pdd.example/c", "https://h5.pdd.example/c", "gh_pdd", "pages/c");
        opened(main, "LauncherUI", "");
        jump.openApp("3", "jump_jd", "", "", "gh_jd", "pages/c");
        opened(main, "LauncherUI", "");
        // Way 4 opens the mini program even with no platform and no addresses.
        jump.openApp("4", "", "", "", "gh_jd", "pages/c");
        opened(main, "LauncherUI", "");
        // With the apps: the app.
        install("com.jingdong.app.mall");
        install("com.xunmeng.pinduoduo");
        install("com.taobao.taobao");
        jump.openApp("1", "jump_jd", "https://u.jd.example/c", "https://h5.jd.example/c", "", "");
        // With the apps installed, the app address is opened in the JD app itself.
        assertEquals("com.jingdong.app.mall", opened(main, "android.intent.action.VIEW https://u.jd.example/c", "").getPackage());
        jump.openApp("2", "jump_pdd", "https://p.pdd.example/c", "https://h5.pdd.example/c", "gh_pdd", "pages/c");
        opened(main, "android.intent.action.VIEW pinduoduo://p.pdd.example/c", "");
        // Platform 12 also reaches the Taobao app, like 11.
        jump.openApp("1", "12", "https://s.taobao.example/c", "https://h5.tb.example/c", "", "");
        assertEquals("com.taobao.taobao", opened(main, "android.intent.action.VIEW https://s.taobao.example/c", "").getPackage());
        // Another platform: its address as it is.
        jump.openApp("1", "41", "https://vip.example/c", "https://h5.vip.example/c", "", "");
        // An unknown platform, 41, gets a plain view intent for the app address, with no package
        // checked.
        opened(main, "android.intent.action.VIEW https://vip.example/c", "");
    }

    /**
     * Registers LauncherUI as a MAIN/LAUNCHER activity of the package in Robolectric's package
     * manager, so that the app finds the package installed.
     */
    private static void install(String packageName) {
        ComponentName launcher = new ComponentName(packageName, "LauncherUI");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
    }
}
