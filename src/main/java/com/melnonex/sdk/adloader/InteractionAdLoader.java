/*
 * Loads one interaction express ad and gives it to the BDAdvanceInteractionAd only after it
 * renders. loadAd sets up the SDK, reports the request and starts the load. The load handler
 * reports the result, binds listeners on the first ad and calls render. onRenderSuccess then wraps
 * the ad in an InteractionAdItem and calls onAdLoaded. Load errors, an empty list, a render failure
 * or a thrown exception end in onAdFailed, and later show, click and dismiss events are passed on.
 * Download-type ads also get a listener that logs each download stage.
 */
package com.melnonex.sdk.adloader;

import android.app.Activity;
import android.view.View;

import com.melnonex.sdk.BDAdvanceInteractionAd;
import com.melnonex.sdk.config.AdConfig;
import com.melnonex.sdk.util.AdReporter;
import com.melnonex.sdk.util.Logger;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class InteractionAdLoader {

	private Activity activity;
	private BDAdvanceInteractionAd interactionAd;
	private AdConfig config;

	public InteractionAdLoader(Activity activity, BDAdvanceInteractionAd interactionAd, AdConfig config) {
		super();
		this.activity = activity;
		this.interactionAd = interactionAd;
		this.config = config;
	}

	public void loadAd() {
		try {
			AdSdkInitializer.initSdk(activity.getApplicationContext(), config.appId);
			TTAdNative ttAdNative = AdSdkInitializer.getAdManager().createAdNative(activity);
			// One ad with fixed sizes is requested; only list.get(0) is used below.
			AdSlot adSlot = new AdSlot.Builder()
					.setCodeId(config.codeId)
					.setSupportDeepLink(true)
					.setAdCount(1)
					.setExpressViewAcceptedSize(300, 300)
					.setImageAcceptedSize(640, 320)
					.build();

			AdReporter.getInstance().report(activity,  3, 1, interactionAd.positionId, 1100);

			ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener(){
				@Override
				public void onError(int i, String s) {
					Logger.log(i + s);
					AdReporter.getInstance().report(activity,  4, 1, interactionAd.positionId, 1102, i);
					interactionAd.onAdFailed();
				}
				
				@Override
				public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
					// A null or empty result fails with 1108 instead of reaching list.get(0).
					if(list==null || list.size() == 0){
						AdReporter.getInstance().report(activity,  4, 1, interactionAd.positionId, 1108);
						interactionAd.onAdFailed();
						return;
					}
					AdReporter.getInstance().report(activity,  4, 1, interactionAd.positionId, 1101);
					TTNativeExpressAd ad = list.get(0);
					bindInteractionListener(ad);
					ad.render();
				}});
		}catch (Throwable t) {
			AdReporter.getInstance().report(activity,  4, 1, interactionAd.positionId, 1107);
			interactionAd.onAdFailed();
		}
	}

	/**
	 * Must run before ad.render() so that onRenderSuccess is in place when rendering finishes.
	 */
	private void bindInteractionListener(final TTNativeExpressAd ad) {
		ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
			@Override
			public void onAdDismiss() {
				interactionAd.onAdDismiss();
			}

			@Override
			public void onAdClicked(View view, int type) {
				AdReporter.getInstance().report(activity,  6, 1, interactionAd.positionId, 1104);
				interactionAd.onAdClicked();
			}
			@Override
			public void onAdShow(View view, int type) {
				AdReporter.getInstance().report(activity,  5, 1, interactionAd.positionId, 1107);
				interactionAd.onAdShow();
			}

			// A render failure is logged and ends in onAdFailed.
			@Override
			public void onRenderFail(View view, String s, int i) {
				Logger.log("[csj] " + s + i);
				interactionAd.onAdFailed();
			}

			@Override
			public void onRenderSuccess(View view, float v, float v1) {
				// The item is created only here, so the app only ever receives an ad that has
				// rendered.
				InteractionAdItem interactionAdItem = new InteractionAdItem(activity, ad);
				interactionAd.onAdLoaded(interactionAdItem);
			}
		});
		
		// 4: download-type ad
		if(ad.getInteractionType() != 4) {
			return;
		}
		
		//设置下载状态回调
		ad.setDownloadListener(new TTAppDownloadListener() {
			@Override
			public void onIdle() {
				Logger.log("点击开始下载");
			}

			@Override
			public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
				Logger.log("下载中");
			}

			@Override
			public void onDownloadPaused(long totalBytes, long currBytes, String fileName,  String appName) {
				Logger.log("下载暂停");
			}

			@Override
			public void onDownloadFailed(long totalBytes, long currBytes, String fileName,  String appName) {
				Logger.log("下载失败");
			}

			@Override
			public void onDownloadFinished(long totalBytes, String fileName,  String appName) {
				Logger.log("下载完成");
			}

			@Override
			public void onInstalled(String fileName, String appName) {
				Logger.log("安装完成");
			}
		});
		
	}
}
