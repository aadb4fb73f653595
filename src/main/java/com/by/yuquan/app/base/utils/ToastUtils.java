/*
 * Adds a short toast that is skipped for a null context and is shown through the application
 * context rather than the caller's own context.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示：show 为默认位置，showCenter 居中（见 com.by.yuquan.base.ToastUtils）。
 */
public class ToastUtils extends com.by.yuquan.base.ToastUtils {

    public static void show(Context context, String msg) {
        if (context == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
