/* Plain stand-in for the GDT ad SDK's AdActionEvent (com.qq.e; ad services not rebuilt): an action sent to the ad view, by name. */
package com.qq.e.comm.plugin.webview.action;

public class AdActionEvent {

    private final String action;

    public AdActionEvent(String action, Object data) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
