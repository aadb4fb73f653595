/*
 * Wraps one SDK feed ad as a BaseFeedItem so the app can read its content and register views for
 * interaction. Most getters pass straight through to the wrapped TTFeedAd. The three bind methods
 * register the caller's views with the SDK through a wrapping listener. That listener first
 * notifies the owning FeedAdLoader, which passes shows and clicks on to the feed ad, and then
 * calls the caller's listener. The wrapped ad and the loader are fixed at construction, and
 * getSdkTag returns a fixed channel tag.
 */
package com.melnonex.sdk.adloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.melnonex.sdk.BDAdvanceFeedListener;
import com.melnonex.sdk.BaseFeedItem;
import com.bytedance.sdk.openadsdk.DownloadStatusController;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.List;
import java.util.Map;

@SuppressWarnings("deprecation")
public class FeedAdItem extends BaseFeedItem {

    /**
     * The SDK ad that every getter and bind method delegates to; it is never reassigned after
     * construction.
     */
    private TTFeedAd feedAd;
    /**
     * Receives show and click notifications from the wrapping listeners, so the loader's feed ad
     * hears of them before the caller's listener does.
     */
    private FeedAdLoader loader;
    
	public FeedAdItem(TTFeedAd feedAd, FeedAdLoader loader) {
    	this.feedAd = feedAd;
    	this.loader = loader;
    }

    public TTImage getVideoCoverImage() {
        return feedAd.getVideoCoverImage();
    }

    public Bitmap getAdLogo() {
        return feedAd.getAdLogo();
    }

    @Override
    public String getTitle() {
        return feedAd.getTitle();
    }

    @Override
    public String getDescription() {
        return feedAd.getDescription();
    }

    public String getButtonText() {
        return feedAd.getButtonText();
    }

    public int getAppScore() {
        return feedAd.getAppScore();
    }

    public int getAppCommentNum() {
        return feedAd.getAppCommentNum();
    }

    public int getAppSize() {
        return feedAd.getAppSize();
    }

    public String getSource() {
        return feedAd.getSource();
    }

    public int getInteractionType() {
        return feedAd.getInteractionType();
    }

    @Override
    public int getImageMode() {
        return feedAd.getImageMode();
    }

    public List<FilterWord> getFilterWords() {
        return feedAd.getFilterWords();
    }

    /**
     * Two overloads: this one builds the SDK's dislike dialog for an activity, and the next one
     * uses a dialog the caller supplies.
     */
    public TTAdDislike getDislikeDialog(Activity ownerActivity) {
        return feedAd.getDislikeDialog(ownerActivity);
    }

    public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog) {
        return feedAd.getDislikeDialog(dialog);
    }

    public DownloadStatusController getDownloadStatusController() {
        return feedAd.getDownloadStatusController();
    }

    /**
     * Video events go straight to the caller's listener; unlike the bind methods, nothing is
     * reported to the loader.
     */
    public void setVideoAdListener(TTFeedAd.VideoAdListener listener) {
        feedAd.setVideoAdListener(listener);
    }

    /**
     * Registers rootView with a single click view. The wrapper calls the loader first and the
     * caller's listener second, so the feed ad's callbacks always come before the app's. listener
     * must not be null, or the call after the loader notification throws a NullPointerException.
     */
    public void bindViewsForInteraction(@NonNull ViewGroup rootView, @NonNull View clickView, final TTNativeAd.AdInteractionListener listener) {
    	feedAd.registerViewForInteraction(rootView, clickView, new TTNativeAd.AdInteractionListener() {
    		
			@Override
			public void onAdShow(TTNativeAd ad) {
				loader.notifyAdShown();
				listener.onAdShow(ad);
			}
			
			// Creative clicks take the same path as ordinary clicks: the loader is notified and
			// the caller receives onAdClicked, never onAdCreativeClick.
			public void onAdCreativeClick(View view, TTNativeAd ad) {
				loader.notifyAdClicked();
				listener.onAdClicked(view, ad);
			}
			
			@Override
			public void onAdClicked(View view, TTNativeAd ad) {
				loader.notifyAdClicked();
				listener.onAdClicked(view, ad);
			}
		});
    }

    /**
     * Variant that takes lists: clickViews and the nullable creativeViews both go to the SDK, and
     * listener behaviour matches bindViewsForInteraction.
     */
    public void bindViewListsForInteraction(@NonNull ViewGroup rootView, @NonNull List<View> clickViews, @Nullable List<View> creativeViews, TTNativeAd.AdInteractionListener listener) {
    	feedAd.registerViewForInteraction(rootView, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
			
			@Override
			public void onAdShow(TTNativeAd ad) {
				loader.notifyAdShown();
				listener.onAdShow(ad);
			}
			
			// Creative clicks are reported to the caller as onAdClicked here too.
			public void onAdCreativeClick(View view, TTNativeAd ad) {
				loader.notifyAdClicked();
				listener.onAdClicked(view, ad);
			}
			
			@Override
			public void onAdClicked(View view, TTNativeAd ad) {
				loader.notifyAdClicked();
				listener.onAdClicked(view, ad);
			}
		});
    }

    /**
     * Adds an optional targetView to the list variant; the wrapper only passes it on and handles
     * events the same way as the other two bind methods.
     */
    public void bindViewListsWithTargetForInteraction(@NonNull ViewGroup rootView, @NonNull List<View> clickViews, @Nullable List<View> creativeViews, @Nullable View targetView, TTNativeAd.AdInteractionListener listener) {
    	feedAd.registerViewForInteraction(rootView, clickViews, creativeViews, targetView, new TTNativeAd.AdInteractionListener() {
			
			@Override
			public void onAdShow(TTNativeAd ad) {
				loader.notifyAdShown();
				listener.onAdShow(ad);
			}
			
			// Creative clicks are folded into onAdClicked for the caller here as well.
			public void onAdCreativeClick(View view, TTNativeAd ad) {
				loader.notifyAdClicked();
				listener.onAdClicked(view, ad);
			}
			
			@Override
			public void onAdClicked(View view, TTNativeAd ad) {
				loader.notifyAdClicked();
				listener.onAdClicked(view, ad);
			}
		});
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        feedAd.setDownloadListener(listener);
    }

    public void setActivityForDownloadApp(@NonNull Activity activity) {
        feedAd.setActivityForDownloadApp(activity);
    }

    @Override
    public View getAdView() {
        return feedAd.getAdView();
    }

    public Map<String, Object> getMediaExtraInfo() {
        return feedAd.getMediaExtraInfo();
    }

	/**
	 * Fixed tag for this item's channel; NativeExpressAdItem returns the same value.
	 */
	@Override
	public String getSdkTag() {
		return "csj_channel";
	}

	@Override
	public int getPatternType() {
		return 0;
	}

	@Override
	public View getMediaView() {
		return null;
	}

	@Override
	public List<String> getImageUrls() {
		return null;
	}

	@Override
	public String getIconUrl() {
		return null;
	}

	@Override
	public void destroy() {
	}

	@Override
	public String getImageUrl() {
		return null;
	}

	@Override
	public String getAppName() {
		return null;
	}

	@Override
	public void resume() {
	}

	@Override
	public void registerViewForInteraction(@NonNull ViewGroup rootView, @NonNull List<View> clickViews,
                                           BDAdvanceFeedListener.AdInteractionListener listener) {
		
	}
}
