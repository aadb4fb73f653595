/* Plain stand-in for the GDT ad SDK's BannerPluginFactory (com.qq.e; ad services not rebuilt): makes the banner plug-in, which has nothing to do here (see AdPlugin). */
package com.qq.e.comm.plugin.webview.plugin;

public class BannerPluginFactory {

    public static AdPlugin create() {
        return new AdPlugin() {
        };
    }
}
