/*
 * Shows the rules from the "content" extra as HTML; the close button finishes the activity.
 */
package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * 签到规则弹窗：显示 "content"（html），点关闭返回。
 */
public class DialogActivity_qiandao extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogactivity_qiandao_layout);
        ((TextView) findViewById(R.id.qiandao_rules)).setText(Html.fromHtml(String.valueOf(getIntent().getStringExtra("content"))));
        findViewById(R.id.qiandao_close).setOnClickListener(v -> finish());
    }
}
