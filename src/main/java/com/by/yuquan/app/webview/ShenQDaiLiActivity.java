package com.by.yuquan.app.webview;

/**
 * The partner application page (PARTNERSHIP) on its own screen (as AutoWebViewActivity1).
 */
public class ShenQDaiLiActivity extends AutoWebViewActivity1 {
}
