/* Plain stand-in for the GDT ad SDK's ClickPluginFactory (com.qq.e; ad services not rebuilt): makes the click plug-in, which has nothing to do here (see AdPlugin). */
package com.qq.e.comm.plugin.webview.plugin;

public class ClickPluginFactory {

    public static AdPlugin create() {
        return new AdPlugin() {
        };
    }
}
