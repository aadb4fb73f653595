package com.by.yuquan.app.webview;

/**
 * The mall's shop pages (MALL_UNDERSHOP, MALL_UNDERSHOP2_0) as a page of a screen (as AutoWebViewFragment1).
 */
public class UxiaodianWebViewFragment1 extends AutoWebViewFragment1 {
}
