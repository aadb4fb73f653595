/*
 * Checks how the Url singleton derives its addresses. setAttributeValue builds the page addresses
 * from BASEURL and BASE_HTML_URL. init chooses those two from the ip_state, ip_zdy_url and
 * ip_h5_url values saved with SharedPreferencesUtils. Because the instance is shared, each test
 * sets the fields or preferences it relies on before calling init or setAttributeValue.
 */
package com.by.yuquan.base;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The server address: page addresses follow the H5 address, and the address that SettingIpActivity saved is taken
 * back when the app starts (Url.init from AppApplication) and whenever the addresses are derived again.
 */
@RunWith(RobolectricTestRunner.class)
public class UrlTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pageAddressesFollowTheAddressesSetBefore() {
        Url url = Url.getInstance();
        url.BASEURL = "http://127.0.0.1:1";
        url.BASE_HTML_URL = "http://127.0.0.1:1/h5/#";
        url.setAttributeValue();
        // H5 pages are appended to BASE_HTML_URL, while the JD detail address below is appended to
        // BASEURL.
        assertEquals("http://127.0.0.1:1/h5/#/helpCenter", url.HELPCENTER);
        assertEquals("http://127.0.0.1:1/h5/#/mall/underShop2_0", url.MALL_UNDERSHOP2_0);
        assertEquals("http://127.0.0.1:1/ext/jd/detail?id=", url.JD_DETAIL);
    }

    @Test
    public void savedCustomAddressIsTakenBackAtStart() {
        // State 3 means the saved custom addresses are used: BASEURL comes from ip_zdy_url and the
        // H5 pages from ip_h5_url.
        SharedPreferencesUtils.put(context, "ip_state", 3);
        SharedPreferencesUtils.put(context, "ip_zdy_url", "http://127.0.0.1:2");
        SharedPreferencesUtils.put(context, "ip_h5_url", "http://127.0.0.1:2/dist/#");
        Url.getInstance().init(context);
        assertEquals("http://127.0.0.1:2", Url.getInstance().BASEURL);
        assertEquals("http://127.0.0.1:2/dist/#/pullNew", Url.getInstance().PULLNEW);
    }

    @Test
    public void savedChoiceOfTheFixedServersWins() {
        SharedPreferencesUtils.put(context, "ip_state", 1);
        SharedPreferencesUtils.put(context, "ip_zdy_url", "http://127.0.0.1:2");
        Url.getInstance().init(context);
        // With state 1 the saved custom address is ignored: URL_ZHENGSHI is paired with H5_CESHI.
        assertEquals(Url.URL_ZHENGSHI, Url.getInstance().BASEURL);
        assertEquals(Url.H5_CESHI, Url.getInstance().BASE_HTML_URL);
    }

    @Test
    public void nothingSavedStartsOnTheTestServer() {
        // The field is changed first, so the assertions show that init overwrites it when nothing
        // is saved, instead of keeping it.
        Url.getInstance().BASEURL = "http://elsewhere";
        Url.getInstance().init(context);
        assertEquals(Url.URL_CESHI, Url.getInstance().BASEURL);
        assertEquals(Url.H5_CESHI + "/helpCenter", Url.getInstance().HELPCENTER);
    }
}
