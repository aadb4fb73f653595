/* Plain stand-in for the ad SDK's BDAdvanceFeedItem (com.melnonex.sdk; ad services not rebuilt): one feed ad as the app reads it. */
package com.melnonex.sdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BDAdvanceFeedItem {

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract String getImageUrl();

    public abstract List<String> getImageUrls();

    public abstract String getAppName();

    public abstract int getImageMode();

    public abstract int getPatternType();

    public abstract String getSdkTag();

    public abstract View getAdView();

    public abstract View getMediaView();

    public abstract void registerViewForInteraction(ViewGroup rootView, List<View> clickViews, BDAdvanceFeedListener.AdInteractionListener listener);

    public abstract void resume();

    public abstract void destroy();
}
