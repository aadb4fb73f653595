/*
 * Requests native express ads through TTAdNative for a BDAdvanceNativeExpressAd and passes every
 * outcome back to it. loadAd makes sure the SDK is initialized, builds an AdSlot from the count
 * and sizes the owner asks for, reports the request and starts an asynchronous load with this
 * object as the listener. Results arrive later in onError or onNativeExpressAdLoad. Each loaded ad
 * is wrapped in a NativeExpressAdItem that is given this loader, whose show, click and view
 * methods all forward to the same owner after reporting.
 */
package com.melnonex.sdk.adloader;

import android.app.Activity;
import android.view.View;

import com.melnonex.sdk.BDAdvanceNativeExpressAd;
import com.melnonex.sdk.BDAdvanceNativeExpressAdItem;
import com.melnonex.sdk.model.AdConfig;
import com.melnonex.sdk.util.AdReporter;
import com.melnonex.sdk.util.Logger;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdLoader implements TTAdNative.NativeExpressAdListener {

    /**
     * Set once in the constructor and shared by loadAd and every callback; the activity serves
     * both as the reporting context and as the context for creating TTAdNative.
     */
    private Activity mActivity;
    private BDAdvanceNativeExpressAd mNativeExpressAd;
    private AdConfig mAdConfig;

    public NativeExpressAdLoader(final Activity activity, final BDAdvanceNativeExpressAd nativeExpressAd, final AdConfig adConfig) {
        mActivity = activity;
        mNativeExpressAd = nativeExpressAd;
        mAdConfig = adConfig;
    }

    public void loadAd() {
        try {
            // initSdk must run first because getAdManager throws until the SDK is initialized; any
            // such throw lands in the catch below.
            AdSdkInitializer.initSdk(mActivity.getApplicationContext(), mAdConfig.appId);
            
            TTAdManager adManager = AdSdkInitializer.getAdManager();
            // A new TTAdNative is created on every load call and is bound to this activity.
            TTAdNative mTTAdNative = adManager.createAdNative(mActivity);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(mAdConfig.codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(mNativeExpressAd.getAdCount())
                    .setExpressViewAcceptedSize(mNativeExpressAd.getExpressViewWidth(), mNativeExpressAd.getExpressViewHeight())
                    .setImageAcceptedSize(mNativeExpressAd.getImageWidth(), mNativeExpressAd.getImageHeight())
                    .build();

            // Reported before the request starts, so it is recorded even if loadNativeExpressAd
            // throws.
            AdReporter.getInstance().report(mActivity, 3, 1, mNativeExpressAd.posId, 1100);
            mTTAdNative.loadNativeExpressAd(adSlot, this);
        } catch (Throwable e) {
            AdReporter.getInstance().report(mActivity, 4, 1, mNativeExpressAd.posId, 1107);
            mNativeExpressAd.onAdFailed();
        }
    }

    /**
     * This is not a listener callback; it reports a show event and then tells the owner.
     */
    public void onAdShow()
    {
        AdReporter.getInstance().report(mActivity, 5, 1, mNativeExpressAd.posId, 1107);
        mNativeExpressAd.onAdShow();
    }

    public void onAdClicked()
    {
        AdReporter.getInstance().report(mActivity, 6, 1, mNativeExpressAd.posId, 1104);
        mNativeExpressAd.onAdClicked();
    }

    public void registerAdView(final View container) {
        mNativeExpressAd.registerAdView(container);
    }

    public void onAdTouch(final View container, final float x, final float y) {
        mNativeExpressAd.onAdTouch(container, x, y);
    }

    public void unregisterAdView(final View container) {
        mNativeExpressAd.unregisterAdView(container);
    }

    /**
     * The SDK error code i is passed to the reporter as an extra argument, and the owner gets
     * onAdError rather than the onAdFailed used on the other failure paths.
     */
    @Override
    public void onError(int i, String s) {
        Logger.log(i+s);
        AdReporter.getInstance().report(mActivity, 4, 1, mNativeExpressAd.posId, 1102, i);
        mNativeExpressAd.onAdError();
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is treated as a failed load, so onAdLoad is only ever given at
        // least one item.
        if (ads == null || ads.size() == 0) {
            AdReporter.getInstance().report(mActivity, 4, 1, mNativeExpressAd.posId, 1108);
            mNativeExpressAd.onAdFailed();
            return;
        }
        AdReporter.getInstance().report(mActivity, 4, 1, mNativeExpressAd.posId, 1101);
        List<BDAdvanceNativeExpressAdItem> itemData = new ArrayList<BDAdvanceNativeExpressAdItem>();
        for (TTNativeExpressAd ad : ads) {
            // Every item holds this same loader, so events from any item reach the one owner.
            NativeExpressAdItem item = new NativeExpressAdItem(mActivity, this, ad);
            itemData.add(item);
        }
        // The owner receives all items together, in the order the SDK returned them.
        mNativeExpressAd.onAdLoad(itemData);
    }
}
