package com.by.yuquan.app.webview;

import android.view.WindowManager;

import com.by.yuquan.app.R;
import com.by.yuquan.app.webview.base.BaseObject;
import com.by.yuquan.app.webview.base.JsApi;
import com.by.yuquan.app.webview.base.WebViewBaseObject1;
import com.by.yuquan.app.webview.base1.BaseWebViewActivity1;

/**
 * A web page on its own screen, without a title bar of the app (the page has its own): opens the
 * "url" extra; the back key goes back in the page, else closes.
 */
public class AutoWebViewActivity1 extends BaseWebViewActivity1 {

    @Override
    public int initInflater() {
        return R.layout.autowebviewactivity1_layout;
    }

    @Override
    public BaseObject getObjcet1() {
        return new WebViewBaseObject1(this, webView);
    }

    @Override
    public JsApi getObjcet2() {
        return new JsApi(this, webView);
    }

    @Override
    public void success() {
    }

    @Override
    public void setIsFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
