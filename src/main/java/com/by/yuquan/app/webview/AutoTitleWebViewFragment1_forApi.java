package com.by.yuquan.app.webview;

/**
 * A web page under the app's title bar as a page of a screen, for links of type 19 (as AutoTitleWebViewFragment1).
 */
public class AutoTitleWebViewFragment1_forApi extends AutoTitleWebViewFragment1 {
}
