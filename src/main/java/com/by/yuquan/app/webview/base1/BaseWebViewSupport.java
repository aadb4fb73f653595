package com.by.yuquan.app.webview.base1;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback;

/**
 * What the two web view bases (BaseWebViewActivity1, BaseWebViewFragment_forApi) do alike: quote a
 * value for a javascript: call, and ask the user before a page gets the location.
 */
final class BaseWebViewSupport {

    private BaseWebViewSupport() {
    }

    /** The value as the text between single quotes of a JavaScript string. */
    static String escapeJsArg(Object value) {
        return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /** Asks whether the page at origin may have the location, and gives the answer to callback. */
    static void askForLocation(Context context, final String origin, final GeolocationPermissionsCallback callback) {
        new AlertDialog.Builder(context)
                .setMessage(origin + " 请求获取您的位置信息")
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, true, false);
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callback.invoke(origin, false, false);
                    }
                })
                .show();
    }
}
