/* Plain stand-in for the GDT ad SDK's LoadPluginFactory (com.qq.e; ad services not rebuilt): makes the load plug-in, which has nothing to do here (see AdPlugin). */
package com.qq.e.comm.plugin.webview.plugin;

public class LoadPluginFactory {

    public static AdPlugin create() {
        return new AdPlugin() {
        };
    }
}
