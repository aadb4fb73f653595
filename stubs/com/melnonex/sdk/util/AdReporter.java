/*
 * Plain stand-in for the ad SDK's AdReporter (com.melnonex.sdk; ad services not rebuilt): there is
 * no report server, so each report goes to the log under the tag "AdReporter".
 */
package com.melnonex.sdk.util;

import android.app.Activity;
import android.util.Log;

public class AdReporter {

    private static final AdReporter INSTANCE = new AdReporter();

    public static AdReporter getInstance() {
        return INSTANCE;
    }

    public void report(Activity activity, int action, int channel, String posId, int code) {
        Log.i("AdReporter", "action=" + action + " channel=" + channel + " posId=" + posId + " code=" + code);
    }

    public void report(Activity activity, int action, int channel, String posId, int code, int sdkCode) {
        Log.i("AdReporter", "action=" + action + " channel=" + channel + " posId=" + posId + " code=" + code + " sdkCode=" + sdkCode);
    }
}
