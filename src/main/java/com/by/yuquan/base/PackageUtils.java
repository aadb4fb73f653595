/*
 * Checks whether an app is installed by asking the package manager for it by package name.
 * checkHasApp maps the numeric shop type to one of the three package constants.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查手机上是否装有某个应用
 */
public class PackageUtils {

    public static final String TAOBAO = "com.taobao.taobao";
    public static final String JINGDONG = "com.jingdong.app.mall";
    public static final String PINDUODUO = "com.xunmeng.pinduoduo";

    public static boolean checkPackage(Context context, String packageName) {
        // Null or empty names give false before the package manager is called.
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            // Flag 0 asks for no details; this is only an existence check, answered by the lookup
            // succeeding or throwing.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @param type 1 淘宝，2 京东，3 拼多多
     */
    public static boolean checkHasApp(Context context, int type) {
        switch (type) {
            case 1:
                return checkPackage(context, TAOBAO);
            case 2:
                return checkPackage(context, JINGDONG);
            case 3:
                return checkPackage(context, PINDUODUO);
            default:
                // Any other type, including 0, counts as not installed.
                return false;
        }
    }
}
