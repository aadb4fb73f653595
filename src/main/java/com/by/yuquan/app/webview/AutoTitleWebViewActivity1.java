package com.by.yuquan.app.webview;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.webview.base.WebViewBaseObject1;

import java.util.HashMap;

/**
 * A web page under the app's title bar: the page's title, and a back button that goes back in the
 * page, else closes. "ishidetitle" 1 hides the bar. "down_layout_data" ({tip, url, open_type}) shows
 * the tip in a bar at the bottom that opens its url (open_type h5: without a title bar).
 */
public class AutoTitleWebViewActivity1 extends AutoWebViewActivity1 {

    private TextView titleBar_title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar_title = findViewById(R.id.titleBar_title);
        if (!"1".equals(ishidetitle) && !"1.0".equals(ishidetitle)) {
            findViewById(R.id.titlebar_layout).setVisibility(View.VISIBLE);
        }
        findViewById(R.id.titleBar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((WebViewBaseObject1) mBaseObject).goBack(null);
            }
        });
        final HashMap downLayoutData = (HashMap) getIntent().getSerializableExtra("down_layout_data");
        if (downLayoutData != null && !TextUtils.isEmpty(String.valueOf(downLayoutData.get("tip")))
                && !"null".equals(String.valueOf(downLayoutData.get("tip")))) {
            TextView downLayout = findViewById(R.id.down_layout);
            downLayout.setText(String.valueOf(downLayoutData.get("tip")));
            downLayout.setVisibility(View.VISIBLE);
            downLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(AutoTitleWebViewActivity1.this, "h5".equals(downLayoutData.get("open_type"))
                            ? AutoWebViewActivity1.class : AutoTitleWebViewActivity1.class);
                    intent.putExtra("url", String.valueOf(downLayoutData.get("url")));
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void success() {
        titleBar_title.setText(titleName);
    }
}
