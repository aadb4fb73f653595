package com.by.yuquan.app.webview.base;

/**
 * The result of a page function that the app called (BaseWebViewImp.callJs), as JSON text.
 */
public interface CallBackWebViewListerner {

    void callBack(String value);
}
