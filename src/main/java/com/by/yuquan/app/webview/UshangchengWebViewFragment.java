package com.by.yuquan.app.webview;

/**
 * The mall's home page (MALL_HOME) as a page of a screen (as AutoWebViewFragment1).
 */
public class UshangchengWebViewFragment extends AutoWebViewFragment1 {
}
