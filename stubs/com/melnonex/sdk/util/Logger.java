/* Plain stand-in for the ad SDK's Logger (com.melnonex.sdk; ad services not rebuilt): writes to android.util.Log. */
package com.melnonex.sdk.util;

import android.util.Log;

public class Logger {

    public static void log(String message) {
        Log.d("BDAdvance", message);
    }

    public static void logException(Throwable throwable) {
        Log.e("BDAdvance", Log.getStackTraceString(throwable));
    }
}
