package com.by.yuquan.app.webview.base1;

/**
 * The answer to a page's call that the app gives later (DWebView): setProgressData for an answer
 * while the work goes on, complete for the last one.
 */
public interface CompletionHandler {

    void complete(Object retValue);

    void complete();

    void setProgressData(Object value);
}
