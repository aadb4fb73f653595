package com.by.yuquan.app.webview.google;

import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

/**
 * A Taobao page (the goods' reviews) under the app's title bar (as AutoTitleWebViewActivity1).
 */
public class AutoTitleWebViewActiuvity extends AutoTitleWebViewActivity1 {
}
