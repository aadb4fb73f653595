package com.by.yuquan.app.webview;

/**
 * The mall's shop pages (MALL_UNDERSHOP, MALL_UNDERSHOP2_0) on their own screen (as AutoWebViewActivity1).
 */
public class UxiaodianWebViewActivity1 extends AutoWebViewActivity1 {
}
