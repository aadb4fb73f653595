/*
 * Signs in on SigninActivity against the test backend and follows the result through the screen.
 * It checks the points label, the button text and the streak line, then the dialog message on a
 * second try, a daily task's progress and the rules screen. One test runs the steps in order,
 * because each later check depends on the sign-in made before it.
 */
package com.by.yuquan.app.my;

import android.widget.ListView;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.DialogActivity_qiandao;
import com.by.yuquan.app.myselft.signin.SigninActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** Daily sign-in: sign once, the streak and points follow, a second sign-in is refused; a task; the rules. */
@RunWith(RobolectricTestRunner.class)
public class SigninTest extends ScreenTest {

    @Test
    public void signInOnceADay() {
        backend.login("13800000001");
        SigninActivity screen = Robolectric.buildActivity(SigninActivity.class).setup().get();
        TextView points = screen.findViewById(R.id.jifen_number);
        TextView button = screen.findViewById(R.id.qiandao_btn);
        // A balance of 50 and a visible button mark the first load; the task list then holds three
        // tasks.
        waitFor(() -> "50".equals(points.getText().toString()) && button.isShown());
        assertEquals(3, ((ListView) screen.findViewById(R.id.eventday_list)).getAdapter().getCount());

        click(button);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.signin_msg);
        // A sign-in gives 5 points, and the message states it; the label reads 55 only after the
        // dialog is closed.
        waitFor(() -> message.getText().toString().startsWith("签到成功，获得+5积分"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.signin_ok));
        waitFor(() -> "55".equals(points.getText().toString()));
        assertEquals("已签到", button.getText().toString());
        assertEquals(true, ((TextView) screen.findViewById(R.id.jiandao_info)).getText().toString().startsWith("你已连续签到1天"));

        // The same day again: the server refuses, the dialog says so.
        ShadowDialog.getLatestDialog().show();
        // message is the same view captured above, so the wait reads the dialog's new text.
        waitFor(() -> "今天已经签到过了".equals(message.getText().toString()));

        // A daily task done from here: its progress moves on.
        ListView tasks = screen.findViewById(R.id.eventday_list);
        // Tapping the first task's state button counts one of its three steps, shown as (1/3).
        click(tasks.getChildAt(0).findViewById(R.id.tv_state));
        waitFor(() -> "完成 (1/3)".equals(((TextView) tasks.getChildAt(0).findViewById(R.id.tv_des)).getText().toString()));

        click(screen.findViewById(R.id.right_text_layout));
        // The rules screen is built from the intent that the tap started, so it gets the extras
        // the app passed.
        DialogActivity_qiandao rules = Robolectric.buildActivity(DialogActivity_qiandao.class, started(screen)).setup().get();
        assertEquals("每日签到得5积分，连续签到7天额外得30积分，断签重新计算。", ((TextView) rules.findViewById(R.id.qiandao_rules)).getText().toString());
    }
}
