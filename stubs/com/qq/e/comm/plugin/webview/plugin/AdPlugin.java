/*
 * Plain stand-in for the GDT ad SDK's AdPlugin (com.qq.e; ad services not rebuilt): a handler of
 * the ad page's commands. The stand-in's ad view shows no page, so no plug-in has anything to do.
 */
package com.qq.e.comm.plugin.webview.plugin;

public interface AdPlugin {
}
