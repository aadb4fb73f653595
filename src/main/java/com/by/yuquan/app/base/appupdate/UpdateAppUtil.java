/*
 * A singleton update checker. getInstance stores the latest context as a weak reference. updateApp
 * asks UpdateService for the newest version, compares its version_code with the installed
 * versionCode and posts the result to the main thread. Only a successful check reaches the
 * handler; a failed check sends it nothing and shows a toast only when isShow is set. The dialog
 * is also held weakly, so setText can relabel its button while it is open, and the next showDialog
 * dismisses it before showing a new one.
 */
package com.by.yuquan.app.base.appupdate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.DownLoadService;
import com.by.yuquan.app.service.UpdateService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * App update check against the backend's latest version ({version_code, version_name, content,
 * download_url}). A given handler hears what 0 (a newer version) or 201 (up to date) and nothing else
 * shows; without a handler a newer version brings the update dialog, whose "立即更新" downloads it in the
 * background. isShow marks a check the user asked for: it also shows the dialog, and tells "已是最新版本".
 */
public class UpdateAppUtil {
    private static UpdateAppUtil instance;
    /**
     * Weak, so the singleton does not keep a finished activity alive; updateApp returns silently
     * once it is cleared.
     */
    private WeakReference<Context> contextRef;
    /**
     * Both network callbacks post their UI work through this main-thread handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<CommomDialog> dialogRef;
    /**
     * Kept so that a dialog created later uses the last text given to setText.
     */
    private String buttonText = "立即更新";

    private UpdateAppUtil() {
    }

    public static UpdateAppUtil getInstance(Context context) {
        if (instance == null) {
            instance = new UpdateAppUtil();
        }
        // Each call replaces the context, so the last caller's context is the one used by the next
        // check and dialog.
        instance.contextRef = new WeakReference<>(context);
        return instance;
    }

    public void updateApp(final boolean isShow, final Handler handler) {
        // Read once, so the whole check keeps this context even if getInstance is called again in
        // the meantime.
        final Context context = contextRef.get();
        if (context == null) {
            return;
        }
        UpdateService.checkAppVersion(context, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // A missing or non-map "data" becomes an empty map, which isNewer reports as not
                // newer.
                final HashMap data = map.get("data") instanceof HashMap ? (HashMap) map.get("data") : new HashMap();
                final boolean hasNew = isNewer(context, data);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (handler != null) {
                            // Example: latest code 12 against installed 10 sends 0; equal codes
                            // send 201.
                            handler.sendEmptyMessage(hasNew ? 0 : 201);
                        }
                        // With a handler and isShow false, no dialog appears and the handler's
                        // owner decides what to show.
                        if (hasNew && (isShow || handler == null)) {
                            showDialog(context, data);
                        } else if (!hasNew && isShow) {
                            ToastUtils.showCenter(context, "已是最新版本");
                        }
                    }
                });
            }

            @Override
            public void fail(final HashMap map) {
                // A background check (isShow false) fails silently, and the handler hears nothing.
                if (isShow) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showCenter(context, "检查更新失败");
                        }
                    });
                }
            }
        });
    }

    /**
     * The text of the update button, e.g. back to "立即更新" after a download.
     */
    public void setText(String text) {
        buttonText = text;
        // If the dialog is gone or was never shown, only the stored text changes.
        CommomDialog dialog = dialogRef != null ? dialogRef.get() : null;
        if (dialog != null) {
            dialog.setPositiveButton(text);
        }
    }

    private static boolean isNewer(Context context, HashMap data) {
        try {
            // Parsing through Double accepts the code as an Integer, a Double such as 12.0 or a
            // numeric string. Anything unparsable, including a missing code, counts as not newer.
            int latest = Double.valueOf(String.valueOf(data.get("version_code"))).intValue();
            // A failure to look up the installed package also lands in the catch and counts as not
            // newer.
            int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            return latest > installed;
        } catch (Exception e) {
            return false;
        }
    }

    private void showDialog(final Context context, final HashMap data) {
        CommomDialog dialog = dialogRef != null ? dialogRef.get() : null;
        // Only one update dialog stays on screen; an open one is dismissed before the new one is
        // built.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CommomDialog(context, R.style.dialog, String.valueOf(data.get("content")), new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog d, boolean confirm) {
                d.dismiss();
                // Only the confirm button starts the download; the other button just closes the
                // dialog.
                if (confirm) {
                    Intent intent = new Intent(context, DownLoadService.class);
                    // The download address travels as the intent's data URI; a missing value
                    // becomes the text "null".
                    intent.setData(Uri.parse(String.valueOf(data.get("download_url"))));
                    context.startService(intent);
                    ToastUtils.showCenter(context, "正在后台下载新版本");
                }
            }
        }).setTitle("发现新版本 " + data.get("version_name")).setPositiveButton(buttonText).setNegativeButton("以后再说");
        dialogRef = new WeakReference<>(dialog);
        dialog.show();
    }
}
