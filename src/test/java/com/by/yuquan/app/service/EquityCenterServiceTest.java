/*
 * Logs in a test user on the backend replacement and walks the equity-level upgrade in order. The
 * steps are the upgrade check, the user info with its next level, one successful upgrade, and a
 * refused second upgrade. A separate test checks the classify tabs and the login gate for
 * anonymous calls.
 */
package com.by.yuquan.app.service;

import com.by.yuquan.app.TestBackend.Reply;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** EquityCenterService and the upgrade check against the backend replacement, as the equity centre and the start call them. */
public class EquityCenterServiceTest extends BackendTest {
    private EquityCenterService equity() {
        return EquityCenterService.getInstance(context);
    }

    @Test
    public void upgradeWhenTheGrowthValueReachesTheNextLevel() {
        // The user is logged in before any call, since the upgrade check and the upgrade itself
        // are refused when anonymous.
        backend.login("13800000001");
        HashMap check = (HashMap) new Reply().call(l -> MySelfService.getInstance(context).checkUpUserGrade(l)).map.get("data");
        // istanchuang may arrive as a number or a string, so it is normalised through String
        // before comparing.
        assertEquals(1, (int) Integer.valueOf(String.valueOf(check.get("istanchuang"))));
        HashMap data = (HashMap) new Reply().call(l -> equity().getEquityUserInfo(l)).map.get("data");
        HashMap user = (HashMap) data.get("userInfo");
        assertEquals("超级会员", user.get("nextname"));
        assertEquals("立即升级", user.get("button"));
        assertTrue(data.get("list") instanceof ArrayList);
        assertEquals("1", ((HashMap) data.get("config")).get("selectedGoodChoice"));

        // The first upgrade succeeds and reports the new level "2".
        Reply up = new Reply().call(l -> equity().updateEquityLevel(l));
        assertEquals("2", ((HashMap) up.map.get("data")).get("lv"));
        // next level needs 5000: success with empty data, the reason in msg and an info map
        Reply refused = new Reply().call(l -> equity().updateEquityLevel(l));
        assertTrue(((HashMap) refused.map.get("data")).isEmpty());
        assertTrue(refused.map.get("info") instanceof HashMap);
        assertEquals("成长值不足，还差3800", refused.map.get("msg"));
        // Once the user is at the highest reachable level, the upgrade button text is empty.
        assertEquals("", ((HashMap) ((HashMap) new Reply().call(l -> equity().getEquityUserInfo(l)).map.get("data")).get("userInfo")).get("button"));
    }

    @Test
    public void classifyTabsAndTheLoginGate() {
        assertEquals(3, ((ArrayList) new Reply().call(l -> equity().getClassityData(l)).map.get("data")).size());
        // No login happens in this test, and each test has a fresh backend, so the call is
        // anonymous.
        Reply anonymous = new Reply().call(l -> equity().updateEquityLevel(l));
        assertFalse(anonymous.ok);
        assertEquals("请先登录", anonymous.map.get("msg"));
    }
}
