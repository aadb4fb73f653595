/*
 * Holds the app's theme color and styles a text view as a theme-colored rounded button.
 */
package com.by.yuquan.app.base;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;

/**
 * 应用主题色
 */
public class Theme {

    public static final String THEME_COLOR = "#FF0036";

    /**
     * 主题色按钮：主题色底、白字，圆角 radiusDp
     */
    public static void setThemeColor(TextView view, int radiusDp) {
        if (view == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(ColorUtil.formtColor(THEME_COLOR));
        // The radius is given in dp and converted to pixels with ScreenTools for the view's
        // screen.
        background.setCornerRadius(ScreenTools.instance(view.getContext()).dip2px(radiusDp));
        view.setBackground(background);
        view.setTextColor(Color.WHITE);
    }
}
