package com.by.yuquan.app.webview;

/**
 * A web page under the app's title bar, opened by links of type 19 (as AutoTitleWebViewActivity1).
 */
public class AutoTitleWebViewActivity_forApi extends AutoTitleWebViewActivity1 {
}
