/* Plain stand-in for the GDT ad SDK's ExposurePluginFactory (com.qq.e; ad services not rebuilt): makes the exposure plug-in, which has nothing to do here (see AdPlugin). */
package com.qq.e.comm.plugin.webview.plugin;

public class ExposurePluginFactory {

    public static AdPlugin create() {
        return new AdPlugin() {
        };
    }
}
