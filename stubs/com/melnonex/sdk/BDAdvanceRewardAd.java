/*
 * Plain stand-in for the ad SDK's BDAdvanceRewardAd (com.melnonex.sdk; ad services not rebuilt):
 * a reward video place and the callbacks that RewardVideoAdLoader makes. The app overrides the
 * callbacks it needs; the others do nothing.
 */
package com.melnonex.sdk;

import com.melnonex.sdk.adloader.RewardVideoAdItem;

public class BDAdvanceRewardAd {

    public String posId;

    public BDAdvanceRewardAd(String posId) {
        this.posId = posId;
    }

    public void onAdLoad(RewardVideoAdItem item) {
    }

    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onAdClose() {
    }

    public void onVideoComplete() {
    }

    public void onVideoError(String message) {
    }

    public void onReward() {
    }

    public void onAdFailed() {
    }
}
