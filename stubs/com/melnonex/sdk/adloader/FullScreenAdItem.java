/* Plain stand-in for the ad SDK's FullScreenAdItem (com.melnonex.sdk.adloader; ad services not rebuilt): lets the owner show the loaded full-screen video. */
package com.melnonex.sdk.adloader;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenAdItem {

    private final Activity activity;
    private final TTFullScreenVideoAd ad;

    public FullScreenAdItem(Activity activity, TTFullScreenVideoAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    public void show() {
        ad.showFullScreenVideoAd(activity);
    }
}
