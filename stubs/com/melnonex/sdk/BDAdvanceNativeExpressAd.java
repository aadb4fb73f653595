/*
 * Plain stand-in for the ad SDK's BDAdvanceNativeExpressAd (com.melnonex.sdk; ad services not
 * rebuilt): a place for SDK-rendered ads, how many and what size, and the callbacks that
 * NativeExpressAdLoader makes. The app overrides the callbacks it needs; the others do nothing.
 */
package com.melnonex.sdk;

import android.view.View;

import java.util.List;

public class BDAdvanceNativeExpressAd {

    public String posId;
    private final int adCount;
    private final int expressViewWidth;
    private final int expressViewHeight;

    public BDAdvanceNativeExpressAd(String posId, int adCount, int expressViewWidth, int expressViewHeight) {
        this.posId = posId;
        this.adCount = adCount;
        this.expressViewWidth = expressViewWidth;
        this.expressViewHeight = expressViewHeight;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getExpressViewWidth() {
        return expressViewWidth;
    }

    public int getExpressViewHeight() {
        return expressViewHeight;
    }

    public int getImageWidth() {
        return expressViewWidth;
    }

    public int getImageHeight() {
        return expressViewHeight;
    }

    public void onAdLoad(List<BDAdvanceNativeExpressAdItem> items) {
    }

    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void registerAdView(View view) {
    }

    public void onAdTouch(View view, float width, float height) {
    }

    public void unregisterAdView(View view) {
    }

    public void onAdError() {
    }

    public void onAdFailed() {
    }
}
