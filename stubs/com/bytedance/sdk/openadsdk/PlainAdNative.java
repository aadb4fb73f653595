/*
 * Plain stand-in for the CSJ ad loading (ad services not rebuilt): every load answers with plain
 * ads, blank views marked "广告" and fetched from nowhere, so that the callers' success paths run;
 * a load with no code id, or after an init with no app id, has nothing to load and answers with an
 * error. Answers come on the main thread after the load call returns, as the SDK's do. A plain
 * video or splash "plays" for PLAY_MS, then completes.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class PlainAdNative implements TTAdNative {

    static final int NOTHING_TO_LOAD = -1;
    static final long PLAY_MS = 3000;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final TTAdConfig config;

    PlainAdNative(Context context, TTAdConfig config) {
        this.context = context;
        this.config = config;
    }

    /** Why there is nothing to load, or null when there is. */
    private String nothingToLoad(AdSlot slot) {
        if (config == null || TextUtils.isEmpty(config.appId)) {
            return "no app id";
        }
        return TextUtils.isEmpty(slot.codeId) ? "no code id" : null;
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    @Override
    public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        MAIN.post(() -> {
            String missing = nothingToLoad(slot);
            if (missing != null) {
                listener.onError(NOTHING_TO_LOAD, missing);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            // Here exactly slot.adCount ads come back on each load, while the SDK may fill fewer
            // ads than were asked for.
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new ExpressAd(context, slot));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadFeedAd(final AdSlot slot, final FeedAdListener listener) {
        MAIN.post(() -> {
            String missing = nothingToLoad(slot);
            if (missing != null) {
                listener.onError(NOTHING_TO_LOAD, missing);
                return;
            }
            List<TTFeedAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new FeedAd(context));
            }
            listener.onFeedAdLoad(ads);
        });
    }

    @Override
    public void loadFullScreenVideoAd(final AdSlot slot, final FullScreenVideoAdListener listener) {
        MAIN.post(() -> {
            String missing = nothingToLoad(slot);
            if (missing != null) {
                listener.onError(NOTHING_TO_LOAD, missing);
                return;
            }
            listener.onFullScreenVideoAdLoad(new VideoAd(slot));
            listener.onFullScreenVideoCached();
        });
    }

    @Override
    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        MAIN.post(() -> {
            String missing = nothingToLoad(slot);
            if (missing != null) {
                listener.onError(NOTHING_TO_LOAD, missing);
                return;
            }
            listener.onRewardVideoAdLoad(new VideoAd(slot));
            listener.onRewardVideoCached();
        });
    }

    @Override
    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        // The timeout is ignored, so this stub never calls onTimeout, while the SDK calls it when
        // a splash takes longer than that to load.
        MAIN.post(() -> {
            String missing = nothingToLoad(slot);
            if (missing != null) {
                listener.onError(NOTHING_TO_LOAD, missing);
                return;
            }
            listener.onSplashAdLoad(new SplashAd(context));
        });
    }

    /** A blank ad view marked "广告", with a control in its top right corner (close or skip). */
    static FrameLayout plainView(Context context, String corner, View.OnClickListener onCorner) {
        FrameLayout view = new FrameLayout(context);
        view.setBackgroundColor(Color.parseColor("#EEEEEE"));
        TextView mark = new TextView(context);
        mark.setText("广告");
        mark.setTextColor(Color.GRAY);
        view.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        TextView control = new TextView(context);
        control.setText(corner);
        control.setTextColor(Color.DKGRAY);
        control.setPadding(24, 12, 24, 12);
        control.setOnClickListener(onCorner);
        view.addView(control, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return view;
    }

    /** Calls the action once, the first time the view is put on screen. */
    static void onFirstAttach(View view, final Runnable action) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    /** Shows the view full screen over the activity; the dismiss action runs once when it goes. */
    static Dialog showDialog(Activity activity, View view, Runnable onDismiss) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen);
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        dialog.setContentView(view);
        dialog.setOnDismissListener(d -> onDismiss.run());
        dialog.show();
        return dialog;
    }

    static class ExpressAd implements TTNativeExpressAd {
        private final FrameLayout view;
        private final float width;
        private final float height;
        private ExpressAdInteractionListener listener;
        private TTAdDislike.DislikeInteractionCallback dislike;
        private Dialog dialog;

        ExpressAd(Context context, AdSlot slot) {
            width = slot.expressWidth;
            height = slot.expressHeight;
            view = plainView(context, "×", v -> {
                if (dialog != null) {
                    dialog.dismiss();
                } else if (dislike != null) {
                    dislike.onSelected(0, "不感兴趣");
                }
            });
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, getInteractionType());
                }
            });
            onFirstAttach(view, () -> {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
            });
        }

        @Override
        public void render() {
            // The render always succeeds in this stub and never reports onRenderFail, which the
            // SDK calls when an ad cannot be rendered.
            MAIN.post(() -> {
                if (listener != null) {
                    listener.onRenderSuccess(view, width, height);
                }
            });
        }

        @Override
        public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
            // The activity is ignored here. Tapping × reports choice 0 with "不感兴趣" at once, while
            // the SDK shows its own dislike dialog for the user to pick from.
            dislike = callback;
        }

        /** 0: the plain ad opens nothing (4 would be an app download). */
        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public void showInteractionExpressAd(Activity activity) {
            dialog = showDialog(activity, view, () -> {
                dialog = null;
                if (listener instanceof AdInteractionListener) {
                    ((AdInteractionListener) listener).onAdDismiss();
                }
            });
        }

        @Override
        public void destroy() {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }
    }

    static class FeedAd implements TTFeedAd {
        private final FrameLayout view;

        FeedAd(Context context) {
            view = plainView(context, "", null);
        }

        @Override
        public TTImage getVideoCoverImage() {
            return null;
        }

        @Override
        public Bitmap getAdLogo() {
            return null;
        }

        @Override
        public String getTitle() {
            // The title, button text and other getters return fixed values in this stub, while the
            // SDK returns the texts and details of the ad it loaded.
            return "广告";
        }

        @Override
        public String getDescription() {
            return "";
        }

        @Override
        public String getButtonText() {
            return "查看";
        }

        @Override
        public int getAppScore() {
            return 0;
        }

        @Override
        public int getAppCommentNum() {
            return 0;
        }

        @Override
        public int getAppSize() {
            return 0;
        }

        @Override
        public String getSource() {
            return "";
        }

        @Override
        public int getInteractionType() {
            return 0;
        }

        @Override
        public int getImageMode() {
            return 0;
        }

        @Override
        public List<FilterWord> getFilterWords() {
            return Collections.emptyList();
        }

        @Override
        public TTAdDislike getDislikeDialog(Activity activity) {
            return new TTAdDislike() {
            };
        }

        @Override
        public TTAdDislike getDislikeDialog(TTDislikeDialogAbstract dialog) {
            return new TTAdDislike() {
            };
        }

        @Override
        public DownloadStatusController getDownloadStatusController() {
            return null;
        }

        /**
         * The video listener is dropped, so no video events ever reach it from this stub.
         */
        @Override
        public void setVideoAdListener(VideoAdListener listener) {
        }

        @Override
        public void registerViewForInteraction(ViewGroup root, View clickView, AdInteractionListener listener) {
            registerViewForInteraction(root, Collections.singletonList(clickView), null, null, listener);
        }

        @Override
        public void registerViewForInteraction(ViewGroup root, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
            registerViewForInteraction(root, clickViews, creativeViews, null, listener);
        }

        @Override
        public void registerViewForInteraction(ViewGroup root, List<View> clickViews, List<View> creativeViews, View targetView, final AdInteractionListener listener) {
            for (View clickView : clickViews) {
                clickView.setOnClickListener(v -> listener.onAdClicked(v, this));
            }
            if (creativeViews != null) {
                for (View creativeView : creativeViews) {
                    creativeView.setOnClickListener(v -> listener.onAdCreativeClick(v, this));
                }
            }
            if (root.isAttachedToWindow()) {
                listener.onAdShow(this);
            } else {
                onFirstAttach(root, () -> listener.onAdShow(this));
            }
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setActivityForDownloadApp(Activity activity) {
        }

        @Override
        public View getAdView() {
            return view;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            return Collections.emptyMap();
        }
    }

    /** A full-screen or reward video: PLAY_MS of blank screen; closing it sooner skips it. */
    static class VideoAd implements TTFullScreenVideoAd, TTRewardVideoAd {
        private final AdSlot slot;
        private FullScreenVideoAdInteractionListener fullScreenListener;
        private RewardAdInteractionListener rewardListener;
        private boolean complete;

        VideoAd(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
            fullScreenListener = listener;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            rewardListener = listener;
        }

        @Override
        public void showFullScreenVideoAd(Activity activity) {
            play(activity);
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            play(activity);
        }

        private void play(Activity activity) {
            final Dialog[] dialog = new Dialog[1];
            FrameLayout view = plainView(activity, "×", v -> dialog[0].dismiss());
            view.setOnClickListener(v -> {
                if (fullScreenListener != null) {
                    fullScreenListener.onAdVideoBarClick();
                }
                if (rewardListener != null) {
                    rewardListener.onAdVideoBarClick();
                }
            });
            final Runnable end = () -> {
                complete = true;
                if (fullScreenListener != null) {
                    fullScreenListener.onVideoComplete();
                }
                if (rewardListener != null) {
                    rewardListener.onVideoComplete();
                    // The reward is always reported as verified, using the amount and name from
                    // the slot, while the SDK gets the verification result from its server.
                    rewardListener.onRewardVerify(true, slot.rewardAmount, slot.rewardName);
                }
            };
            dialog[0] = showDialog(activity, view, () -> {
                MAIN.removeCallbacks(end);
                if (fullScreenListener != null) {
                    if (!complete) {
                        fullScreenListener.onSkippedVideo();
                    }
                    fullScreenListener.onAdClose();
                }
                if (rewardListener != null) {
                    if (!complete) {
                        rewardListener.onSkippedVideo();
                    }
                    rewardListener.onAdClose();
                }
            });
            if (fullScreenListener != null) {
                fullScreenListener.onAdShow();
            }
            if (rewardListener != null) {
                rewardListener.onAdShow();
            }
            MAIN.postDelayed(end, PLAY_MS);
        }
    }

    /** A splash of PLAY_MS that the user may skip; its time over or the skip ends it, once. */
    static class SplashAd implements TTSplashAd {
        private final FrameLayout view;
        private AdInteractionListener listener;
        private boolean ended;
        private final Runnable timeOver = () -> end(false);

        SplashAd(Context context) {
            view = plainView(context, "跳过", v -> end(true));
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, 0);
                }
            });
            // The caller sets the listener after putting the view on screen, so the show is told
            // once the attaching call has returned.
            onFirstAttach(view, () -> MAIN.post(() -> {
                if (listener != null) {
                    listener.onAdShow(view, 0);
                }
                MAIN.postDelayed(timeOver, PLAY_MS);
            }));
        }

        private void end(boolean skipped) {
            MAIN.removeCallbacks(timeOver);
            if (ended || listener == null) {
                return;
            }
            ended = true;
            if (skipped) {
                listener.onAdSkip();
            } else {
                listener.onAdTimeOver();
            }
        }

        @Override
        public View getSplashView() {
            return view;
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }
    }
}
