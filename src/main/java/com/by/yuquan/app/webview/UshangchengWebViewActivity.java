package com.by.yuquan.app.webview;

/**
 * The mall's home page (MALL_HOME) on its own screen (as AutoWebViewActivity1).
 */
public class UshangchengWebViewActivity extends AutoWebViewActivity1 {
}
