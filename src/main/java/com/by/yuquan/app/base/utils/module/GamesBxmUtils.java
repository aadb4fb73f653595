package com.by.yuquan.app.base.utils.module;

import android.app.Activity;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.zennerix.sdk.ad.BxmAdSdk;

/**
 * 变现猫（BXM）广告：starts the BXM ad SDK with the server's app id and opens its float-button ad
 * page; a toast tells when the page has nothing to show.
 */
public class GamesBxmUtils {

    public static void init(Activity activity, String appName, String appId) {
        BxmAdSdk.init(activity.getApplicationContext(), appName, appId);
    }

    public static void loadFoaltButtomAds(Activity activity, String floatBtnId) {
        if (!BxmAdSdk.showFloatAd(activity, floatBtnId)) {
            ToastUtils.show(activity, "暂无广告，请稍后再试");
        }
    }
}
