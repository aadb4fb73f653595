package com.by.yuquan.app.webview.base1;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * The object a partner's page (Kuaidian: "dadaInfo") reaches as a JavaScript interface: the header it
 * sends (as CustomNavigationJsObject), and a QR code scan (startScanQr), which the web screen starts
 * through the listener; the screen hands the scanned text back to the page.
 */
public class WebJsBridge extends CustomNavigationJsObject {

    private OnStartScanQrListener onStartScanQrListener;

    public WebJsBridge(Activity activity) {
        super(activity);
    }

    public void setOnStartScanQrListener(OnStartScanQrListener onStartScanQrListener) {
        this.onStartScanQrListener = onStartScanQrListener;
    }

    @JavascriptInterface
    public void startScanQr() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (onStartScanQrListener != null) {
                    onStartScanQrListener.onStartScanQr();
                }
            }
        });
    }
}
