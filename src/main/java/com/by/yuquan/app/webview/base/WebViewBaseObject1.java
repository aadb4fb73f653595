package com.by.yuquan.app.webview.base;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.by.yuquan.app.webview.base1.DWebView;

/**
 * The object a web page activity (BaseWebViewActivity1) hands its page: what every page can ask of the
 * app, and going back, which the page asks for and the activity's back key goes through: the page's
 * previous page, else the activity closes.
 */
public class WebViewBaseObject1 extends BaseObject {

    public WebViewBaseObject1(Activity activity, DWebView webView) {
        super(activity, webView);
    }

    @JavascriptInterface
    public void goBack(Object arg) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                }
            }
        });
    }
}
