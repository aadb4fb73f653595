/* Plain stand-in for the GDT ad SDK's VideoPluginFactory (com.qq.e; ad services not rebuilt): makes the video plug-in, which has nothing to do here (see AdPlugin). */
package com.qq.e.comm.plugin.webview.plugin;

public class VideoPluginFactory {

    public static AdPlugin create() {
        return new AdPlugin() {
        };
    }
}
