/* Plain stand-in for the GDT ad SDK's ClosePluginFactory (com.qq.e; ad services not rebuilt): makes the close plug-in, which has nothing to do here (see AdPlugin). */
package com.qq.e.comm.plugin.webview.plugin;

public class ClosePluginFactory {

    public static AdPlugin create() {
        return new AdPlugin() {
        };
    }
}
