/*
 * Plain stand-in for the BXM ad SDK's entry (com.zennerix.sdk.ad; ad services not rebuilt): init
 * keeps the app id; a float-button ad opens a plain ad page over the activity, a blank view
 * marked "广告" with a close control, fetched from nowhere. Before init, or for a placement with no
 * id, there is nothing to load and showFloatAd answers false.
 */
package com.zennerix.sdk.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zennerix.sdk.ad.util.BxmLog;

public class BxmAdSdk {

    private static String appId;

    public static void init(Context context, String appName, String appId) {
        BxmAdSdk.appId = appId;
        BxmLog.log("init " + appName + " " + appId);
    }

    public static boolean showFloatAd(Activity activity, String posId) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(posId)) {
            return false;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        FrameLayout page = new FrameLayout(activity);
        page.setBackgroundColor(Color.parseColor("#EEEEEE"));
        TextView mark = new TextView(activity);
        mark.setText("广告");
        mark.setTextColor(Color.GRAY);
        page.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView close = new TextView(activity);
        close.setText("×");
        close.setTextSize(22);
        close.setTextColor(Color.DKGRAY);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(v -> dialog.dismiss());
        page.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        dialog.setContentView(page);
        dialog.show();
        BxmLog.log("float ad " + posId + " shown");
        return true;
    }
}
