/* Plain stand-in for the ad SDK's ScreenUtils (com.melnonex.sdk; ad services not rebuilt): the screen width in px. */
package com.melnonex.sdk.util;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
