package com.by.yuquan.app.base.utils.module;

import android.content.Context;

import com.by.yuquan.app.base.utils.ToastUtils;

/**
 * Plain stand-in for the reading SDK that the reading link opens, a service that is not here: a
 * toast says so.
 */
public class ReadBookUtils {

    public static void startRead(Context context) {
        ToastUtils.show(context, "读书功能暂未开放");
    }
}
