/*
 * Plain stand-in for the ad SDK's BDAdvanceInteractionAd (com.melnonex.sdk; ad services not
 * rebuilt): an interstitial place and the callbacks that InteractionAdLoader makes. The app
 * overrides the callbacks it needs; the others do nothing.
 */
package com.melnonex.sdk;

import com.melnonex.sdk.adloader.InteractionAdItem;

public class BDAdvanceInteractionAd {

    public String positionId;

    public BDAdvanceInteractionAd(String positionId) {
        this.positionId = positionId;
    }

    public void onAdLoaded(InteractionAdItem item) {
    }

    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onAdDismiss() {
    }

    public void onAdFailed() {
    }
}
