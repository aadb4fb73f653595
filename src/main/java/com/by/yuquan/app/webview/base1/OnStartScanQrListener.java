package com.by.yuquan.app.webview.base1;

/**
 * The page asked for a QR code scan (WebJsBridge).
 */
public interface OnStartScanQrListener {

    void onStartScanQr();
}
