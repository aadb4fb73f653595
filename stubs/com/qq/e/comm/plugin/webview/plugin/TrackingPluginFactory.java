/* Plain stand-in for the GDT ad SDK's TrackingPluginFactory (com.qq.e; ad services not rebuilt): makes the tracking plug-in, which has nothing to do here (see AdPlugin). */
package com.qq.e.comm.plugin.webview.plugin;

public class TrackingPluginFactory {

    public static AdPlugin create() {
        return new AdPlugin() {
        };
    }
}
