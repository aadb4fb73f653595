/*
 * Loads one full-screen video ad and hands it to the BDAdvanceFullVideoAd, wrapped in a
 * FullScreenAdItem. The loader is itself the SDK's load listener: loadAd sets up the SDK, reports
 * the request and returns. onFullScreenVideoAdLoad then attaches an interaction listener before
 * the item is passed on, so show, click, close, completion and skip events are wired before the
 * app gets the ad. Shows, clicks and completions are reported as well as forwarded; close and skip
 * are only forwarded.
 */
package com.melnonex.sdk.adloader;

import android.app.Activity;

import com.melnonex.sdk.BDAdvanceFullVideoAd;
import com.melnonex.sdk.config.AdConfig;
import com.melnonex.sdk.util.AdReporter;
import com.melnonex.sdk.util.Logger;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenAdLoader implements TTAdNative.FullScreenVideoAdListener {
	private BDAdvanceFullVideoAd fullVideoAd;
	private Activity activity;
	private AdConfig config;

	public FullScreenAdLoader(Activity activity, BDAdvanceFullVideoAd fullVideoAd, AdConfig config) {
		super();
		this.activity = activity;
		this.fullVideoAd = fullVideoAd;
		this.config = config;
	}
	
	public void loadAd() {
		try {
			AdSdkInitializer.initSdk(activity.getApplicationContext(), config.appId);
			TTAdNative mTTAdNative = AdSdkInitializer.getAdManager().createAdNative(activity);
			// The sizes here are fixed constants and are not taken from fullVideoAd.
			AdSlot adSlot = new AdSlot.Builder()
			        .setCodeId(config.codeId)
			        .setSupportDeepLink(true)
			        .setExpressViewAcceptedSize(500, 500)
			        .setImageAcceptedSize(1080, 1920)
			        .setAdCount(1)
			        .setOrientation(1)   //期望视频的播放方向
			        .build();
			
			AdReporter.getInstance().report(activity,  3, 1, fullVideoAd.positionId, 1100);
			
			mTTAdNative.loadFullScreenVideoAd(adSlot, this);
		}catch (Throwable t) {
			AdReporter.getInstance().report(activity,  4, 1, fullVideoAd.positionId, 1107);
			// A thrown exception leads to onLoadError, while an SDK error in onError leads to
			// onAdFailed, so the two kinds of failure reach the ad through different callbacks.
			fullVideoAd.onLoadError();
		}
	}
	
	@Override
	public void onError(int code, String msg) {
		Logger.log(code + "" + msg);
		AdReporter.getInstance().report(activity,  4, 1, fullVideoAd.positionId, 1102, code);
		fullVideoAd.onAdFailed();
	}

	@Override
	public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
		AdReporter.getInstance().report(activity,  4, 1, fullVideoAd.positionId, 1101);

		ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

			@Override
			public void onAdShow() {
				AdReporter.getInstance().report(activity,  5, 1, fullVideoAd.positionId, 1107);
				fullVideoAd.onAdShow();
			}

			@Override
			public void onAdVideoBarClick() {
				AdReporter.getInstance().report(activity,  6, 1, fullVideoAd.positionId, 1104);
				fullVideoAd.onAdClicked();
			}

			@Override
			public void onAdClose() {
				fullVideoAd.onAdClose();
			}

			@Override
			public void onVideoComplete() {
				AdReporter.getInstance().report(activity,  7, 1, fullVideoAd.positionId, 1105);
				fullVideoAd.onVideoComplete();
			}

			@Override
			public void onSkippedVideo() {
				fullVideoAd.onVideoSkipped();
			}
		});
		
		// The item is built only after the interaction listener is set.
		FullScreenAdItem fullScreenAdItem = new FullScreenAdItem(activity, ad);
		
		fullVideoAd.onAdLoaded(fullScreenAdItem);
	}

	/**
	 * The cache-ready event is ignored; the ad is delivered as soon as onFullScreenVideoAdLoad
	 * runs.
	 */
	@Override
	public void onFullScreenVideoCached() {
	}
}
