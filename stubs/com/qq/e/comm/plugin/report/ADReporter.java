/* Plain stand-in for the GDT ad SDK's ADReporter (com.qq.e; ad services not rebuilt): no report server, so a report goes to the log. */
package com.qq.e.comm.plugin.report;

import com.qq.e.comm.util.GDTLogger;

public class ADReporter {

    public static void report(int eventId, int adType, ReportParams params) {
        GDTLogger.d("report " + eventId + " adType=" + adType + " " + params);
    }
}
