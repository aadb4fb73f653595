/*
 * Loads a splash ad for a BDAdvanceSplashAd and shows it in a container the caller supplies.
 * loadAd initializes the SDK, builds a slot sized by the owner's image width and height, reports
 * the request and starts an asynchronous load bounded by adConfig.timeout. An error, a timeout or
 * a null ad each report and end in onAdFailed. On success the SDK's splash view replaces whatever
 * the container holds, the caller's own skip view is hidden, and an interaction listener forwards
 * clicks and shows while mapping both skip and time over to onAdClose; onAdSuccess comes last.
 */
package com.melnonex.sdk.adloader;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melnonex.sdk.BDAdvanceSplashAd;
import com.melnonex.sdk.model.AdConfig;
import com.melnonex.sdk.util.AdReporter;
import com.melnonex.sdk.util.Logger;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashAdLoader
{
    private Activity activity;
    private BDAdvanceSplashAd splashAd;
    private AdConfig adConfig;
    /**
     * Must be non-null when an ad arrives; it is emptied and made visible to host the splash view.
     */
    private ViewGroup container;
    /**
     * The caller's own skip control, hidden once the SDK's splash view, which shows its own skip
     * control, takes over.
     */
    private TextView skipView;
    private String appId;

    public SplashAdLoader(Activity activity, BDAdvanceSplashAd splashAd, AdConfig adConfig, ViewGroup container, TextView skipView, String appId) {
        this.activity = activity;
        this.splashAd = splashAd;
        this.adConfig = adConfig;
        this.container = container;
        this.skipView = skipView;
        this.appId = appId;
    }

    public void loadAd()
    {
        try
        {
            // Initialization uses the app id from adConfig and must come before getAdManager,
            // which throws otherwise.
            AdSdkInitializer.initSdk(activity.getApplicationContext(), adConfig.appId);
            
            TTAdManager ttAdManager = AdSdkInitializer.getAdManager();
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(adConfig.codeId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(splashAd.getImageWidth(), splashAd.getImageHeight()) //期望设施的图片分辨率
                    .build();

            TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);
            AdReporter.getInstance().report(activity, 3, 1, splashAd.posId, 1100);
            // The anonymous listener reads the fields of this loader, so they must stay set until
            // a callback arrives.
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int i, String s) {
                    // Only the message is logged; the numeric code goes to the reporter as an
                    // extra argument.
                    Logger.log(s);
                    AdReporter.getInstance().report(activity, 4, 1, splashAd.posId, 1102, i);
                    splashAd.onAdFailed();
                }
                
                @Override
                public void onTimeout() {
                    // A timeout gets its own report code but the same onAdFailed as an error, so
                    // the owner cannot tell the two apart.
                    AdReporter.getInstance().report(activity, 4, 1, splashAd.posId, 1106);
                    splashAd.onAdFailed();
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ad) {
                    // A null ad is treated as a failed load instead of being dereferenced below.
                    if (ad == null)
                    {
                        AdReporter.getInstance().report(activity, 4, 1, splashAd.posId, 1108);
                        splashAd.onAdFailed();
                        return;
                    }

                    AdReporter.getInstance().report(activity, 4, 1, splashAd.posId, 1101);

                    //获取SplashView
                    View splashView = ad.getSplashView();
                    // Clearing first leaves the splash view as the container's only child, even if
                    // the container held views before.
                    container.removeAllViews();
                    //把SplashView添加到ViewGroup中
                    container.setVisibility(View.VISIBLE);
                    container.addView(splashView);
                    // INVISIBLE rather than GONE keeps the skip view's layout space.
                    skipView.setVisibility(View.INVISIBLE); //隐藏自己的跳过

                    //设置SplashView的交互监听器
                    ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            AdReporter.getInstance().report(activity, 6, 1, splashAd.posId, 1104);
                            splashAd.onAdClicked();
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            AdReporter.getInstance().report(activity, 5, 1, splashAd.posId, 1107);
                            splashAd.onAdShow();
                        }

                        // Skipping and running out of time both end in onAdClose, so the owner
                        // handles every end of the splash the same way.
                        @Override
                        public void onAdSkip() {
                            splashAd.onAdClose();
                        }

                        @Override
                        public void onAdTimeOver() {
                            splashAd.onAdClose();
                        }
                    });
                    // Called only after the view is added and the listener set, so the owner sees
                    // success once the ad is on screen.
                    splashAd.onAdSuccess();
                }
            }, adConfig.timeout);
        }
        catch (Throwable e)
        {
            // The full stack trace is written to the log under a fixed tag before the failure is
            // reported.
            Log.e("BDAdvance SDK", Log.getStackTraceString(e));
            AdReporter.getInstance().report(activity, 4, 1, splashAd.posId, 1107);
            splashAd.onAdFailed();
        }
    }
}
