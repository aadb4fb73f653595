/*
 * Calls MySelfService as the user's own pages do, after backend.login selects a seeded account,
 * and reads results from each Reply's data map through the data helper. Some tests cross into
 * LoginService: getSmsCode issues the codes that cancellation and the transaction password need,
 * and getUserInfo shows what a change did to the account. getSmsCode has no callback, so those
 * tests poll backend.smsCode every 10 ms for up to 5 seconds before using the code. Order, fan and
 * balance figures are those of the backend's seeded accounts.
 */
package com.by.yuquan.app.service;

import com.by.yuquan.app.TestBackend.Reply;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MySelfService against the backend replacement, called as the user's own pages call it. */
public class MySelfServiceTest extends BackendTest {
    private MySelfService my() {
        return MySelfService.getInstance(context);
    }

    /**
     * Unwraps the "data" entry of a reply as a map, for calls whose data is an object rather than
     * a list.
     */
    private HashMap data(Reply reply) {
        return (HashMap) reply.map.get("data");
    }

    @Test
    public void privacySettingsAreKeptPerUser() {
        backend.login("13800000001");
        // Passing false for "order" turns if_show_order from "0" to "1", while if_show_user stays
        // "0" and the second account keeps its own value.
        assertEquals("0", data(new Reply().call(l -> my().getPrivacySettings(l))).get("if_show_order"));
        assertTrue(new Reply().call(l -> my().setPrivacySettings("order", false, l)).ok);
        HashMap flags = data(new Reply().call(l -> my().getPrivacySettings(l)));
        assertEquals("1", flags.get("if_show_order"));
        assertEquals("0", flags.get("if_show_user"));
        backend.login("13800000002");
        assertEquals("1", data(new Reply().call(l -> my().getPrivacySettings(l))).get("if_show_order"));
        // A setting name other than the known ones is refused.
        assertFalse(new Reply().call(l -> my().setPrivacySettings("other", true, l)).ok);
    }

    @Test
    public void cancellationNeedsTheSmsCodeAndEndsTheSession() throws Exception {
        backend.login("13800000002");
        LoginService.getInstance(context).getSmsCode("13800000002", "cancellation");
        // The wrong code is sent before the real one has even been polled for, and gets the
        // wrong-or-expired message.
        Reply wrong = new Reply().call(l -> my().requestCancellation("999999x", l));
        assertFalse(wrong.ok);
        assertEquals("验证码错误或已过期", wrong.map.get("msg"));
        long end = System.currentTimeMillis() + 5000;
        while (backend.smsCode("13800000002", "cancellation") == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Once cancelled, the same session can no longer read user info.
        Reply done = new Reply().call(l -> my().requestCancellation(backend.smsCode("13800000002", "cancellation"), l));
        assertTrue(done.ok);
        assertFalse(new Reply().call(l -> LoginService.getInstance(context).getUserInfo(l)).ok);
    }

    @Test
    public void weChatNumberIsSavedAndOtherFieldsStay() {
        backend.login("13800000001");
        // Empty strings leave the other fields unchanged: only the last argument, the WeChat
        // number, is saved, and the nickname stays as seeded.
        assertTrue(new Reply().call(l -> my().changeUserInfo("", "", "", "", "", "fish_wx", l)).ok);
        HashMap user = data(new Reply().call(l -> LoginService.getInstance(context).getUserInfo(l)));
        assertEquals("fish_wx", user.get("wx_number"));
        assertEquals("小鱼", user.get("nickname"));
    }

    @Test
    public void ordersInvitationAndContact() {
        // Before login the order summary answers code 401.
        assertEquals("401", String.valueOf(new Reply().call(l -> my().getOrders(l)).map.get("code")));
        backend.login("13800000001");
        assertEquals("3", String.valueOf(data(new Reply().call(l -> my().getOrders(l))).get("total")));
        HashMap v2 = data(new Reply().call(l -> my().getInvitationInfo_v2(l)));
        assertEquals("YQ1001", v2.get("inviteCode"));
        assertTrue(v2.get("poster") instanceof ArrayList);
        HashMap v1 = data(new Reply().call(l -> my().getInvitationInfo(l)));
        // The v1 download link carries the same invitation code as v2, as an invite_code query
        // parameter.
        assertTrue(String.valueOf(v1.get("downloadUrl")).endsWith("?invite_code=YQ1001"));
        assertTrue(new Reply().call(l -> my().postInvitationData(l)).ok);
        assertEquals("kefu_service01", data(new Reply().call(l -> my().user_service_qrcode(l))).get("wechat"));
        assertFalse(String.valueOf(data(new Reply().call(l -> my().getAgreementTips(l))).get("tips")).isEmpty());
    }

    @Test
    public void orderListFiltersOwnAndTeamOrders() {
        backend.login("13800000001");
        // A second argument of 1 lists the user's own orders and 2 the team's; with "all" and 0
        // all three own orders come back, TB20240001 first.
        ArrayList all = (ArrayList) new Reply().call(l -> my().getOrderList(1, 1, "all", 0, "", "", l)).map.get("data");
        assertEquals("TB20240001", ((HashMap) all.get(0)).get("order_sn"));
        assertEquals(3, all.size());
        // Passing "1" and 2 narrows the own orders to one, whose status text is the settled label.
        ArrayList settledJd = (ArrayList) new Reply().call(l -> my().getOrderList(1, 1, "1", 2, "", "", l)).map.get("data");
        assertEquals(1, settledJd.size());
        assertEquals("已结算", ((HashMap) settledJd.get(0)).get("status_text"));
        // the direct fan hides his orders, the indirect one does not
        ArrayList team = (ArrayList) new Reply().call(l -> my().getOrderList(1, 2, "all", 0, "", "", l)).map.get("data");
        assertEquals(1, team.size());
        assertEquals("PD20240005", ((HashMap) team.get(0)).get("order_sn"));
    }

    @Test
    public void fansAreCountedFilteredAndMasked() {
        backend.login("13800000001");
        // The reply carries counts beside the list: all, zhitui and jiantui give 2, 1 and 1.
        HashMap data = data(new Reply().call(l -> my().getFansList(1, "all", "", 1, 0, l)));
        assertEquals("2 1 1", data.get("all") + " " + data.get("zhitui") + " " + data.get("jiantui"));
        ArrayList list = (ArrayList) data.get("list");
        // A visible mobile keeps its first three and last four digits with the middle masked,
        // while a fan who hides it shows the privacy label instead.
        assertEquals("138****0002", ((HashMap) list.get(0)).get("mobile"));
        assertEquals("保密", ((HashMap) list.get(1)).get("mobile"));
        // These arguments narrow the list to a single fan, checked by nickname.
        HashMap secondLevel = data(new Reply().call(l -> my().getFansList(1, "all", "", 4, 2, l)));
        assertEquals("[阿泉]", titles(secondLevel.get("list")));
        // A keyword that matches no fan returns an empty list and an empty referrer map.
        HashMap search = data(new Reply().call(l -> my().getFansList(1, "1", "小满", 1, 0, l)));
        assertTrue(((ArrayList) search.get("list")).isEmpty());
        assertTrue(((HashMap) search.get("referrer")).isEmpty());
    }

    /**
     * Collects each item's nickname in list order and returns the list's string form, such as
     * "[name]", so one assertEquals checks both the names and their count.
     */
    private static String titles(Object list) {
        ArrayList<Object> names = new ArrayList<>();
        for (Object item : (ArrayList) list) {
            names.add(((HashMap) item).get("nickname"));
        }
        return names.toString();
    }

    @Test
    public void withdrawOnlyTheSettledCommissionToAnAlipayAccount() {
        backend.login("13800000001");
        HashMap user = data(new Reply().call(l -> LoginService.getInstance(context).getUserInfo(l)));
        // credit3 is the withdrawable amount: 11 exceeds 10.79 and is refused, while 10 is
        // accepted.
        assertEquals("10.79", user.get("credit3"));
        Reply tooMuch = new Reply().call(l -> my().withdraw("11", l));
        assertFalse(tooMuch.ok);
        assertEquals("可提现金额不足", tooMuch.map.get("msg"));
        assertTrue(new Reply().call(l -> my().withdraw("10", l)).ok);
        user = data(new Reply().call(l -> LoginService.getInstance(context).getUserInfo(l)));
        // After withdrawing 10, credit3 falls from 10.79 to 0.79 and the 10 moves to withdrawing,
        // shown as "10.00".
        assertEquals("0.79 10.00", user.get("credit3") + " " + user.get("withdrawing"));
        backend.login("13800000002");
        // The second account has no Alipay account bound, so even 1 is refused with that message.
        assertEquals("请先绑定支付宝账号", new Reply().call(l -> my().withdraw("1", l)).map.get("msg"));
    }

    @Test
    public void transactionPasswordNeedsItsSmsCode() throws Exception {
        backend.login("13800000001");
        // A code sent before any transaction code was requested is refused.
        assertFalse(new Reply().call(l -> my().setTransactionPassword("000000x", "123456", l)).ok);
        LoginService.getInstance(context).getSmsCode("13800000001", "transaction");
        long end = System.currentTimeMillis() + 5000;
        while (backend.smsCode("13800000001", "transaction") == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Read only after polling, since getSmsCode gives no callback when the code exists.
        String code = backend.smsCode("13800000001", "transaction");
        assertTrue(new Reply().call(l -> my().setTransactionPassword(code, "123456", l)).ok);
    }
}
