/* Plain stand-in for the GDT ad SDK's AdLifeEvent (com.qq.e; ad services not rebuilt): a life event of the ad view and its values. */
package com.qq.e.comm.plugin.webview.lifecycle;

import org.json.JSONObject;

public class AdLifeEvent {

    public enum Type {
        ADLoadSucc, ResourceLoadFail, ADLoadFail, ADReady, PopupClosed, Exposured, Clicked, ADLeftApplication
    }

    private final Type type;
    private final JSONObject params;

    public AdLifeEvent(Type type, JSONObject params) {
        this.type = type;
        this.params = params;
    }

    public Type getType() {
        return type;
    }

    public JSONObject getParams() {
        return params;
    }
}
