/*
 * Plain stand-in for the BXM ad SDK's FeedAdView (com.zennerix.sdk.ad; ad services not rebuilt):
 * the base of a feed ad view. There is no report server, so the ad's first time on screen and its
 * clicks go to the log; the playing listener hears of video errors and the video's end.
 */
package com.zennerix.sdk.ad.advance.feedvideo;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.melnonex.sdk.data.AdData;
import com.zennerix.sdk.ad.advance.BxmEmptyView;
import com.zennerix.sdk.ad.util.BxmLog;

public abstract class FeedAdView {

    public interface OnPlayListener {
        void onPlayError();

        void onPlayCompleted();
    }

    protected final Context context;
    protected final AdData adData;
    protected OnPlayListener listener;
    private boolean exposed;

    public FeedAdView(Context context, AdData adData) {
        this.context = context;
        this.adData = adData;
    }

    public void setOnPlayListener(OnPlayListener listener) {
        this.listener = listener;
    }

    public abstract View getAdView();

    public abstract void render();

    public abstract void destroy();

    protected void handleAttached() {
        if (!exposed) {
            exposed = true;
            BxmLog.log("FeedAdView exposure [" + (adData == null ? null : adData.getTitle()) + "]");
        }
    }

    protected void handleClick() {
        BxmLog.log("FeedAdView click [" + (adData == null ? null : adData.getTitle()) + "]");
    }

    /** Takes the ad view off the screen. */
    protected void detach() {
        View view = getAdView();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    protected void release() {
        listener = null;
    }

    protected BxmEmptyView findEmptyView(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof BxmEmptyView) {
                return (BxmEmptyView) parent.getChildAt(i);
            }
        }
        return null;
    }
}
