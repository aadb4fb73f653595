/*
 * Plain stand-in for the ad SDK's BDAdvanceFullVideoAd (com.melnonex.sdk; ad services not
 * rebuilt): a full-screen video place and the callbacks that FullScreenAdLoader makes. The app
 * overrides the callbacks it needs; the others do nothing.
 */
package com.melnonex.sdk;

import com.melnonex.sdk.adloader.FullScreenAdItem;

public class BDAdvanceFullVideoAd {

    public String positionId;

    public BDAdvanceFullVideoAd(String positionId) {
        this.positionId = positionId;
    }

    public void onAdLoaded(FullScreenAdItem item) {
    }

    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onAdClose() {
    }

    public void onVideoComplete() {
    }

    public void onVideoSkipped() {
    }

    public void onAdFailed() {
    }

    public void onLoadError() {
    }
}
