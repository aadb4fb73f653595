/* Plain stand-in for the GDT ad SDK's ExposureReporter (com.qq.e; ad services not rebuilt): no report server, so an exposure goes to the log. */
package com.qq.e.comm.plugin.ad;

import android.view.View;

import com.qq.e.comm.util.GDTLogger;

public class ExposureReporter {

    private static final ExposureReporter INSTANCE = new ExposureReporter();

    public static ExposureReporter getInstance() {
        return INSTANCE;
    }

    public void report(View view) {
        GDTLogger.d("exposure " + view.getWidth() + "x" + view.getHeight());
    }
}
