/*
 * Builds a feed video ad view. The constructor reads the style modes and creates a FeedVideoLayout
 * with an attach monitor that calls B() on the player when the layout joins a window and A() when
 * it leaves, with attached recording which happened last. render fills the title, description,
 * icon and end-cover texts, then wires the clicks and sets up the player. The JcVideoListener
 * callbacks report errors and completion to the listener. destroy detaches before it releases.
 */
package com.zennerix.sdk.ad.advance.feedvideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.melnonex.sdk.R;
import com.melnonex.sdk.data.AdData;
import com.melnonex.sdk.image.RequestManager;
import com.melnonex.sdk.request.RequestOptions2;
import com.melnonex.sdk.transform.RoundedCorners2;
import com.zennerix.sdk.ad.BxmAdParam;
import com.zennerix.sdk.ad.advance.AdBuriedPoint;
import com.zennerix.sdk.ad.advance.BxmEmptyView;
import com.zennerix.sdk.ad.third.jcvideo.JCVideoPlayer;
import com.zennerix.sdk.ad.third.jcvideo.JcVideoListener;
import com.zennerix.sdk.ad.util.BxmLog;
import com.zennerix.sdk.ad.util.LogUtils;

/**
 * 信息流广告-视频-一
 */
public class FeedVideoViewOne extends FeedAdView implements JcVideoListener {

    private BxmAdParam adParam;
    private FeedVideoLayout videoLayout;
    // 样式配置
    private int coverMode = 1; // 1播放结束时显示封面，其他值重新播放
    private int clickMode = 2; // 1视频区域控制播放、其余区域点击广告，其他值整体点击广告
    private int htmlMode = 1; // 1描述后追加广告标识图
    /**
     * Set true on an attach report and false on a detach, so B() and A() run only when the state
     * changes, not on repeated callbacks.
     */
    boolean attached;

    /**
     * The default value of each of the three modes stays in force when adData or its style config
     * is null.
     */
    public FeedVideoViewOne(Context context, BxmAdParam adParam, AdData adData) {
        super(context, adData);
        this.adParam = adParam;
        if (adData != null && adData.getStyleConfig() != null) {
            this.coverMode = adData.getStyleConfig().getCoverMode();
            this.clickMode = adData.getStyleConfig().getClickMode();
            this.htmlMode = adData.getStyleConfig().getHtmlMode();
        }
        setupView();
    }

    private void setupView() {
        videoLayout = new FeedVideoLayout(context, adParam);
        // 查找或创建空视图，用于监听挂载状态
        BxmEmptyView emptyView = findEmptyView(videoLayout);
        // Reusing an empty view already in the layout keeps a second monitor from being added.
        if (emptyView == null) {
            emptyView = new BxmEmptyView(context, videoLayout);
            videoLayout.addView(emptyView);
        }
        emptyView.setViewMonitorListener(new BxmEmptyView.ViewMonitorListener() {
            @Override
            public void onMonitorWindowFocusChanged(boolean hasWindowFocus) {
                LogUtils.log("---onMonitorWindowFocusChanged---hasWindowFocus:" + hasWindowFocus + "---" + attached);
            }

            @Override
            public void onMonitorAttachedToWindow(View view) {
                LogUtils.log("---onMonitorAttachedToWindow---");
                handleAttached();
                if (!attached && videoLayout.getVideoPlayer() != null) {
                    videoLayout.getVideoPlayer().B();
                }
                attached = true;
            }

            @Override
            public void onMonitorDetachedFromWindow() {
                LogUtils.log("---onMonitorDetachedFromWindow---");
                if (attached && videoLayout.getVideoPlayer() != null) {
                    videoLayout.getVideoPlayer().A();
                }
                attached = false;
            }
        });
    }

    @Override
    protected void detach() {
        super.detach();
    }

    @Override
    protected void release() {
        super.release();
        // JCVideoPlayer.w() is a static call rather than one on this layout's player instance; it
        // runs only when the layout has a player.
        if (videoLayout.getVideoPlayer() != null)
            JCVideoPlayer.w();
    }

    @Override
    public View getAdView() {
        return videoLayout;
    }

    @Override
    public void render() {
        // Any exception from bindData is caught and dropped, so render never throws; binding
        // simply stops at the failing step.
        try {
            bindData();
        } catch (Exception exception) {
        }
    }

    @Override
    public void destroy() {
        detach();
        release();
    }

    private void bindData() {
        videoLayout.getTitleView().setText(adData.getTitle());
        if (!TextUtils.isEmpty(adData.getDesc())) {
            if (htmlMode == 1) {
                // The img src is the drawable's resource id written as a decimal string. The
                // ImageGetter parses it back with Integer.parseInt and loads that drawable at its
                // intrinsic size, so the badge shows inline after the description.
                Spanned temp = Html.fromHtml(adData.getDesc() + " <img src='" + R.drawable.bxm_sdk_icon_ad_default + "'/>", new Html.ImageGetter() {
                    @Override
                    public Drawable getDrawable(String source) {
                        int id = Integer.parseInt(source);
                        //根据id从资源文件中获取图片对象
                        Drawable d = context.getResources().getDrawable(id);
                        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                        return d;
                    }
                }, null);
                videoLayout.getDescView().setText(temp);
            } else {
                videoLayout.getDescView().setText(adData.getDesc());
            }
            videoLayout.getDescView().setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE, so an empty description still keeps its space in the
            // layout.
            videoLayout.getDescView().setVisibility(View.INVISIBLE);
        }
        videoLayout.getActionView().setText(adData.getButtonText());

        RequestOptions2 ro1 = new RequestOptions2().placeholder(R.drawable.icon_csj);
        RoundedCorners2 transformation = new RoundedCorners2(18);
        RequestOptions2 ro2 = RequestOptions2.bitmapTransform(transformation);
        // The icon is drawn with its corners rounded by 18.
        RequestManager.with(context).load(adData.getIconUrl()).apply(ro1).apply(ro2).into(videoLayout.getIconView());
        // The end cover starts hidden but is filled now with the same title, description and
        // button text, ready for a() to show it when coverMode is 1.
        videoLayout.getCoverLayout().setVisibility(View.GONE);

        videoLayout.getCoverTitleView().setText(adData.getTitle());
        videoLayout.getCoverDescView().setText(adData.getDesc());
        videoLayout.getCoverActionView().setText(adData.getButtonText());

        setupVideoPlayback();
    }


    private void setupVideoPlayback() {
        // Replay undoes what a() shows on completion: the cover is hidden, the info area comes
        // back and E is hidden. It then makes the same l() call that a() makes when coverMode is
        // not 1.
        videoLayout.getReplayView().setOnClickListener(v -> {
            videoLayout.getCoverLayout().setVisibility(View.GONE);
            videoLayout.getInfoLayout().setVisibility(View.VISIBLE);
            videoLayout.getVideoPlayer().E.setVisibility(View.GONE);
            videoLayout.getVideoPlayer().l();
        });

        // 1视频区域控制播放、其余区域点击广告，其他值整体点击广告
        if (clickMode == 1) {
            // Clicks on the player go only to this toggle and never report an ad click; clicks on
            // the info and cover areas do report one.
            videoLayout.getVideoPlayer().setOnClickListener(v -> {
                // 按当前播放状态切换继续与暂停
                if (videoLayout.getVideoPlayer().x == 5) {
                    videoLayout.getVideoPlayer().B();
                    videoLayout.getVideoPlayer().E.setVisibility(View.GONE);
                } else {
                    videoLayout.getVideoPlayer().A();
                    videoLayout.getVideoPlayer().E.setVisibility(View.VISIBLE);
                }
            });
            videoLayout.getInfoLayout().setOnClickListener(v -> {
                videoLayout.getVideoPlayer().E.setVisibility(View.GONE);
                handleClick();
            });
            videoLayout.getCoverLayout().setOnClickListener(v -> {
                videoLayout.getVideoPlayer().E.setVisibility(View.GONE);
                handleClick();
            });
        } else {
            // With any other clickMode the whole layout reports the ad click, including the player
            // area.
            videoLayout.setOnClickListener(v -> {
                handleClick();
            });
        }
        videoLayout.getVideoPlayer().setVisibility(View.VISIBLE);
        videoLayout.getVideoPlayer().setReleaseMediaPlayerTag(false);
        // This view receives the player's callbacks, implemented below as a(int, int), b(int, int)
        // and a().
        videoLayout.getVideoPlayer().setJcVideoListener(FeedVideoViewOne.this);
        videoLayout.getVideoPlayer().setJcBuriedPoint(new AdBuriedPoint(context, adData));
        videoLayout.getVideoPlayer().a(adData.getVideoUrl(), 1, "  ");
        videoLayout.getVideoPlayer().b(0);

        // Slides the action button up from one of its own heights below its place to its place.
        // The animation starts 500 ms after setup and lasts 1000 ms, and the button becomes
        // visible only at its start.
        TranslateAnimation showAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        showAction.setDuration(1000);
        videoLayout.getActionView().postDelayed(new Runnable() {
            @Override
            public void run() {
                videoLayout.getActionView().setVisibility(View.VISIBLE);
                videoLayout.getActionView().startAnimation(showAction);
            }
        }, 500);

    }

    @Override
    public void a(int current, int duration) {
        // Progress is only logged, for example "3000/15000".
        BxmLog.log("BxmFeedVideoViewOne onProgressUpdate " + current + "/" + duration);
    }

    @Override
    public void b(int what, int extra) {
        // what and extra are not passed on; the listener learns only that playback failed.
        if (listener != null)
            listener.onPlayError();
    }

    @Override
    public void a() {
        // coverMode 1 swaps the info area for the end cover. Any other value calls l() on the
        // player, the same call the replay button makes. The listener hears of completion in both
        // cases.
        if (coverMode == 1) {
            videoLayout.getCoverLayout().setVisibility(View.VISIBLE);
            videoLayout.getInfoLayout().setVisibility(View.GONE);
            videoLayout.getVideoPlayer().E.setVisibility(View.GONE);
        } else {
            videoLayout.getVideoPlayer().l();
        }
        if (listener != null)
            listener.onPlayCompleted();
    }

}
