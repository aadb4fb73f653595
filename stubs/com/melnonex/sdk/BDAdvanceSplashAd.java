/*
 * Plain stand-in for the ad SDK's BDAdvanceSplashAd (com.melnonex.sdk; ad services not rebuilt):
 * a splash ad place, its id and picture size, and the callbacks that SplashAdLoader makes. The
 * app overrides the callbacks it needs; the others do nothing.
 */
package com.melnonex.sdk;

public class BDAdvanceSplashAd {

    public String posId;
    private final int imageWidth;
    private final int imageHeight;

    public BDAdvanceSplashAd(String posId, int imageWidth, int imageHeight) {
        this.posId = posId;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void onAdSuccess() {
    }

    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onAdClose() {
    }

    public void onAdFailed() {
    }
}
