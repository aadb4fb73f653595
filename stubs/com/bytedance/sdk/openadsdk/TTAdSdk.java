/*
 * Plain stand-in for the CSJ ad SDK entry (com.bytedance.sdk.openadsdk.TTAdSdk): ad services are
 * not rebuilt. init keeps the configuration; the manager exists before init, as the loaders need.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static void init(Context context, TTAdConfig config) {
        MANAGER.config = config;
    }
}
