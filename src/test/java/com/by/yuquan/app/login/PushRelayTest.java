package com.by.yuquan.app.login;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.TestBackend;
import com.by.yuquan.app.myselft.mymessage.MyMsgActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A push that the push service delivers reaches the main screen, which opens what its extras name. */
@RunWith(RobolectricTestRunner.class)
public class PushRelayTest {

    @Test
    public void anOpenedMessagePushOpensTheMessageCentre() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        TestBackend backend = TestBackend.start(app);
        try {
            backend.login("13800000001");
            MainTabAcitivity main = Robolectric.buildActivity(MainTabAcitivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            while (shadowOf(main).getNextStartedActivity() != null) {
                // what the main screen opened on its own
            }
            // Other broadcasts of the push service are not relayed.
            app.sendBroadcast(new Intent("cn.jpush.android.intent.REGISTRATION").setPackage(app.getPackageName())
                    .putExtra("cn.jpush.android.EXTRA", "{\"msg_type\":\"2\"}"));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(main).getNextStartedActivity());

            // The router drops a link that comes within 1 s (real time) of the last one, from any screen.
            Thread.sleep(1100);
            app.sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").setPackage(app.getPackageName())
                    .putExtra("cn.jpush.android.ALERT", "您有新消息").putExtra("cn.jpush.android.EXTRA", "{\"msg_type\":\"2\"}"));
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(MyMsgActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }
}
