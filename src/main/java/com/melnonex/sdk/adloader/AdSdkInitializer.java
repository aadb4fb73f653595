/*
 * Initializes TTAdSdk at most once per process and controls access to its manager. Loaders call
 * initSdk and then getAdManager; the first initSdk call runs TTAdSdk.init and sets a static flag,
 * while later calls only log the SDK version. getAdManager throws until that flag is set, so
 * calling it before initSdk fails.
 */
package com.melnonex.sdk.adloader;

import android.content.Context;
import android.util.Log;

import com.melnonex.sdk.manager.BDAdvanceConfig;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class AdSdkInitializer
{
    /**
     * False until the first successful initOnce and never reset afterwards.
     */
    private static boolean initialized;

    public static TTAdManager getAdManager()
    {
        if (!initialized)
        {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void initSdk(final Context context, final String appId)
    {
        // Reads the manager straight from TTAdSdk, without the check in getAdManager, so the
        // version can be logged even before init.
        TTAdManager adManager = TTAdSdk.getAdManager();
        Log.e("TTAD", "ver=" + adManager.getSDKVersion());

        initOnce(context, appId);
    }

    private static void initOnce(final Context context, final String appId)
    {
        if (!initialized)
        {
            // The flag is set only after init returns, so if init throws the flag stays false and
            // the next initSdk call tries again.
            TTAdSdk.init(context, buildAdConfig(context, appId));
            initialized = true;
        }
    }

    /**
     * The app name and the debug setting are read from BDAdvanceConfig only at this first
     * initialization; later changes do not reach the SDK.
     */
    private static TTAdConfig buildAdConfig(final Context context, final String appId)
    {
        return new TTAdConfig.Builder()
                .appId(appId)
                .useTextureView(true) //使用TextureView控件播放视频
                .appName(BDAdvanceConfig.getInstance().getAppName())
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(false) //是否在锁屏场景支持展示广告落地页
                .debug(BDAdvanceConfig.getInstance().isDebug())
                .directDownloadNetworkType(4, 5) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .needClearTaskReset()
                .build();
    }


}
