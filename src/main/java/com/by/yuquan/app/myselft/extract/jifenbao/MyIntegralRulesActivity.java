/*
 * Shows the points rules: the "title" extra plus a rules suffix becomes the screen title, and the
 * "rules" extra is rendered as HTML into the single text view.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/**
 * 积分规则："rules"（html）与积分的名称 "title"。
 */
public class MyIntegralRulesActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myintegralrulesactivity_layout);
        setTitleName(getIntent().getStringExtra("title") + "规则");
        ((TextView) findViewById(R.id.rules_content)).setText(Html.fromHtml(String.valueOf(getIntent().getStringExtra("rules"))));
    }
}
