/* Plain stand-in for the BXM ad SDK's LogUtils (com.zennerix.sdk.ad; ad services not rebuilt): writes to android.util.Log under "BxmLogUtils". */
package com.zennerix.sdk.ad.util;

import android.util.Log;

public class LogUtils {

    public static void log(String message) {
        Log.d("BxmLogUtils", message);
    }
}
