/*
 * Puts plain text on the system clipboard; when the clipboard service is unavailable, the call
 * does nothing.
 */
package com.by.yuquan.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板
 */
public class ClipboardUtil {

    public static void copeValue(Context context, String value) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // "text" is only the clip's label; the value itself is the copied content.
            clipboard.setPrimaryClip(ClipData.newPlainText("text", value));
        }
    }
}
