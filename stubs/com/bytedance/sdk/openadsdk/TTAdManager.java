/* Plain stand-in for the CSJ TTAdManager (ad services not rebuilt): makes the ad loaders. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdConfig config;

    TTAdManager() {
    }

    public String getSDKVersion() {
        return "stand-in";
    }

    public TTAdNative createAdNative(Context context) {
        return new PlainAdNative(context, config);
    }
}
