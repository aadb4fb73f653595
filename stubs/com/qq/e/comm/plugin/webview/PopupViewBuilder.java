/* Plain stand-in for the GDT ad SDK's PopupViewBuilder (com.qq.e; ad services not rebuilt): makes the interstitial's ad view. */
package com.qq.e.comm.plugin.webview;

import android.content.Context;

import com.qq.e.comm.plugin.webview.lifecycle.AdLifeEventListener;

public class PopupViewBuilder {

    private final Context context;
    private final InterstitialAdApi api;
    private AdLifeEventListener listener;

    public PopupViewBuilder(Context context, InterstitialAdApi api) {
        this.context = context;
        this.api = api;
    }

    public PopupViewBuilder setLifeEventListener(AdLifeEventListener listener) {
        this.listener = listener;
        return this;
    }

    /** The stand-in's ad view looks the same in or out of a popup. */
    public PopupViewBuilder setPopupMode(boolean popupMode) {
        return this;
    }

    public AdWebView build() {
        return new AdWebView(context, api, listener);
    }
}
