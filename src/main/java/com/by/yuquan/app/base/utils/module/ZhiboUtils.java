package com.by.yuquan.app.base.utils.module;

import android.content.Context;

/**
 * Plain stand-in for the live-streaming SDK, a service that is not here: neither the live goods
 * screen nor the host application opens, so each answers false (not handled) and the router shows
 * its "not online" notice.
 */
public class ZhiboUtils {

    public static boolean startZhiBoActivity(Context context) {
        return false;
    }

    public static boolean startLiveActivity(Context context) {
        return false;
    }
}
