/*
 * Calls ConfigService and UpdateService through TestBackend.Reply, which runs a call with its
 * listener and exposes the reply's ok flag and map. It checks what AppApplication.setConfig puts
 * into the globals, plus the ad and page-layout configs, the per-package ad SDK config, and the H5
 * version check. BackendTest gives each test a fresh backend replacement and the application
 * context.
 */
package com.by.yuquan.app.service;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.TestBackend.Reply;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** ConfigService and UpdateService against the backend replacement, as the start, the main tabs and the platform pages call them. */
public class ConfigServiceTest extends BackendTest {
    private ConfigService config() {
        return ConfigService.getInstance(context);
    }

    @Test
    public void appConfigFillsTheGlobalsTheScreensRead() {
        // as the splash does: the reply's data goes to AppApplication.setConfig
        Reply reply = new Reply().call(l -> config().getInitConfig(l));
        assertTrue(reply.ok);
        // The assertions that follow read only the static globals filled by this call, not the
        // reply itself.
        AppApplication.setConfig((HashMap) reply.map.get("data"));
        assertEquals("0", AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"));
        LinkedTreeMap tab = (LinkedTreeMap) AppApplication.FOOTERDATA.get(0);
        assertEquals("/home", ((LinkedTreeMap) tab.get("link")).get("url"));
        // Icon URLs and the OAuth URL are expected to point at the backend replacement's base URL.
        assertTrue(((String) tab.get("icon")).startsWith(backend.baseUrl));
        assertEquals("edit-top-viewpager", ((LinkedTreeMap) AppApplication.HOMEN_CHILD_CONTENT.get(2)).get("name"));
        assertTrue(((ArrayList) AppApplication.HOME_SLIDES_DATA.get("x_0")).get(0) instanceof HashMap);
        assertEquals("2", String.valueOf(AppApplication.USER_EQUITY_TYPE.get("type")));
        assertNull(AppApplication.H5_SHOUYE);
        assertTrue(AppApplication.OAUTHURL.startsWith(backend.baseUrl));
    }

    @Test
    public void splashAdAndPageLayouts() {
        HashMap ad = (HashMap) new Reply().call(l -> config().getAdInfo(l)).map.get("data");
        HashMap adConfig = (HashMap) ad.get("ad-config");
        // JUMP_TARGET arrives as a JSON string inside the map, so it is parsed a second time.
        Map target = (Map) JsonUtils.stringToJsonObject((String) adConfig.get("JUMP_TARGET"));
        assertEquals("/signIn", target.get("url"));
        assertTrue(ad.get("chuanshanjia-config") instanceof HashMap);
        HashMap page = (HashMap) new Reply().call(l -> config().getAppConfig("4", l)).map.get("data");
        assertEquals(1, ((ArrayList) JsonUtils.stringToJsonObject((String) page.get("content"))).size());
        // An unknown page id still succeeds, but with an empty content array.
        HashMap none = (HashMap) new Reply().call(l -> config().getAppConfig("77", l)).map.get("data");
        assertEquals("[]", none.get("content"));
        assertEquals("bxm-demo-app", ((HashMap) new Reply().call(l -> config().getBxmConfigInfo(context.getPackageName(), l)).map.get("data")).get("appid"));
        // The config is keyed by package name, so a package other than the app's gets a failed
        // reply.
        assertFalse(new Reply().call(l -> config().getBxmConfigInfo("other.app", l)).ok);
    }

    @Test
    public void h5VersionChangeAsksToClearTheWebCache() {
        // Two false results in a row show that an unchanged H5 version asks for nothing.
        assertFalse(checkHtml());
        assertFalse(checkHtml());
        // Overwriting the stored html_version with a different value makes the next check report
        // that the cache was cleared.
        SharedPreferencesUtils.put(context, "html_version", "20000101");
        assertTrue(checkHtml());
        HashMap app = (HashMap) new Reply().call(l -> UpdateService.checkAppVersion(context, l)).map.get("data");
        assertEquals("1", String.valueOf(app.get("version_code")));
    }

    private boolean checkHtml() {
        // The one-element array lets the callback lambda hand its flag back to this method.
        boolean[] cleared = new boolean[1];
        Reply reply = new Reply();
        // This callback is not a Reply listener, so it records the flag and completes the Reply by
        // hand with an empty map. Without that, await below would not return.
        UpdateService.checkIsUpdateHtml(context, isCleared -> {
            cleared[0] = isCleared;
            reply.success(new HashMap());
        });
        reply.await();
        return cleared[0];
    }
}
