package com.by.yuquan.app.webview;

/**
 * The new-user activity pages (NEWACTIVITIES, NEWFREE) as a page of a screen (as AutoWebViewFragment1).
 */
public class LaxinFragment_zhisheng extends AutoWebViewFragment1 {
}
