/*
 * Runs a script in the given WebView and discards its result; a null view does nothing.
 */
package com.by.yuquan.app.base.utils;

import com.tencent.smtt.sdk.WebView;

/**
 * 向网页注入脚本
 */
public class JsUitls {

    public static void injectionJs(WebView webView, String js) {
        if (webView == null) {
            return;
        }
        webView.evaluateJavascript(js, null);
    }
}
