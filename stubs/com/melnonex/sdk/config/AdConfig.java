/* Plain stand-in for the ad SDK's config.AdConfig (com.melnonex.sdk; ad services not rebuilt): the app and code id of a banner, feed, full-screen or interstitial load. */
package com.melnonex.sdk.config;

public class AdConfig {
    public String appId;
    public String codeId;
}
