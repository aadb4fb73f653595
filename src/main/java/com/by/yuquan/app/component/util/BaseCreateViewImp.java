package com.by.yuquan.app.component.util;

import android.graphics.drawable.GradientDrawable;

/**
 * Gradient backgrounds for config-built views: colours from left to right (or along the given
 * orientation), corners as GradientDrawable radii (eight values, two per corner).
 */
public class BaseCreateViewImp {

    public static GradientDrawable CreateGradientDrawable(int[] colors) {
        return CreateGradientDrawable(colors, GradientDrawable.Orientation.LEFT_RIGHT, null);
    }

    public static GradientDrawable CreateGradientDrawable(int[] colors, float[] radii) {
        return CreateGradientDrawable(colors, GradientDrawable.Orientation.LEFT_RIGHT, radii);
    }

    public static GradientDrawable CreateGradientDrawable(int[] colors, GradientDrawable.Orientation orientation, float[] radii) {
        GradientDrawable drawable = new GradientDrawable(orientation, colors);
        if (radii != null) {
            drawable.setCornerRadii(radii);
        }
        return drawable;
    }
}
