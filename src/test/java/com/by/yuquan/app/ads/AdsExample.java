/*
 * Walks a fixed script through the ad SDK loaders, the interstitial and the feed video view inside
 * one Robolectric activity, printing a header line per section and a line for each callback as it
 * arrives. Main-thread time moves only when run() idles the looper, so each section starts its
 * load and then advances a set number of ms for callbacks, timers and playback to happen. say()
 * first prints new log lines from the SDKs' report tags kept by ShadowLog, so callbacks and report
 * lines appear in the order they occurred. Nothing is asserted; the printed output is the result.
 */
package com.by.yuquan.app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melnonex.sdk.BDAdvanceBannerAd;
import com.melnonex.sdk.BDAdvanceFeedAd;
import com.melnonex.sdk.BDAdvanceFeedItem;
import com.melnonex.sdk.BDAdvanceFullVideoAd;
import com.melnonex.sdk.BDAdvanceInteractionAd;
import com.melnonex.sdk.BDAdvanceNativeExpressAd;
import com.melnonex.sdk.BDAdvanceNativeExpressAdItem;
import com.melnonex.sdk.BDAdvanceRewardAd;
import com.melnonex.sdk.BDAdvanceSplashAd;
import com.melnonex.sdk.adloader.AdSdkInitializer;
import com.melnonex.sdk.adloader.BannerAdLoader;
import com.melnonex.sdk.adloader.FeedAdItem;
import com.melnonex.sdk.adloader.FeedAdLoader;
import com.melnonex.sdk.adloader.FullScreenAdItem;
import com.melnonex.sdk.adloader.FullScreenAdLoader;
import com.melnonex.sdk.adloader.InteractionAdItem;
import com.melnonex.sdk.adloader.InteractionAdLoader;
import com.melnonex.sdk.adloader.NativeExpressAdLoader;
import com.melnonex.sdk.adloader.RewardVideoAdItem;
import com.melnonex.sdk.adloader.RewardVideoAdLoader;
import com.melnonex.sdk.adloader.SplashAdLoader;
import com.melnonex.sdk.data.AdData;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.qq.e.comm.plugin.interstitial.InterstitialAd;
import com.zennerix.sdk.ad.BxmAdParam;
import com.zennerix.sdk.ad.advance.feedvideo.FeedAdView;
import com.zennerix.sdk.ad.advance.feedvideo.FeedVideoViewOne;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Example of the ad SDK parts on the stand-ins (no ad network): drives each loader of
 * com.melnonex.sdk.adloader, the GDT InterstitialAd and the BXM FeedVideoViewOne the way an app
 * would, taps and closes the plain ads they show, and prints what each reports: the owners'
 * callbacks, the ad listeners' events and the SDK's report lines. Not a test.
 * Run: mvn -q test -Dtest=AdsExample
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {

    private Activity activity;
    private FrameLayout content;
    /**
     * Index into ShadowLog's list of the first entry not yet printed; it only grows, so each log
     * line is printed at most once.
     */
    private int logsShown;

    /** Prints the SDK report lines written since the last line, then this one. */
    private void say(String line) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Runs from the first unseen entry to the current end; entries with other tags are skipped
        // but still counted.
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem item = logs.get(logsShown);
            if (item.tag.equals("AdReporter") || item.tag.equals("BxmLog") || item.tag.equals("gdt_mob_log")) {
                System.out.println("    [" + item.tag + "] " + item.msg);
            }
        }
        System.out.println(line);
    }

    /** Runs the main thread for the given ms. */
    private void run(long ms) {
        // Advances the main looper's clock by ms and runs everything due in that span, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private FrameLayout container() {
        FrameLayout container = new FrameLayout(activity);
        // Adds a full-width, 400 px high frame to the content, so each ad section gets its own
        // container.
        content.addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        return container;
    }

    /**
     * Two config classes with the same simple name come from different SDK packages, so both are
     * written fully qualified; this one gets only appId and codeId.
     */
    private static com.melnonex.sdk.config.AdConfig config(String codeId) {
        com.melnonex.sdk.config.AdConfig config = new com.melnonex.sdk.config.AdConfig();
        config.appId = "5001001";
        config.codeId = codeId;
        return config;
    }

    private static com.melnonex.sdk.model.AdConfig model(String codeId) {
        com.melnonex.sdk.model.AdConfig config = new com.melnonex.sdk.model.AdConfig();
        config.appId = "5001001";
        config.codeId = codeId;
        // The model variant also carries a 3000 ms timeout for the loaders that take it.
        config.timeout = 3000;
        return config;
    }

    private static void dismissLatestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Checks isShowing so a dialog the ad has already closed is not dismissed again.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Test
    public void run() {
        // setup() drives the activity through create, start and resume, so views added later can
        // be shown.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        content = new FrameLayout(activity);
        activity.setContentView(content);

        say("== AdSdkInitializer");
        AdSdkInitializer.initSdk(activity.getApplicationContext(), "5001001");
        // Whether getAdManager returns an object after initialization is printed as true or false.
        say("  manager ready: " + (AdSdkInitializer.getAdManager() != null));

        say("== SplashAdLoader (plays, then its time is over)");
        FrameLayout splashContainer = container();
        TextView skip = new TextView(activity);
        // The app's own skip view is passed to the splash loader, and its visibility is printed on
        // success.
        content.addView(skip);
        new SplashAdLoader(activity, new BDAdvanceSplashAd("splash-1", 1080, 1920) {
            @Override public void onAdSuccess() { say("  onAdSuccess, container holds " + splashContainer.getChildCount() + " view, own skip visible: " + (skip.getVisibility() == View.VISIBLE)); }
            @Override public void onAdShow() { say("  onAdShow"); }
            @Override public void onAdClose() { say("  onAdClose"); }
            @Override public void onAdFailed() { say("  onAdFailed"); }
        }, model("887001"), splashContainer, skip, "5001001").loadAd();
        // 4000 ms of looper time covers the splash's timed display, so its closing callback can
        // arrive inside this section.
        run(4000);

        say("== SplashAdLoader with no code id");
        new SplashAdLoader(activity, new BDAdvanceSplashAd("splash-2", 1080, 1920) {
            @Override public void onAdFailed() { say("  onAdFailed"); }
        }, model(""), container(), skip, "5001001").loadAd();
        run(100);

        say("== BannerAdLoader (shown, tapped, then closed with its ×)");
        FrameLayout bannerContainer = container();
        new BannerAdLoader(activity, bannerContainer, new BDAdvanceBannerAd("banner-1", 0, 0) {
            @Override public void onAdShow() { say("  onAdShow"); }
            @Override public void onAdClicked() { say("  onAdClicked"); }
            @Override public void onAdClosed() { say("  onAdClosed, container holds " + bannerContainer.getChildCount()); }
            @Override public void onAdFailed() { say("  onAdFailed"); }
        }, config("945001")).loadAd();
        run(100);
        // Child 0 of the container is taken as the banner view, and its child 1 as the close
        // button tapped below.
        ViewGroup banner = (ViewGroup) bannerContainer.getChildAt(0);
        banner.performClick();
        banner.getChildAt(1).performClick();
        run(100);

        say("== FeedAdLoader (two ads; the first is bound and tapped)");
        FrameLayout feedRoot = container();
        // Asks for 2 ads of 690 by 388; binding and the tap happen inside onAdLoaded, since the
        // items exist only there.
        new FeedAdLoader(activity, new BDAdvanceFeedAd("feed-1", 2, 690, 388) {
            @Override public void onAdLoaded(List<BDAdvanceFeedItem> items) {
                say("  onAdLoaded " + items.size() + " items, first titled " + items.get(0).getTitle());
                TextView title = new TextView(activity);
                feedRoot.addView(title);
                ((FeedAdItem) items.get(0)).bindViewsForInteraction(feedRoot, title, new TTNativeAd.AdInteractionListener() {
                    @Override public void onAdClicked(View view, TTNativeAd ad) { say("  app: clicked"); }
                    @Override public void onAdCreativeClick(View view, TTNativeAd ad) { say("  app: creative clicked"); }
                    @Override public void onAdShow(TTNativeAd ad) { say("  app: shown"); }
                });
                // Tapping the bound title view drives the click path for the first item.
                title.performClick();
            }
            @Override public void onAdShow() { say("  onAdShow"); }
            @Override public void onAdClicked() { say("  onAdClicked"); }
            @Override public void onAdFailed() { say("  onAdFailed"); }
        }, config("946001")).loadAd();
        run(100);

        say("== FullScreenAdLoader (shown, played to the end, closed)");
        new FullScreenAdLoader(activity, new BDAdvanceFullVideoAd("full-1") {
            // show() is called from onAdLoaded because the item is handed only to that callback.
            @Override public void onAdLoaded(FullScreenAdItem item) { say("  onAdLoaded"); item.show(); }
            @Override public void onAdShow() { say("  onAdShow"); }
            @Override public void onVideoComplete() { say("  onVideoComplete"); }
            @Override public void onVideoSkipped() { say("  onVideoSkipped"); }
            @Override public void onAdClose() { say("  onAdClose"); }
            @Override public void onAdFailed() { say("  onAdFailed"); }
        }, config("947001")).loadAd();
        // 4000 ms lets the video play to its end; the latest dialog, if still showing, is then
        // dismissed to close the ad.
        run(4000);
        dismissLatestDialog();
        run(100);

        say("== InteractionAdLoader (rendered, shown, dismissed)");
        new InteractionAdLoader(activity, new BDAdvanceInteractionAd("inter-1") {
            @Override public void onAdLoaded(InteractionAdItem item) { say("  onAdLoaded"); item.show(); }
            @Override public void onAdShow() { say("  onAdShow"); }
            @Override public void onAdDismiss() { say("  onAdDismiss"); }
            @Override public void onAdFailed() { say("  onAdFailed"); }
        }, config("948001")).loadAd();
        run(100);
        dismissLatestDialog();
        run(100);

        say("== NativeExpressAdLoader (two ads; each rendered)");
        new NativeExpressAdLoader(activity, new BDAdvanceNativeExpressAd("express-1", 2, 600, 300) {
            @Override public void onAdLoad(List<BDAdvanceNativeExpressAdItem> items) {
                say("  onAdLoad " + items.size() + " items, tag " + items.get(0).getSdkTag());
                for (BDAdvanceNativeExpressAdItem item : items) {
                    // Every item is rendered, so one rendered line is expected per item.
                    item.render();
                }
            }
            @Override public void onAdTouch(View view, float width, float height) { say("  rendered " + width + "x" + height); }
            @Override public void onAdError() { say("  onAdError"); }
            @Override public void onAdFailed() { say("  onAdFailed"); }
        }, model("949001")).loadAd();
        run(100);

        say("== RewardVideoAdLoader (shown, watched to the end, closed)");
        new RewardVideoAdLoader(activity, new BDAdvanceRewardAd("reward-1") {
            @Override public void onAdLoad(RewardVideoAdItem item) { say("  onAdLoad"); item.show(); }
            @Override public void onAdShow() { say("  onAdShow"); }
            @Override public void onVideoComplete() { say("  onVideoComplete"); }
            @Override public void onReward() { say("  onReward"); }
            @Override public void onAdClose() { say("  onAdClose"); }
            @Override public void onAdFailed() { say("  onAdFailed"); }
        }, model("950001")).loadAd();
        // Same pattern as the full-screen section: time for the video to end and the reward to
        // fire, then the dialog is dismissed.
        run(4000);
        dismissLatestDialog();
        run(100);

        say("== InterstitialAd (GDT: loaded, shown, closed)");
        // The second id is the placement; the section below repeats the load with it empty.
        InterstitialAd interstitial = new InterstitialAd(activity, "1101152570", "8575134060152130849");
        // Each event arrives as one listener call; its first parameter, if any, is printed after
        // the type.
        interstitial.setAdListener(event -> say("  ADEvent " + event.getType() + (event.getParas().length > 0 ? " " + event.getParas()[0] : "")));
        interstitial.loadAd();
        run(100);
        // show() follows 100 ms of looper time so the load can finish first.
        interstitial.show();
        run(100);
        // Closes the shown interstitial from code instead of a user tap.
        interstitial.closePopupWindow();
        run(100);

        say("== InterstitialAd with no placement id");
        InterstitialAd empty = new InterstitialAd(activity, "1101152570", "");
        empty.setAdListener(event -> say("  ADEvent " + event.getType() + (event.getParas().length > 0 ? " " + event.getParas()[0] : "")));
        // Loading with an empty placement id is expected to report an error event instead of a
        // load.
        empty.loadAd();
        run(100);

        say("== FeedVideoViewOne (BXM: rendered, played to the end)");
        String video = "http://localhost/ad.mp4";
        // Registers media info for the URL with ShadowMediaPlayer so the player can prepare it
        // without a network: 2000 ms long, with a 100 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(2000, 100));
        FeedVideoViewOne feedVideo = new FeedVideoViewOne(activity, new BxmAdParam(),
                new AdData("插件广告", "看视频领好礼", "立即查看", "", video, new AdData.StyleConfig(1, 2, 1)));
        feedVideo.setOnPlayListener(new FeedAdView.OnPlayListener() {
            @Override public void onPlayError() { say("  onPlayError"); }
            @Override public void onPlayCompleted() { say("  onPlayCompleted"); }
        });
        // render() builds the ad view before getAdView is added to the content frame.
        feedVideo.render();
        content.addView(feedVideo.getAdView());
        run(100);
        ViewGroup layout = (ViewGroup) feedVideo.getAdView();
        say("  title: " + ((TextView) layout.findViewById(com.melnonex.sdk.R.id.bxm_sdk_title)).getText());
        // 3000 ms covers the 100 ms preparation plus the 2000 ms video, so playback completes and
        // the end cover is expected to be visible.
        run(3000);
        say("  end cover shown: " + (layout.findViewById(com.melnonex.sdk.R.id.bxm_sdk_cover_layout).getVisibility() == View.VISIBLE));
        feedVideo.getAdView().performClick();
        // destroy() releases the view after the final tap; the last idle lets any posted work run
        // before done prints.
        feedVideo.destroy();
        run(100);
        say("== done");
    }
}
