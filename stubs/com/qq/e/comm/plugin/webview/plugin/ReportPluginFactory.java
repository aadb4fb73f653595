/* Plain stand-in for the GDT ad SDK's ReportPluginFactory (com.qq.e; ad services not rebuilt): makes the report plug-in, which has nothing to do here (see AdPlugin). */
package com.qq.e.comm.plugin.webview.plugin;

public class ReportPluginFactory {

    public static AdPlugin create() {
        return new AdPlugin() {
        };
    }
}
