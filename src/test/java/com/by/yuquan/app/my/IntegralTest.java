/*
 * Runs the points screen of user 13800000001 through its task, sign-in, rules and record paths in
 * sequence, with each step checked against the balance the previous one left. The balance starts
 * at 50. Three taps on the first daily task make its reward claimable, and claiming it gives 55.
 * Signing in from the card gives 60. The record page then shows both gains, newest first. The
 * rules and record pages are built as separate activities after the main screen has started them.
 */
package com.by.yuquan.app.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.extract.jifenbao.MyIntegralActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.MyIntegralRecordActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.MyIntegralRulesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Points and tasks: balance, a task done and its reward taken, the sign card, rules and the record of points. */
@RunWith(RobolectricTestRunner.class)
public class IntegralTest extends ScreenTest {

    /**
     * Reads one label of a laid-out row, so it needs the row's view to exist, not just its adapter
     * item.
     */
    private static String row(RecyclerView list, int index, int id) {
        return ((TextView) list.getChildAt(index).findViewById(id)).getText().toString();
    }

    @Test
    public void doTasksSignInAndSeeTheRecord() {
        backend.login("13800000001");
        MyIntegralActivity screen = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.tv_top_price);
        RecyclerView daily = screen.findViewById(R.id.rv_recyclerview1);
        // Waits for the starting balance and the three daily tasks together; the second list, with
        // two tasks, is checked afterwards.
        waitFor(() -> "50".equals(balance.getText().toString()) && daily.getChildCount() == 3);
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rv_recyclerview2)).getAdapter().getItemCount());
        assertEquals("浏览首页好物", row(daily, 0, R.id.tv_title));

        // "Browse the home page" three times: then its reward can be taken.
        for (int done = 1; done <= 3; done++) {
            click(daily.getChildAt(0).findViewById(R.id.tv_state));
            // Each tap counts one visit, so after tap n the description reads "完成 (n/3)"; shown is
            // a fresh local each round so that the lambda can capture it.
            String shown = "完成 (" + done + "/3)";
            waitFor(() -> shown.equals(row(daily, 0, R.id.tv_des)));
        }
        assertEquals("领取奖励", row(daily, 0, R.id.tv_state));
        click(daily.getChildAt(0).findViewById(R.id.tv_state));
        // The reward is 5 points: 50 + 5 = 55, and the task then reads done.
        waitFor(() -> "55".equals(balance.getText().toString()) && "已完成".equals(row(daily, 0, R.id.tv_state)));

        // Daily sign-in from the sign card.
        click(screen.findViewById(R.id.tv_clock));
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.signin_msg);
        waitFor(() -> message.getText().toString().startsWith("签到成功"));
        ShadowDialog.getLatestDialog().dismiss();
        // The balance refreshes once the sign-in dialog is dismissed: 55 + 5 = 60, and the sign
        // card is hidden.
        waitFor(() -> "60".equals(balance.getText().toString()));
        assertEquals(View.GONE, screen.findViewById(R.id.tv_clock).getVisibility());

        click(screen.findViewById(R.id.tv_top_rule));
        // The rules page is built from the intent the rules button started.
        MyIntegralRulesActivity rules = Robolectric.buildActivity(MyIntegralRulesActivity.class, started(screen)).setup().get();
        assertEquals("积分规则", ((TextView) rules.findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("每日签到可得积分，连续签到7天额外奖励30积分。", ((TextView) rules.findViewById(R.id.rules_content)).getText().toString().trim());
        click(screen.findViewById(R.id.right_text));
        assertEquals(MyIntegralRecordActivity.class.getName(), startedClass(screen));
        // The record page is built without that intent; it only needs the logged-in user.
        MyIntegralRecordActivity record = Robolectric.buildActivity(MyIntegralRecordActivity.class).setup().get();
        android.widget.LinearLayout records = record.findViewById(R.id.record_list);
        waitFor(() -> records.getChildCount() > 2);
        // Newest first: the sign-in, then the task's reward.
        assertEquals("+5", ((TextView) records.getChildAt(0).findViewById(R.id.record_credit)).getText().toString());
        assertEquals("+5", ((TextView) records.getChildAt(1).findViewById(R.id.record_credit)).getText().toString());
    }
}
