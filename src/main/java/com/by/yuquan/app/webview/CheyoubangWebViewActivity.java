package com.by.yuquan.app.webview;

/**
 * The Cheyoubang (car services) page under the app's title bar; BaseWebViewActivity1 gives this page the "czb" object and sends the header it names.
 */
public class CheyoubangWebViewActivity extends AutoTitleWebViewActivity1 {
}
