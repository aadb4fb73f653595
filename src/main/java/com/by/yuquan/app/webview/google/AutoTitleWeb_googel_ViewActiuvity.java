package com.by.yuquan.app.webview.google;

import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;

/**
 * A Taobao page (coupon, resolved links) under the app's title bar (as AutoTitleWebViewActivity1).
 */
public class AutoTitleWeb_googel_ViewActiuvity extends AutoTitleWebViewActivity1 {
}
