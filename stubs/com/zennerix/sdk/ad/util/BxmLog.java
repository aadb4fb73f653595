/* Plain stand-in for the BXM ad SDK's BxmLog (com.zennerix.sdk.ad; ad services not rebuilt): writes to android.util.Log under "BxmLog". */
package com.zennerix.sdk.ad.util;

import android.util.Log;

public class BxmLog {

    public static void log(String message) {
        Log.i("BxmLog", message);
    }
}
