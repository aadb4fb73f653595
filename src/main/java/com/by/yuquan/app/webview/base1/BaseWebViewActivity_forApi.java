package com.by.yuquan.app.webview.base1;

/**
 * The activity side of the web pages that BaseWebViewFragment_forApi shows as fragments: the page
 * engine of BaseWebViewActivity1, whose full-screen video holder (FullscreenHolder) the fragment uses.
 */
public abstract class BaseWebViewActivity_forApi extends BaseWebViewActivity1 {
}
