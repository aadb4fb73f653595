/* Plain stand-in for the ad SDK's BDAdvanceNativeExpressAdItem (com.melnonex.sdk; ad services not rebuilt): one SDK-rendered ad as the app uses it. */
package com.melnonex.sdk;

import android.view.View;

public abstract class BDAdvanceNativeExpressAdItem {

    /** The app's listener for an item; the channel items take it, none calls it. */
    public interface ExpressAdInteractionListener {
    }

    public abstract int getAdType();

    public abstract String getSdkTag();

    public abstract void render();

    public abstract View getExpressAdView();

    public abstract void setBDAdvanceNativeExpressListener(ExpressAdInteractionListener listener);

    public abstract void destroy();
}
