package com.by.yuquan.app.webview.base1;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The object a partner's page (Cheyoubang: "czb") reaches as a JavaScript interface: the page names
 * an HTTP header (setHeader) that the web screen then sends with every page it opens.
 */
public class CustomNavigationJsObject {

    protected final Activity activity;
    private String key;
    private String value;

    public CustomNavigationJsObject(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void setHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
