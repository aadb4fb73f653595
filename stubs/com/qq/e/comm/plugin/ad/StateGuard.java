/* Plain stand-in for the GDT ad SDK's StateGuard (com.qq.e; ad services not rebuilt): a destroyed ad does nothing more; any other state allows every action. */
package com.qq.e.comm.plugin.ad;

import com.qq.e.comm.util.GDTLogger;

public class StateGuard {

    public static boolean isBlocked(AdState state, String action) {
        if (state == AdState.DESTORY) {
            GDTLogger.e(action + " called on a destroyed ad");
            return true;
        }
        return false;
    }

    public static boolean isAllowed(AdState state, String action) {
        return !isBlocked(state, action);
    }
}
