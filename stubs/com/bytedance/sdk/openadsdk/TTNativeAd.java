/* Plain stand-in for the CSJ TTNativeAd (ad services not rebuilt): what a self-rendered ad reports. */
package com.bytedance.sdk.openadsdk;

public interface TTNativeAd {

    interface AdInteractionListener {
        void onAdClicked(android.view.View view, TTNativeAd ad);

        void onAdCreativeClick(android.view.View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }
}
