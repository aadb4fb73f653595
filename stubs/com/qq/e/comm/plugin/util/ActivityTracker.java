/* Plain stand-in for the GDT ad SDK's ActivityTracker (com.qq.e; ad services not rebuilt): the SDK watched the activity an ad is shown in; nothing here needs to. */
package com.qq.e.comm.plugin.util;

import android.app.Activity;

public class ActivityTracker {

    public void attach(Activity activity) {
    }

    public void detach() {
    }
}
