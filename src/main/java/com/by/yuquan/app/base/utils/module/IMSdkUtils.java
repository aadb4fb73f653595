package com.by.yuquan.app.base.utils.module;

import android.content.Context;
import android.util.Log;

/**
 * Plain stand-in for the app's instant-messaging SDK, a service that is not here: signing the
 * user in to it after login and out of it on exit only leave a line in the log.
 */
public class IMSdkUtils {

    public static void initBYIm(Context context) {
        Log.i("IMSdkUtils", "no IM service: sign-in skipped");
    }

    public static void unInitByIm(Context context) {
        Log.i("IMSdkUtils", "no IM service: sign-out skipped");
    }
}
