package com.by.yuquan.app.webview;

import android.view.WindowManager;

import com.by.yuquan.app.R;
import com.by.yuquan.app.webview.base.BaseObject;
import com.by.yuquan.app.webview.base.JsApi;
import com.by.yuquan.app.webview.base1.BaseWebViewFragment_forApi;

/**
 * A web page as a page of a screen (a tab, or a route's host activity), without a title bar of the
 * app: opens the "url" extra of the host activity's intent.
 */
public class AutoWebViewFragment1 extends BaseWebViewFragment_forApi {

    @Override
    public int initInflater() {
        return R.layout.autowebviewfragment1_layout;
    }

    @Override
    public JsApi getObjcet2() {
        jsApi = new JsApi(getActivity(), webView);
        return jsApi;
    }

    @Override
    public BaseObject getObjcet1() {
        return jsApi;
    }

    @Override
    public void success() {
    }

    @Override
    public void setIsFullScreen(boolean isFullScreen) {
        if (isFullScreen) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
