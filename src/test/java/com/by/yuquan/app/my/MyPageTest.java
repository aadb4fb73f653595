/*
 * Checks the my page in two states. Logged out, the page's title offers a login, and both the
 * settings and message entries start the login-select screen. Logged in, they start settings and
 * the message list. Opening each of the three message kinds marks it read. A pause and resume of
 * the kept controller then refreshes the page, and the unread dot hides.
 */
package com.by.yuquan.app.my;

import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.MyselftFragment1Activity;
import com.by.yuquan.app.myselft.mymessage.MyMsgActivity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;

/** The my page: login gates, the unread-message dot, reading the messages clears it. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest extends ScreenTest {

    @Test
    public void loggedOutTheButtonsOpenLogin() {
        // No login was made, so the page is in its logged-out state.
        MyselftFragment1Activity page = Robolectric.buildActivity(MyselftFragment1Activity.class).setup().get();
        assertEquals("点击登录", ((android.widget.TextView) page.findViewById(R.id.tv_title_name)).getText().toString());
        click(page.findViewById(R.id.ll_myselft_setting));
        assertEquals(MyLoginSelectActivity.class.getName(), startedClass(page));
        click(page.findViewById(R.id.rl_myselft_message));
        assertEquals(MyLoginSelectActivity.class.getName(), startedClass(page));
    }

    @Test
    public void unreadMessagesShowTheDotUntilRead() {
        backend.login("13800000001");
        // The controller is kept so that the same page can be paused and resumed once the messages
        // are read.
        ActivityController<MyselftFragment1Activity> controller = Robolectric.buildActivity(MyselftFragment1Activity.class).setup();
        MyselftFragment1Activity page = controller.get();
        View dot = page.findViewById(R.id.iv_have_message);
        // The dot appears only after the unread count arrives, so its visibility is waited on.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);

        click(page.findViewById(R.id.ll_myselft_setting));
        assertEquals(MySettingMainActivity.class.getName(), startedClass(page));
        click(page.findViewById(R.id.rl_myselft_message));
        assertEquals(MyMsgActivity.class.getName(), startedClass(page));

        // Open each kind of message: all read.
        MyMsgActivity messages = Robolectric.buildActivity(MyMsgActivity.class).setup().get();
        android.widget.LinearLayout list = messages.findViewById(R.id.msg_list_layout);
        waitFor(() -> list.getChildCount() == 3);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Clicking a kind marks it read, and its label changes to "all read" at once.
            click(list.getChildAt(i));
            assertEquals("全部已读", ((android.widget.TextView) list.getChildAt(i).findViewById(R.id.msg_unread)).getText().toString());
        }
        // The unread count is fetched again on resume; the dot ends INVISIBLE, not GONE.
        controller.pause().resume();
        waitFor(() -> dot.getVisibility() == View.INVISIBLE);
    }
}
