package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.content.Intent;

import com.by.yuquan.base.PackageUtils;

/**
 * Opens a WeChat mini program (originalId, path). The WeChat SDK is not part of this build: WeChat is started
 * when it is installed, else the user is told that it is missing.
 */
public class WxiaochengxuUrtils {

    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static void startWx(Context context, String originalId, String path) {
        Intent intent = PackageUtils.checkPackage(context, WECHAT_PACKAGE)
                ? context.getPackageManager().getLaunchIntentForPackage(WECHAT_PACKAGE) : null;
        if (intent == null) {
            ToastUtils.showCenter(context, "您还未安装微信");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
