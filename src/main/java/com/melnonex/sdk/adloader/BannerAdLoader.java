/*
 * Loads one banner express ad through the ad SDK and shows it inside a caller-supplied container,
 * sending every outcome to the BDAdvanceBannerAd. loadAd sets up the SDK, builds a one-ad slot
 * sized from the banner or the screen, reports the request and then waits for callbacks. When an
 * ad loads, bindInteractionListener attaches its listeners and render is called. Only
 * onRenderSuccess puts the view into the container. A thrown exception, an SDK error, an empty
 * list or a render failure all end in bannerAd.onAdFailed, and a dislike choice clears the
 * container and reports the banner as closed.
 */
package com.melnonex.sdk.adloader;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.melnonex.sdk.BDAdvanceBannerAd;
import com.melnonex.sdk.config.AdConfig;
import com.melnonex.sdk.util.AdReporter;
import com.melnonex.sdk.util.Logger;
import com.melnonex.sdk.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class BannerAdLoader {
	private Activity activity;
	private BDAdvanceBannerAd bannerAd;
	private AdConfig adConfig;

	private ViewGroup container;

	public BannerAdLoader(Activity activity, ViewGroup container, final BDAdvanceBannerAd bannerAd,
			AdConfig config) {
		super();
		this.activity = activity;
		this.bannerAd = bannerAd;
		this.adConfig = config;
		this.container = container;
	}

	public void loadAd() {
		try {
			// initSdk runs on every load with the application context, so the loader does not
			// depend on any earlier setup; the native loader itself is then created from the
			// activity.
			AdSdkInitializer.initSdk(activity.getApplicationContext(), adConfig.appId);
			TTAdNative mTTAdNative = AdSdkInitializer.getAdManager().createAdNative(activity);
			// The ad count is 1 because the load handler below only ever uses the first element of
			// the returned list.
			AdSlot adSlot = new AdSlot.Builder()
					.setCodeId(adConfig.codeId)
					.setExpressViewAcceptedSize(getExpectedWidth(), getExpectedHeight())
					.setSupportDeepLink(true)
					.setAdCount(1)
					.build();

			Logger.log("[csj] loadBannerExpressAd");

			// The request is reported before loadBannerExpressAd starts; each result path below
			// reports again with the same positionId.
			AdReporter.getInstance().report(activity,  3, 1, bannerAd.positionId, 1100);

			mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
				@Override
				public void onError(int i, String s) {
					Logger.log(i + s);
					AdReporter.getInstance().report(activity,  4, 1, bannerAd.positionId, 1102, i);
					bannerAd.onAdFailed();
				}

				@Override
				public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
					Logger.log("[csj] onNativeExpressAdLoad");
					// A null or empty list is treated as a failure with its own code, 1108,
					// instead of reaching list.get(0), which would throw.
					if(list==null || list.size() == 0){
						AdReporter.getInstance().report(activity,  4, 1, bannerAd.positionId, 1108);
						bannerAd.onAdFailed();
						return;
					}
					AdReporter.getInstance().report(activity,  4, 1, bannerAd.positionId, 1101);
					TTNativeExpressAd ad = list.get(0);
					bindInteractionListener(ad);
					// The rendered view reaches the container only through onRenderSuccess in
					// bindInteractionListener, not here.
					ad.render();
				}});
		}catch (Throwable t) {
			// Catching Throwable also covers errors from SDK setup and the slot builder, so the
			// caller gets onAdFailed instead of an exception escaping loadAd.
			AdReporter.getInstance().report(activity,  4, 1, bannerAd.positionId, 1107);
			bannerAd.onAdFailed();
		}
	}

	/**
	 * Falls back to the screen width when the banner width is zero or negative; for example, a
	 * width of 0 on a screen 1080 pixels wide gives 1080.
	 */
	private int getExpectedWidth() {
		int width = bannerAd.getWidth();
		return width > 0 ? width : ScreenUtils.getScreenWidth(activity.getApplicationContext());
	}

	/**
	 * Uses the same fallback for height: a height of 0 or less uses bannerAd.getDefaultHeight()
	 * instead.
	 */
	private int getExpectedHeight() {
		int height = bannerAd.getHeight();
		return height > 0 ? height : bannerAd.getDefaultHeight();
	}

	/**
	 * Called once for each loaded ad, before render, so the render callbacks below are in place
	 * when rendering finishes.
	 */
	private void bindInteractionListener(TTNativeExpressAd ttAd) {
		ttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener(){
			@Override
			public void onAdClicked(View view, int i) {
				AdReporter.getInstance().report(activity,  6, 1, bannerAd.positionId, 1104);
				bannerAd.onAdClicked();
			}

			@Override
			public void onAdShow(View view, int i) {
				AdReporter.getInstance().report(activity,  5, 1, bannerAd.positionId, 1107);
				bannerAd.onAdShow();
			}

			@Override
			public void onRenderFail(View view, String s, int i) {
				Logger.log("[csj] " + s + i);
				bannerAd.onAdFailed();
			}

			@Override
			public void onRenderSuccess(View view, float v, float v1) {
				// Any earlier banner is removed first so the container holds only this ad's view,
				// and the container is made visible in case it was hidden.
				container.removeAllViews();
				container.setVisibility(View.VISIBLE);
				container.addView(view);
			}
		});

		// Dislike handling is attached before the interaction-type check, so every ad gets it, not
		// only download ads.
		bindDislikeCallback(ttAd, false);

		// 4: download-type ad
		if(ttAd.getInteractionType() != 4) {
			return;
		}
		//设置下载状态回调
		ttAd.setDownloadListener(new TTAppDownloadListener() {
			@Override
			public void onIdle() {
			}

			@Override
			public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
			}

			@Override
			public void onDownloadPaused(long totalBytes, long currBytes, String fileName,  String appName) {
			}

			@Override
			public void onDownloadFailed(long totalBytes, long currBytes, String fileName,  String appName) {
			}

			@Override
			public void onDownloadFinished(long totalBytes, String fileName,  String appName) {
			}

			@Override
			public void onInstalled(String fileName, String appName) {
			}
		});
	}

	private void bindDislikeCallback(TTNativeExpressAd ad, boolean needCloseFeedImg) {
		ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onSelected(int position, String value) {
				// Choosing a dislike reason removes the banner view and reports closure; cancel
				// and refuse leave the banner in place.
				container.removeAllViews();
				bannerAd.onAdClosed();
			}

			@Override
			public void onCancel() {
			}

			@Override
			public void onRefuse() {
			}
		});
	}
}
