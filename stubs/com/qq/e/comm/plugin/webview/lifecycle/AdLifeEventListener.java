/* Plain stand-in for the GDT ad SDK's AdLifeEventListener (com.qq.e; ad services not rebuilt): hears the ad view's life events. */
package com.qq.e.comm.plugin.webview.lifecycle;

public interface AdLifeEventListener {
    void onADLifeEvent(AdLifeEvent event);
}
