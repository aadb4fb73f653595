/*
 * Requests feed ads from the SDK and serves as their load listener. Each ad in a result becomes a
 * FeedAdItem, and all of them go to the BDAdvanceFeedAd in one list. loadAd reports the request
 * and returns; onError or onFeedAdLoad arrives later and reports the outcome. Every item keeps a
 * reference back to this loader, which passes shows and clicks to the feed ad through
 * notifyAdShown and notifyAdClicked.
 */
package com.melnonex.sdk.adloader;

import android.app.Activity;

import com.melnonex.sdk.BDAdvanceFeedAd;
import com.melnonex.sdk.BDAdvanceFeedItem;
import com.melnonex.sdk.config.AdConfig;
import com.melnonex.sdk.util.AdReporter;
import com.melnonex.sdk.util.Logger;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.ArrayList;
import java.util.List;

public class FeedAdLoader implements TTAdNative.FeedAdListener {
	
	private Activity activity;
	private BDAdvanceFeedAd bdAd;
	private AdConfig config;

	public FeedAdLoader(Activity activity, BDAdvanceFeedAd bdAd, AdConfig config) {
		this.activity = activity;
		this.bdAd = bdAd;
		this.config = config;
	}
	
	public void loadAd() {
		try {
			AdSdkInitializer.initSdk(activity.getApplicationContext(), config.appId);
			TTAdNative ttAdNative = AdSdkInitializer.getAdManager().createAdNative(activity.getApplicationContext());
			// Unlike the single-ad loaders, the image size and ad count come from the feed ad, so
			// one request can return several ads.
			AdSlot adslot = new AdSlot.Builder()
					.setCodeId(config.codeId)
					.setSupportDeepLink(true)
					.setImageAcceptedSize(bdAd.getImageWidth(), bdAd.getImageHeight())
					.setAdCount(bdAd.getAdCount())
					.build();
			
			AdReporter.getInstance().report(activity,  3, 1, bdAd.positionId, 1100);
			
			ttAdNative.loadFeedAd(adslot, this);
		}catch (Throwable t) {
			AdReporter.getInstance().report(activity,  4, 1, bdAd.positionId, 1107);
			bdAd.onAdFailed();
		}
	}
	
	@Override
	public void onError(int code, String msg) {
		Logger.log(code + "" + msg);
		AdReporter.getInstance().report(activity,  4, 1, bdAd.positionId, 1102, code);
		bdAd.onAdFailed();
	}

	@Override
	public void onFeedAdLoad(List<TTFeedAd> ads) {
		// A null or empty result counts as a failure, so onAdLoaded is only ever called with a
		// non-empty list.
		if(ads == null || ads.isEmpty()) {
			AdReporter.getInstance().report(activity,  4, 1, bdAd.positionId, 1108);
			bdAd.onAdFailed();
			return;
		}
		
		AdReporter.getInstance().report(activity,  4, 1, bdAd.positionId, 1101);
		
		List<BDAdvanceFeedItem> feeds = new ArrayList<>();
		for(TTFeedAd ad : ads) {
			FeedAdItem adPlaceholder = new FeedAdItem(ad, this);
			feeds.add(adPlaceholder);
		}
		
		bdAd.onAdLoaded(feeds);
	}
	
	/**
	 * Every FeedAdItem from this load calls this method, so shows from any of them reach the same
	 * feed ad.
	 */
	public void notifyAdShown() {
		bdAd.onAdShow();
	}
	
	public void notifyAdClicked() {
		bdAd.onAdClicked();
	}

}
