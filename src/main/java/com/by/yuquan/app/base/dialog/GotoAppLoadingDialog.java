/*
 * Values are kept in fields and drawn by showValues. showValues runs in onCreate and again in
 * setDialogViewVaule once the layout exists, so the caller may set them before or after show().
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

import com.by.yuquan.app.R;

/**
 * Shown while a goods page hands over to the shop's app: the platform icon, "正在跳转…", the estimated
 * earnings, the coupon and the saving. The caller dismisses it when the jump is decided.
 */
public class GotoAppLoadingDialog extends Dialog {
    /**
     * label prefixes the coupon text and kesheng is the saving amount; all are shown as given.
     */
    private String title, commission, label, coupon, kesheng;
    /**
     * A drawable resource id; 0 leaves the layout's own icon.
     */
    private int icon;

    public GotoAppLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setDialogViewVaule(String title, String commission, String label, String coupon, String kesheng, int icon) {
        this.title = title;
        this.commission = commission;
        this.label = label;
        this.coupon = coupon;
        this.kesheng = kesheng;
        this.icon = icon;
        // Before onCreate the title view does not exist yet, so the values wait for onCreate to
        // draw them.
        if (findViewById(R.id.gotoapp_title) != null) {
            showValues();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_gotoapp_layout);
        // Outside taps are ignored; the back key can still close it.
        setCanceledOnTouchOutside(false);
        showValues();
    }

    private void showValues() {
        ((TextView) findViewById(R.id.gotoapp_title)).setText(title);
        ((TextView) findViewById(R.id.gotoapp_commission)).setText("预估赚 " + commission);
        ((TextView) findViewById(R.id.gotoapp_coupon)).setText(label + " " + coupon);
        TextView saving = findViewById(R.id.gotoapp_kesheng);
        // A missing saving arrives as the text "null".
        if (TextUtils.isEmpty(kesheng) || "null".equals(kesheng)) {
            saving.setVisibility(View.GONE);
        } else {
            saving.setText("可省 ￥" + kesheng);
            saving.setVisibility(View.VISIBLE);
        }
        ImageView iconView = findViewById(R.id.gotoapp_icon);
        // 0 stands for no icon given.
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
    }
}
