package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.content.Intent;

import com.by.yuquan.app.myselft.CustomerServiceActivity;

/**
 * Customer-service chat (/meiqia). The chat service's SDK is not part of this build, so the chat opens the
 * app's own customer-service screen.
 */
public class MeiqiaUtils {

    public static void startChar(Context context) {
        Intent intent = new Intent(context, CustomerServiceActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
