/* Plain stand-in for the ad SDK's RewardVideoAdItem (com.melnonex.sdk.adloader; ad services not rebuilt): lets the owner show the loaded reward video. */
package com.melnonex.sdk.adloader;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAdItem {

    private final Activity activity;
    private final TTRewardVideoAd ad;

    public RewardVideoAdItem(Activity activity, TTRewardVideoAd ad) {
        this.activity = activity;
        this.ad = ad;
    }

    public void show() {
        ad.showRewardVideoAd(activity);
    }
}
