/*
 * Reads the type extra once in onCreate, titles the screen from it and loads the matching
 * agreement page into the WebView.
 */
package com.by.yuquan.app.myselft;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.Url;

/**
 * 协议页："type" 1 隐私政策、2 用户协议、3 交易协议，内容为 H5 站点上的协议页。
 */
public class AboutAgreementActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aboutagreementactivity_layout);
        String type = getIntent().getStringExtra("type");
        // Any type other than "1" or "2", including a missing extra, gets the 交易协议 title. The URL
        // still carries the raw value, so a missing extra sends type=null.
        setTitleName("1".equals(type) ? "隐私政策" : "2".equals(type) ? "用户协议" : "交易协议");
        WebView webView = findViewById(R.id.agreement_webview);
        webView.loadUrl(Url.getInstance().BASE_HTML_URL + "/agreement?type=" + type);
    }
}
