package com.by.yuquan.app.home;

import com.by.yuquan.app.webview.AutoWebViewFragment1;

/**
 * The limited-time page (/fastrob): the router gives it only the page's address (url = Url.GOODS_NEW) on the
 * host intent, which the web page fragment opens.
 */
public class LimitedTimeFragment extends AutoWebViewFragment1 {
}
