/*
 * Exercises the points features: MessageService reports and draws tasks, signs in and counts
 * messages, while MySelfService.getIntegralInfo and getIntegralRecord read the resulting state
 * back. Each test first logs in a seeded account on the backend, because task and sign-in state is
 * kept per user there. The info and task helpers walk a reply down to data.info, then to a task
 * group such as "everyday" or "sprog" and a task id, whose status string the tests follow from "1"
 * through "2" to "3".
 */
package com.by.yuquan.app.service;

import com.by.yuquan.app.TestBackend.Reply;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MessageService (and the task reads of MySelfService) against the backend replacement, as the points, sign-in and "my" pages call them. */
public class MessageServiceTest extends BackendTest {
    private MessageService messages() {
        return MessageService.getInstance(context);
    }

    /**
     * Each call makes a new getIntegralInfo request, so every assertion sees the backend's current
     * state rather than an earlier reply.
     */
    private HashMap info() {
        return (HashMap) ((HashMap) new Reply().call(l -> MySelfService.getInstance(context).getIntegralInfo(l)).map.get("data")).get("info");
    }

    private HashMap task(String group, String id) {
        return (HashMap) ((HashMap) info().get(group)).get(id);
    }

    @Test
    public void dailyTaskIsReportedThenDrawnOnce() {
        backend.login("13800000001");
        // The seeded account starts with 50 points in credit1, and the first statusInfo label is
        // the pending one.
        HashMap data = (HashMap) new Reply().call(l -> messages().getTaskMessage(l)).map.get("data");
        assertEquals("50", ((HashMap) data.get("user")).get("credit1"));
        assertEquals("待完成", ((ArrayList) data.get("statusInfo")).get(0));
        // Drawing is refused while the task isn't complete.
        assertFalse(new Reply().call(l -> messages().taskDraw("everyday", "1", l)).ok);
        // Three reports complete daily task 1: its status turns "2" and a fourth report is
        // refused.
        for (int i = 0; i < 3; i++) {
            assertTrue(new Reply().call(l -> messages().workTask("everyday", "1", l)).ok);
        }
        assertEquals("2", task("everyday", "1").get("status"));
        assertFalse(new Reply().call(l -> messages().workTask("everyday", "1", l)).ok);
        // One draw moves the status to "3" and adds the reward, taking credit1 from 50 to 55; a
        // second draw is refused.
        assertTrue(new Reply().call(l -> messages().taskDraw("everyday", "1", l)).ok);
        assertEquals("3", task("everyday", "1").get("status"));
        assertFalse(new Reply().call(l -> messages().taskDraw("everyday", "1", l)).ok);
        HashMap data2 = (HashMap) new Reply().call(l -> messages().getTaskMessage(l)).map.get("data");
        assertEquals("55", ((HashMap) data2.get("user")).get("credit1"));
    }

    @Test
    public void invitationTaskFollowsTheInvitees() {
        backend.login("13800000001");
        // the first invitation (sprog) is done already; today's (everyday) waits for a new invitee
        assertEquals("2", task("sprog", "2").get("status"));
        assertEquals("1", task("everyday", "3").get("status"));
        // With no new invitee the daily invitation task can't be reported directly.
        assertFalse(new Reply().call(l -> messages().workTask("everyday", "3", l)).ok);
        String mobile = "13955550000";
        new Reply().call(l -> LoginService.getInstance(context).getSmsCodeV2(mobile, "", l));
        // Registering a new mobile with the invitation code YQ1001 gives the first seeded account
        // an invitee, which completes its daily invitation task without any report.
        new Reply().call(l -> LoginService.getInstance(context).myMobileLogin(mobile, backend.smsCode(mobile, "login"), "YQ1001", "86", l));
        // Switch the backend session back to the inviter before reading its tasks.
        backend.login("13800000001");
        assertEquals("2", task("everyday", "3").get("status"));
    }

    @Test
    public void signingInOncePerDay() {
        backend.login("13800000001");
        assertEquals("0", info().get("isSign"));
        Reply sign = new Reply().call(l -> messages().signIn(l));
        assertTrue(sign.ok);
        // The first sign-in of the day adds 5 to the starting 50, giving credit1 "55"; afterwards
        // isSign and isNum read "1" and a second sign-in is refused.
        assertEquals("55", ((HashMap) sign.map.get("data")).get("credit1"));
        HashMap info = info();
        assertEquals("1", info.get("isSign"));
        assertEquals("1", info.get("isNum"));
        assertFalse(new Reply().call(l -> messages().signIn(l)).ok);
        // The sign-in entry sits at index 0 and the record list holds two entries in all.
        ArrayList records = (ArrayList) new Reply().call(l -> MySelfService.getInstance(context).getIntegralRecord(1, l)).map.get("data");
        assertEquals("每日签到 +5", ((HashMap) records.get(0)).get("title") + " " + ((HashMap) records.get(0)).get("credit"));
        assertEquals(2, records.size());
    }

    @Test
    public void messageCountsPerType() {
        // Without a login the message list is refused.
        assertFalse(new Reply().call(l -> messages().getMsgList(l)).ok);
        backend.login("13800000001");
        ArrayList list = (ArrayList) new Reply().call(l -> messages().getMsgList(l)).map.get("data");
        // Compares the whole list's string form, so type, name, all_total, the entry order and the
        // per-type counts must all match; the second account gets only the type 1 entry.
        assertEquals("[{type=1, name=系统公告, all_total=2}, {type=2, name=收益通知, all_total=1}, {type=3, name=粉丝通知, all_total=1}]",
                list.toString());
        backend.login("13800000002");
        list = (ArrayList) new Reply().call(l -> messages().getMsgList(l)).map.get("data");
        assertEquals("[{type=1, name=系统公告, all_total=2}]", list.toString());
    }
}
