package com.by.yuquan.app.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.by.yuquan.app.MainTabAcitivity;

/**
 * The app's JPush receiver: the push SDK broadcasts a custom message or an opened notification to
 * it, and it relays the message and its extras JSON to MainTabAcitivity's MessageReceiver, which
 * opens the goods page or the message centre that the extras name.
 */
public class PushMessageReceiver extends BroadcastReceiver {
    // The push SDK's broadcast actions and extra keys.
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!ACTION_MESSAGE_RECEIVED.equals(action) && !ACTION_NOTIFICATION_OPENED.equals(action)) {
            return;
        }
        String message = intent.getStringExtra(ACTION_MESSAGE_RECEIVED.equals(action) ? EXTRA_MESSAGE : EXTRA_ALERT);
        Intent msgIntent = new Intent(MainTabAcitivity.MESSAGE_RECEIVED_ACTION);
        msgIntent.putExtra(MainTabAcitivity.KEY_MESSAGE, message);
        msgIntent.putExtra(MainTabAcitivity.KEY_EXTRAS, intent.getStringExtra(EXTRA_EXTRA));
        LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
    }
}
