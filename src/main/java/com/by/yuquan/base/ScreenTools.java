/*
 * Gives screen sizes, the status bar height, a notch check and dp conversion. Each instance() call
 * builds a fresh object that holds only the application context, so keeping one does not keep an
 * activity alive.
 */
package com.by.yuquan.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;

/**
 * 屏幕尺寸、状态栏高度、刘海屏与 dp 换算
 */
public class ScreenTools {

    private final Context context;

    private ScreenTools(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ScreenTools instance(Context context) {
        return new ScreenTools(context);
    }

    public int dip2px(float dpValue) {
        // Rounds to the nearest pixel, e.g. 10 dp at density 3 gives 30.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getScreenWidth() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Read from the resources' display metrics of the application context.
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    public int getStatusBarHeight() {
        // Looks up the platform's own status_bar_height dimension by name; a lookup that finds
        // nothing gives 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 是否为刘海屏（Android 9 起由窗口的 DisplayCutout 判断）
     */
    public boolean hasNotchScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        View decorView = activity.getWindow().getDecorView();
        // The root insets are null until the decor view is attached to a window, so a call made
        // before that returns false even on a notched screen.
        WindowInsets insets = decorView.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
