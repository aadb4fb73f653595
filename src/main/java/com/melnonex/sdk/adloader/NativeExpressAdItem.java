/*
 * Wraps one native express ad for the app and adds show, click, render and dislike handling that
 * sends events to the owning NativeExpressAdLoader. render must be called to attach the listeners
 * and start SDK rendering. The listener passes shows and clicks on and hands the rendered view to
 * the loader. Choosing a dislike reason hides the ad view and unregisters it from the loader, and
 * destroy releases the SDK ad.
 */
package com.melnonex.sdk.adloader;

import android.app.Activity;
import android.view.View;

import com.melnonex.sdk.BDAdvanceNativeExpressAdItem;
import com.melnonex.sdk.BaseNativeExpressAdItem;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public class NativeExpressAdItem extends BaseNativeExpressAdItem {

    private TTNativeExpressAd expressAd;
    private NativeExpressAdLoader holder;
    private Activity activity;

    public NativeExpressAdItem(Activity activity, NativeExpressAdLoader holder, TTNativeExpressAd expressAd) {
        this.activity = activity;
        this.holder = holder;
        this.expressAd = expressAd;
    }

    @Override
    public int getAdType() {
        // Returns -1 for every ad of this class, whatever the SDK ad's interaction type;
        // getInteractionType gives that type instead.
        return -1;
    }

    @Override
    public void destroy() {
        expressAd.destroy();
    }

    @Override
    public void render() {
        // The listener and dislike callback are set before expressAd.render() so the render
        // callbacks have somewhere to go.
        expressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
			
			@Override
			public void onAdShow(View view, int type) {
				holder.onAdShow();
			}
			
			@Override
			public void onAdClicked(View view, int type) {
				holder.onAdClicked();
			}

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                // On success, the view and its rendered width and height go to holder.onAdTouch.
                holder.onAdTouch(view, width, height);
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // On failure, only the view goes to holder.registerAdView.
                holder.registerAdView(view);
            }
		});
        
        bindDislikeCallback(expressAd);
        
        expressAd.render();
    }

    @Override
    public View getExpressAdView() {
        return expressAd.getExpressAdView();
    }

    @Override
    public void setBDAdvanceNativeExpressListener(BDAdvanceNativeExpressAdItem.ExpressAdInteractionListener listener) {
        
    }
    
    public int getInteractionType() {
        return expressAd.getInteractionType();
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        expressAd.setDownloadListener(listener);
    }

	@Override
	public String getSdkTag() {
		return "csj_channel";
	}
	
	
	private void bindDislikeCallback(TTNativeExpressAd ad) {
		ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
			@Override
			public void onSelected(int position, String value) {
				// The view is read when the dislike is chosen, so it is the view the SDK holds at
				// that moment; it is hidden before the loader unregisters it.
				View view = getExpressAdView();
				view.setVisibility(View.GONE);
				holder.unregisterAdView(view);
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
