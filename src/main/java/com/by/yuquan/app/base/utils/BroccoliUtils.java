/*
 * Adds a view as a placeholder to the caller's Broccoli, which still shows and removes the
 * placeholders.
 */
package com.by.yuquan.app.base.utils;

import android.view.View;

import me.samlss.broccoli.Broccoli;

/**
 * 数据未到时的占位
 */
public class BroccoliUtils {

    public static void addPlaceholder(Broccoli broccoli, View view) {
        broccoli.addPlaceholders(view);
    }
}
