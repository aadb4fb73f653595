package com.by.yuquan.app.webview;

/**
 * The new-user activity pages (NEWACTIVITIES, NEWFREE) on their own screen (as AutoWebViewActivity1).
 */
public class LaxinActivity_zhisheng extends AutoWebViewActivity1 {
}
