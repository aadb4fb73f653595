/*
 * Plain stand-in for the BXM ad SDK's AdBuriedPoint (com.zennerix.sdk.ad; ad services not
 * rebuilt): the player's tracking hook. There is no tracking server, so each playing event of
 * the ad goes to the log.
 */
package com.zennerix.sdk.ad.advance;

import android.content.Context;

import com.melnonex.sdk.data.AdData;
import com.zennerix.sdk.ad.util.BxmLog;

public class AdBuriedPoint {

    private final String title;

    public AdBuriedPoint(Context context, AdData adData) {
        title = adData == null ? null : adData.getTitle();
    }

    public void report(String event) {
        BxmLog.log("AdBuriedPoint " + event + " [" + title + "]");
    }
}
