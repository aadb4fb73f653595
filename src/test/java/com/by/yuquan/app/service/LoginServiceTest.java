/*
 * Drives LoginService the way the login screen does, against the test backend inherited from
 * BackendTest, and reads each outcome through Reply's ok flag and map. The SMS path runs in a
 * fixed order: request a code, read the issued code straight from the backend with smsCode, then
 * log in with it. The returned token, once stored under "TOKEN" in SharedPreferences, is what
 * getUserInfo authenticates with. Tests that skip the SMS steps use backend.login to start from a
 * signed-in seeded account.
 */
package com.by.yuquan.app.service;

import com.by.yuquan.app.TestBackend.Reply;
import com.by.yuquan.base.SharedPreferencesUtils;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** LoginService against the backend replacement, called as the login screen and the user views call it. */
public class LoginServiceTest extends BackendTest {
    private LoginService login() {
        return LoginService.getInstance(context);
    }

    @Test
    public void smsLoginRegistersANewMobileAndItsTokenIsRecognised() {
        // An unregistered mobile answers isShowInvite "1"; the same call after registration, at
        // the end of this test, answers "0".
        Reply sms = new Reply().call(l -> login().getSmsCodeV2("13912345678", "", l));
        assertEquals("1", ((HashMap) sms.map.get("data")).get("isShowInvite"));
        String code = backend.smsCode("13912345678", "login");
        // The wrong code always differs from the issued one: if the backend issued "000000" the
        // test sends "111111", otherwise "000000", so the refusal can't come from a lucky match.
        Reply wrong = new Reply().call(l -> login().myMobileLogin("13912345678", code.equals("000000") ? "111111" : "000000", "", "86", l));
        assertFalse(wrong.ok);

        Reply ok = new Reply().call(l -> login().myMobileLogin("13912345678", code, "YQ1001", "86", l));
        assertTrue(ok.ok);
        HashMap user = (HashMap) ok.map.get("data");
        assertEquals("13912345678", user.get("mobile"));
        assertEquals("YQ1001", user.get("referrer"));
        assertTrue(user.get("push_tags") instanceof ArrayList);
        // Throws NumberFormatException, failing the test, unless biz_id is a numeric value; this
        // is the only check on that field.
        Integer.valueOf(String.valueOf(user.get("biz_id")));
        // a code is good once
        Reply again = new Reply().call(l -> login().myMobileLogin("13912345678", code, "", "86", l));
        assertFalse(again.ok);

        // Another test removes this key and gets code 401, so storing the login's token here is
        // what makes the next getUserInfo call signed in.
        SharedPreferencesUtils.put(context, "TOKEN", String.valueOf(user.get("token")));
        Reply info = new Reply().call(l -> login().getUserInfo(l));
        assertEquals(user.get("uid"), ((HashMap) info.map.get("data")).get("uid"));
        // the mobile now has an account: no invitation row
        Reply second = new Reply().call(l -> login().getSmsCodeV2("13912345678", "", l));
        assertEquals("0", ((HashMap) second.map.get("data")).get("isShowInvite"));
    }

    @Test
    public void unknownInvitationCodeIsRefused() {
        new Reply().call(l -> login().getSmsCodeV2("13912340000", "", l));
        // The SMS code is valid and only the invitation code is unknown, so the refusal message
        // comes from the invitation check.
        Reply reply = new Reply().call(l -> login().myMobileLogin("13912340000", backend.smsCode("13912340000", "login"), "NOPE", "86", l));
        assertFalse(reply.ok);
        assertEquals("邀请码不存在", reply.map.get("msg"));
    }

    @Test
    public void earningsComeFromTheUsersOrders() {
        backend.login("13800000001");
        HashMap user = (HashMap) new Reply().call(l -> login().getUserInfo(l)).map.get("data");
        // Both figures are strings with two decimals, as the backend reports them for this seeded
        // account.
        assertEquals("24.59", user.get("sum_payment"));
        assertEquals("13.80", user.get("today_payment_share"));
    }

    @Test
    public void bindingAMobileOfAnotherAccountIsRefused() {
        String token = String.valueOf(backend.login("13800000002").get("token"));
        // The code is requested with the second account's token for a mobile that already belongs
        // to the first seeded account, so binding it must be refused.
        new Reply().call(l -> login().getSmsCodeV2("13800000001", token, l));
        Reply taken = new Reply().call(l -> login().myBindMobile(token, "13800000001",
                backend.smsCode("13800000001", "login"), "", "86", l));
        assertFalse(taken.ok);
        // An unknown token yields code 401 in the reply map.
        Reply stale = new Reply().call(l -> login().myBindMobile("no-such-token", "13800000009", "123456", "", "86", l));
        assertEquals("401", String.valueOf(stale.map.get("code")));
    }

    @Test
    public void cancellationCodeIsSentWithoutACallbackAndUserInfoNeedsALogin() throws Exception {
        // getSmsCode takes no listener, so the test polls the backend every 10 ms for at most 5
        // seconds until the cancellation code appears.
        login().getSmsCode("13800000001", "cancellation");
        long end = System.currentTimeMillis() + 5000;
        while (backend.smsCode("13800000001", "cancellation") == null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertNotNull(backend.smsCode("13800000001", "cancellation"));
        // With the token removed getUserInfo has no session, and the backend answers code 401
        // instead of a user.
        SharedPreferencesUtils.remove(context, "TOKEN");
        Reply anonymous = new Reply().call(l -> login().getUserInfo(l));
        assertFalse(anonymous.ok);
        assertEquals("401", String.valueOf(anonymous.map.get("code")));
    }
}
