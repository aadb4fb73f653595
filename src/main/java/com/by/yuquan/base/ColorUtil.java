/*
 * Expands the short colour forms by doubling each digit, then hands the result to
 * Color.parseColor.
 */
package com.by.yuquan.base;

import android.graphics.Color;

/**
 * 颜色串转颜色值：#RRGGBB、#AARRGGBB，以及简写 #RGB、#ARGB。
 */
public class ColorUtil {

    public static int formtColor(String color) {
        String value = color.trim();
        // Lengths 4 and 5 include the '#', e.g. "#F0A" becomes "#FF00AA" and "#8F0A" becomes
        // "#88FF00AA"; any other length is parsed unchanged.
        if (value.startsWith("#") && (value.length() == 4 || value.length() == 5)) {
            StringBuilder full = new StringBuilder("#");
            for (int i = 1; i < value.length(); i++) {
                full.append(value.charAt(i)).append(value.charAt(i));
            }
            value = full.toString();
        }
        // Color.parseColor throws IllegalArgumentException for text it cannot read; color must not
        // be null.
        return Color.parseColor(value);
    }
}
