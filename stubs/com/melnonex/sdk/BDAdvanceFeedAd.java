/*
 * Plain stand-in for the ad SDK's BDAdvanceFeedAd (com.melnonex.sdk; ad services not rebuilt): a
 * feed ad place, how many ads and their picture size, and the callbacks that FeedAdLoader makes.
 * The app overrides the callbacks it needs; the others do nothing.
 */
package com.melnonex.sdk;

import java.util.List;

public class BDAdvanceFeedAd {

    public String positionId;
    private final int adCount;
    private final int imageWidth;
    private final int imageHeight;

    public BDAdvanceFeedAd(String positionId, int adCount, int imageWidth, int imageHeight) {
        this.positionId = positionId;
        this.adCount = adCount;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void onAdLoaded(List<BDAdvanceFeedItem> items) {
    }

    public void onAdShow() {
    }

    public void onAdClicked() {
    }

    public void onAdFailed() {
    }
}
