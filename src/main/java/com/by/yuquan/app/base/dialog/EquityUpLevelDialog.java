/*
 * onCreate fills the dialog from the map: title and subTitleText as text, thumb as a Glide badge
 * that is hidden when empty. The button only dismisses.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;

import java.util.HashMap;

/**
 * "升级成功": the new level's badge (thumb), its name (title) and what it brings (subTitleText) from the upgrade reply.
 */
public class EquityUpLevelDialog extends Dialog {
    /**
     * May be null; textOf treats that as no data.
     */
    private final HashMap data;

    public EquityUpLevelDialog(Context context, int themeResId, HashMap data) {
        super(context, themeResId);
        this.data = data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_equity_uplevel_layout);
        ((TextView) findViewById(R.id.uplevel_title)).setText(textOf("title"));
        ((TextView) findViewById(R.id.uplevel_content)).setText(textOf("subTitleText"));
        String thumb = textOf("thumb");
        ImageView badge = findViewById(R.id.uplevel_img);
        // A missing thumb reaches here as "" through textOf and hides the badge instead of loading
        // nothing.
        if (TextUtils.isEmpty(thumb)) {
            badge.setVisibility(View.GONE);
        } else {
            Glide.with(getContext()).load(thumb).into(badge);
        }
        findViewById(R.id.uplevel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private String textOf(String key) {
        // A null map or missing key yields "", so views show blank rather than "null".
        Object value = data == null ? null : data.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
