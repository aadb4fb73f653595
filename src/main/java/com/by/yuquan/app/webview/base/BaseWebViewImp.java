package com.by.yuquan.app.webview.base;

import java.util.ArrayList;

/**
 * What a web screen (an activity or a fragment) gives its base: its layout, the page it opens, the
 * object it hands the page, what it does once the page has loaded, and a way to call the page.
 */
public interface BaseWebViewImp {

    /** The layout: webView (DWebView), webFrameLayout, content_layout and loadviewfailfragment. */
    int initInflater();

    /** The address to open. */
    String loadUrl();

    JsApi getObjcet2();

    /** Runs once the page has loaded (progress 100). */
    void success();

    /** Calls the page's function methodName with values as string arguments; its result goes to the listener. */
    void callJs(String methodName, ArrayList values, CallBackWebViewListerner callBackWebViewListerner);
}
