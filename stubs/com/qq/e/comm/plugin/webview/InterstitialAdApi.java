/* Plain stand-in for the GDT ad SDK's InterstitialAdApi (com.qq.e; ad services not rebuilt): what the ad view asks of the interstitial that hosts it. */
package com.qq.e.comm.plugin.webview;

import com.qq.e.comm.plugin.ad.AdType;

public interface InterstitialAdApi {
    String getSessionId();

    String getPosId();

    AdType getAdType();
}
