/*
 * Plain stand-in for the GDT ad SDK's interstitial Popup (com.qq.e; ad services not rebuilt): a
 * dialog over the activity showing the ad view with a close control. However it goes (the close
 * control, the back key or dismiss()), the interstitial's close callback runs once. The stand-in
 * registers no receiver and shows the close control alike whatever the flags say.
 */
package com.qq.e.comm.plugin.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Popup {

    private final Dialog dialog;

    public Popup(Activity activity, View adView, boolean closeBtnExp, boolean unregisterOnClose,
                 final InterstitialAd.CloseCallback closeCallback) {
        FrameLayout frame = new FrameLayout(activity);
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        frame.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(22);
        close.setTextColor(Color.DKGRAY);
        close.setPadding(24, 8, 24, 8);
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog = new Dialog(activity);
        dialog.setContentView(frame);
        close.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> closeCallback.onClose());
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
