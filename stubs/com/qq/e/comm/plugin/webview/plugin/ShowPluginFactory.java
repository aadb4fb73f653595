/* Plain stand-in for the GDT ad SDK's ShowPluginFactory (com.qq.e; ad services not rebuilt): makes the show plug-in, which has nothing to do here (see AdPlugin). */
package com.qq.e.comm.plugin.webview.plugin;

public class ShowPluginFactory {

    public static AdPlugin create() {
        return new AdPlugin() {
        };
    }
}
