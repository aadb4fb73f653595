/* Stand-in for the Tencent X5 IX5WebChromeClient (not served): only its CustomViewCallback is used. */
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    /** Tells the engine that the full-screen custom view has been taken down. */
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
