package com.by.yuquan.app.webview.base;

import android.app.Activity;

import com.by.yuquan.app.webview.base1.DWebView;

/**
 * The object a web page fragment (BaseWebViewFragment_forApi) hands its page: what every page can ask
 * of the app.
 */
public class JsApi extends BaseObject {

    public JsApi(Activity activity, DWebView webView) {
        super(activity, webView);
    }
}
