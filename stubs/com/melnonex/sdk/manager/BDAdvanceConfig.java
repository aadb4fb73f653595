/* Plain stand-in for the ad SDK's BDAdvanceConfig (com.melnonex.sdk; ad services not rebuilt): the app name the SDK is started with; the stand-in has no debug mode. */
package com.melnonex.sdk.manager;

public class BDAdvanceConfig {

    private static final BDAdvanceConfig INSTANCE = new BDAdvanceConfig();
    private String appName;

    public static BDAdvanceConfig getInstance() {
        return INSTANCE;
    }

    public String getAppName() {
        return appName;
    }

    public BDAdvanceConfig setAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public boolean isDebug() {
        return false;
    }
}
