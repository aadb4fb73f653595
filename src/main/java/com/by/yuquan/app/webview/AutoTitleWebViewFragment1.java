package com.by.yuquan.app.webview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;

/**
 * A web page as a page of a screen, under the app's title bar: the page's title, and a back button
 * that goes back in the page, else closes the screen. The host may hide the bar
 * (setTitleBarIsVisible, or "ishidetitle" 1) and reload the page (reLoad).
 */
public class AutoTitleWebViewFragment1 extends AutoWebViewFragment1 {

    private int titleBarVisibility = View.VISIBLE;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if ("1".equals(ishidetitle) || "1.0".equals(ishidetitle)) {
            titleBarVisibility = View.GONE;
        }
        view.findViewById(R.id.titlebar_layout).setVisibility(titleBarVisibility);
        view.findViewById(R.id.titleBar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    getActivity().finish();
                }
            }
        });
        return view;
    }

    public void setTitleBarIsVisible(int visibility) {
        titleBarVisibility = visibility;
        if (mView != null) {
            mView.findViewById(R.id.titlebar_layout).setVisibility(visibility);
        }
    }

    public void reLoad() {
        webView.reload();
    }

    @Override
    public void success() {
        setTitleName(titleName);
    }
}
