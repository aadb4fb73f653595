/* Plain stand-in for the CSJ TTFeedAd (ad services not rebuilt): a feed ad whose parts the app lays out itself. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface TTFeedAd extends TTNativeAd {

    /**
     * This listener has no methods in this stub, while the CSJ SDK's feed video listener declares
     * callbacks for video load, playback and errors.
     */
    interface VideoAdListener {
    }

    TTImage getVideoCoverImage();

    Bitmap getAdLogo();

    String getTitle();

    String getDescription();

    String getButtonText();

    int getAppScore();

    int getAppCommentNum();

    int getAppSize();

    String getSource();

    int getInteractionType();

    int getImageMode();

    List<FilterWord> getFilterWords();

    TTAdDislike getDislikeDialog(Activity activity);

    TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog);

    DownloadStatusController getDownloadStatusController();

    void setVideoAdListener(VideoAdListener listener);

    void registerViewForInteraction(ViewGroup root, View clickView, AdInteractionListener listener);

    void registerViewForInteraction(ViewGroup root, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener);

    void registerViewForInteraction(ViewGroup root, List<View> clickViews, List<View> creativeViews, View targetView, AdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void setActivityForDownloadApp(Activity activity);

    View getAdView();

    Map<String, Object> getMediaExtraInfo();
}
