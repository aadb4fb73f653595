/*
 * Reads facts about the app and the device from the package manager and system services, and
 * brings the app's task to the front. Each method is static and keeps no state; it works only on
 * the Context or Activity it is given. Missing answers come back as an empty string rather than as
 * an exception.
 */
package com.by.yuquan.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * 应用信息：名称、版本、可用内存、最上层页面，以及把应用切回前台。
 */
public class AppUtils {

    /** 接口版本 */
    private static final String APP_VERSION = "1.0";

    /**
     * H5 页面是否有新版本（有新版本时已清除旧缓存标记）
     */
    public interface CheckIsUpdatedHtmlLister {
        void updated(boolean isCleared);
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // The label comes from the application entry of the manifest, resolved through the package
        // manager.
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    public static String getVerName(Context context) {
        try {
            // Flag 0 asks for no extra package data; a build with no versionName gives "" just as
            // a missing package does.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A fixed interface version, separate from the installed build's versionName.
     */
    public static String getAppVersion() {
        return APP_VERSION;
    }

    /**
     * 系统可用内存（字节）
     */
    public static long getAvailMemory(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(mi);
        return mi.availMem;
    }

    /**
     * 当前任务最上层页面的类名，取不到时为空串
     */
    public static String getTopActivity(Activity activity) {
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Only one task is requested, so index 0 is the most recent one; an empty list or a task
        // with no topActivity falls through to "".
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null) {
            return tasks.get(0).topActivity.getClassName();
        }
        return "";
    }

    /**
     * 把应用切到前台（已在运行时回到原来的页面）
     */
    public static void setTopApp(Context context) {
        // The launcher intent of this package; when there is none, nothing is started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        // NEW_TASK lets a non-activity Context start it; with the launcher intent,
        // RESET_TASK_IF_NEEDED brings a running task forward as it was.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(intent);
    }
}
