/*
 * Stand-in for the BXM ad SDK's FeedVideoLayout (com.zennerix.sdk.ad; not served): the feed video
 * ad's layout (res/layout/bxm_sdk_feed_video_layout.xml): the player with the end cover over it,
 * and below them the info row of icon, title, description and action button.
 */
package com.zennerix.sdk.ad.advance.feedvideo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnonex.sdk.R;
import com.zennerix.sdk.ad.BxmAdParam;
import com.zennerix.sdk.ad.third.jcvideo.JCVideoPlayer;

public class FeedVideoLayout extends FrameLayout {

    public FeedVideoLayout(Context context, BxmAdParam adParam) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.bxm_sdk_feed_video_layout, this);
    }

    public JCVideoPlayer getVideoPlayer() {
        return findViewById(R.id.bxm_sdk_video_player);
    }

    public TextView getTitleView() {
        return findViewById(R.id.bxm_sdk_title);
    }

    public TextView getDescView() {
        return findViewById(R.id.bxm_sdk_desc);
    }

    public TextView getActionView() {
        return findViewById(R.id.bxm_sdk_action);
    }

    public ImageView getIconView() {
        return findViewById(R.id.bxm_sdk_icon);
    }

    public View getInfoLayout() {
        return findViewById(R.id.bxm_sdk_info_layout);
    }

    public View getCoverLayout() {
        return findViewById(R.id.bxm_sdk_cover_layout);
    }

    public TextView getCoverTitleView() {
        return findViewById(R.id.bxm_sdk_cover_title);
    }

    public TextView getCoverDescView() {
        return findViewById(R.id.bxm_sdk_cover_desc);
    }

    public TextView getCoverActionView() {
        return findViewById(R.id.bxm_sdk_cover_action);
    }

    public View getReplayView() {
        return findViewById(R.id.bxm_sdk_replay);
    }
}
