/* Plain stand-in for the ad SDK's model.AdConfig (com.melnonex.sdk; ad services not rebuilt): the app and code id of an express, reward or splash load, and the splash's timeout in ms. */
package com.melnonex.sdk.model;

public class AdConfig {
    public String appId;
    public String codeId;
    public int timeout;
}
