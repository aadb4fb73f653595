/*
 * Plain stand-in for the ad SDK's BDAdvanceBannerAd (com.melnonex.sdk; ad services not rebuilt):
 * a banner place, its size (0 or less: the loader uses the screen width, and the default height,
 * 0, lets the ad choose) and the callbacks that BannerAdLoader makes. The app overrides the
 * callbacks it needs; the others do nothing.
 */
package com.melnonex.sdk;

public class BDAdvanceBannerAd {

    public String positionId;
    private final int width;
    private final int height;

    public BDAdvanceBannerAd(String positionId, int width, int height) {
        this.positionId = positionId;
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getDefaultHeight() {
        return 0;
    }

    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdFailed() {
    }
}
