/* Plain stand-in for the ad SDK's InteractionAdItem (com.melnonex.sdk.adloader; ad services not rebuilt): lets the owner show the rendered interstitial. */
package com.melnonex.sdk.adloader;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class InteractionAdItem {

    private final Activity activity;
    private final TTNativeExpressAd ad;

    public InteractionAdItem(Activity activity, TTNativeExpressAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    public void show() {
        ad.showInteractionExpressAd(activity);
    }
}
