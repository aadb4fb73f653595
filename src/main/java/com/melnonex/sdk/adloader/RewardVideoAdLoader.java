/*
 * Requests one reward video through TTAdNative for a BDAdvanceRewardAd and relays its lifecycle
 * back to the owner. loadAd initializes the SDK, builds a slot whose values, apart from the code
 * id, are fixed here, reports the request and starts an asynchronous load. On success the ad is
 * wrapped in a RewardVideoAdItem and given an interaction listener that forwards show, click,
 * close, completion, video error and reward to the owner before the owner receives the item. SDK
 * errors and exceptions thrown inside loadAd both end in onAdFailed.
 */
package com.melnonex.sdk.adloader;

import android.app.Activity;

import com.melnonex.sdk.BDAdvanceRewardAd;
import com.melnonex.sdk.model.AdConfig;
import com.melnonex.sdk.util.AdReporter;
import com.melnonex.sdk.util.Logger;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoAdLoader implements TTAdNative.RewardVideoAdListener {

    private Activity mActivity;
    private BDAdvanceRewardAd mRewardAd;
    private AdConfig mAdConfig;

    public RewardVideoAdLoader(final Activity activity, final BDAdvanceRewardAd rewardAd, final AdConfig adConfig) {
        mActivity = activity;
        mRewardAd = rewardAd;
        mAdConfig = adConfig;
    }

    public void loadAd() {
        try {
            AdSdkInitializer.initSdk(mActivity.getApplicationContext(), mAdConfig.appId);

            TTAdManager ttAdManager = AdSdkInitializer.getAdManager();
            TTAdNative mTTAdNative = ttAdManager.createAdNative(mActivity);

            // Unlike the native loader, nothing here is read from the owner except through
            // mAdConfig; the count is always 1 and the reward, sizes, orientation, extra data and
            // user id are constants.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(mAdConfig.codeId)
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setRewardName("coin") //奖励的名称
                    .setRewardAmount(1) //奖励的数量
                    .setExpressViewAcceptedSize(500, 500) //期望个性化模板广告view的size
                    .setImageAcceptedSize(1080, 1920)
                    .setOrientation(1) //期望视频的播放方向
                    .setMediaExtra("media_extra") //用户透传的信息
                    .setUserID("user123") //用户id
                    .build();

            AdReporter.getInstance().report(mActivity, 3, 1, mRewardAd.posId, 1100);
            // This object is the listener, so the result comes back in onError or
            // onRewardVideoAdLoad.
            mTTAdNative.loadRewardVideoAd(adSlot, this);
        } catch (Throwable e) {
            // The exception is logged before reporting, so the cause is kept even though the owner
            // only sees onAdFailed.
            Logger.logException(e);
            AdReporter.getInstance().report(mActivity, 4, 1, mRewardAd.posId, 1107);
            mRewardAd.onAdFailed();
        }
    }

    @Override
    public void onError(int i, String s) {
        // The int and the String are joined into one string, so code 5 with message "x" is logged
        // as "5x".
        Logger.log(i+s);
        AdReporter.getInstance().report(mActivity, 4, 1, mRewardAd.posId, 1102, i);
        mRewardAd.onAdFailed();
    }

    /**
     * Caching is neither reported nor forwarded; the owner learns the ad is ready only through
     * onAdLoad.
     */
    @Override
    public void onRewardVideoCached() {
        
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        AdReporter.getInstance().report(mActivity, 4, 1, mRewardAd.posId, 1101);

        // The item is built before the listener is set, but the owner only gets it at the end,
        // after all events are already routed.
        RewardVideoAdItem ttRewardAdItem = new RewardVideoAdItem(mActivity, ttRewardVideoAd);

        //设置广告互动监听回调
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                //视频广告打开回调
                AdReporter.getInstance().report(mActivity, 5, 1, mRewardAd.posId, 1107);
                mRewardAd.onAdShow();
            }

            @Override
            public void onAdVideoBarClick() {
                AdReporter.getInstance().report(mActivity, 6, 1, mRewardAd.posId, 1104);
                mRewardAd.onAdClicked();
            }

            @Override
            public void onAdClose() {
                // 视频广告关闭回调
                mRewardAd.onAdClose();
            }

            @Override
            public void onVideoComplete() {
                //视频播放完毕回调
                AdReporter.getInstance().report(mActivity, 7, 1, mRewardAd.posId, 1105);
                mRewardAd.onVideoComplete();
            }

            @Override
            public void onVideoError() {
                // The SDK gives no detail here, so the owner always gets an empty description.
                mRewardAd.onVideoError("");
            }

            @Override
            public void onRewardVerify(boolean b, int i, String s) {
                // The amount and name are ignored; onReward is called only when b is true.
                if (b) {
                    mRewardAd.onReward();
                }
            }

            // Skipping is not reported or forwarded to the owner.
            @Override
            public void onSkippedVideo() {
            }
        });
        mRewardAd.onAdLoad(ttRewardAdItem);
    }

}
