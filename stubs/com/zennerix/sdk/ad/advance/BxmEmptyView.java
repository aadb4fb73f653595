/*
 * Stand-in for the BXM ad SDK's BxmEmptyView (com.zennerix.sdk.ad; not served): an empty view put
 * into an ad's layout that tells its listener when the ad goes on or off screen and when its
 * window gains or loses focus.
 */
package com.zennerix.sdk.ad.advance;

import android.content.Context;
import android.view.View;

public class BxmEmptyView extends View {

    public interface ViewMonitorListener {
        void onMonitorWindowFocusChanged(boolean hasWindowFocus);

        void onMonitorAttachedToWindow(View view);

        void onMonitorDetachedFromWindow();
    }

    private final View adView;
    private ViewMonitorListener listener;

    public BxmEmptyView(Context context, View adView) {
        super(context);
        this.adView = adView;
        setLayoutParams(new android.view.ViewGroup.LayoutParams(0, 0));
    }

    public void setViewMonitorListener(ViewMonitorListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onMonitorAttachedToWindow(adView);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            listener.onMonitorDetachedFromWindow();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (listener != null) {
            listener.onMonitorWindowFocusChanged(hasWindowFocus);
        }
    }
}
