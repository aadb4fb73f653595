package com.by.yuquan.app.webview;

/**
 * The partner application page (PARTNERSHIP) as a page of a screen (as AutoWebViewFragment1).
 */
public class ShenQDaiLiFragment extends AutoWebViewFragment1 {
}
