/*
 * Runs a web-view interstitial ad. The constructor builds a popup-mode AdWebView with a fixed set
 * of plugins, and loadAd points that view at an interstitial page URL. The page reports lifecycle
 * events back through onADLifeEvent, which turns them into numbered ADEvents for the registered
 * listener. Showing wraps the view in a Popup attached to an Activity; closing through
 * CloseCallback tells the listener, clears the shared showing flag and destroys the view. The
 * expected order is setAdListener, loadAd, then show, with StateGuard checking the state before
 * load and show.
 */
package com.qq.e.comm.plugin.interstitial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qq.e.ads.cfg.DownAPPConfirmPolicy;
import com.qq.e.comm.adevent.ADEvent;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.managers.GDTADManager;
import com.qq.e.comm.pi.IADI;
import com.qq.e.comm.plugin.ad.AdState;
import com.qq.e.comm.plugin.ad.AdType;
import com.qq.e.comm.plugin.ad.ExposureReporter;
import com.qq.e.comm.plugin.ad.StateGuard;
import com.qq.e.comm.plugin.webview.lifecycle.AdLifeEvent;
import com.qq.e.comm.plugin.webview.lifecycle.AdLifeEventListener;
import com.qq.e.comm.plugin.webview.action.AdActionEvent;
import com.qq.e.comm.plugin.webview.plugin.AdPlugin;
import com.qq.e.comm.plugin.webview.plugin.BannerPluginFactory;
import com.qq.e.comm.plugin.webview.plugin.ClickPluginFactory;
import com.qq.e.comm.plugin.webview.plugin.ClosePluginFactory;
import com.qq.e.comm.plugin.webview.plugin.ExposurePluginFactory;
import com.qq.e.comm.plugin.webview.plugin.LoadPluginFactory;
import com.qq.e.comm.plugin.webview.plugin.ReportPluginFactory;
import com.qq.e.comm.plugin.webview.plugin.ShowPluginFactory;
import com.qq.e.comm.plugin.webview.plugin.TrackingPluginFactory;
import com.qq.e.comm.plugin.webview.plugin.VideoPluginFactory;
import com.qq.e.comm.plugin.webview.InterstitialAdApi;
import com.qq.e.comm.plugin.webview.PopupViewBuilder;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.util.ActivityTracker;
import com.qq.e.comm.plugin.util.DeviceInfo;
import com.qq.e.comm.plugin.util.PosIdEncoder;
import com.qq.e.comm.plugin.report.ADReporter;
import com.qq.e.comm.plugin.report.ReportParams;
import com.qq.e.comm.util.GDTLogger;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * The instance itself is handed to PopupViewBuilder and also registered as the lifecycle listener,
 * so the view calls back into this object for page events and popup closing.
 */
@SuppressLint("SetJavaScriptEnabled")
public class InterstitialAd implements IADI, AdLifeEventListener, 
                                    InterstitialAdApi {

  /**
   * Held weakly so the ad does not keep the constructing Activity alive; the no-argument show
   * methods fall back to it and only log if it has been collected.
   */
  private WeakReference<Activity> activityRef;
  /**
   * Both are set from the ADLoadSucc parameters: closeBtnExp is passed to the Popup, and
   * fullScreen makes doShow refuse landscape orientations.
   */
  private boolean closeBtnExp, fullScreen;
  private ActivityTracker activityTracker;
  /**
   * One callback object is shared by every Popup this ad creates, and it routes a popup close to
   * onClose.
   */
  private final CloseCallback closeCallback = new CloseCallback();
  private AdWebView adView;
  private ADListener adListener;
  /**
   * Starts at INIT, becomes CLOSE after onClose and DESTORY after a destroy that had a view;
   * StateGuard consults it before load, show and destroy.
   */
  private AdState state = AdState.INIT;
  private final String posId, sessionId;
  /**
   * Static, so it is shared by all instances: while any interstitial is showing, doShow on every
   * other instance returns at once.
   */
  private static boolean isShowing = false;
  private Popup popup;

  /**
   * The view is built here so loadAd can load straight away; the session id is derived from appId,
   * posId and the device id.
   */
  public InterstitialAd(Activity activity, String appId, String posId) {
    activityTracker = new ActivityTracker();
    this.activityRef = new WeakReference<>(activity);
    this.posId = posId;
    this.sessionId = PosIdEncoder.encode(appId, posId, DeviceInfo.getDeviceId());
    createView(activity);
  }

  private void createView(Context context) {
    adView =
        new PopupViewBuilder(context, InterstitialAd.this).setLifeEventListener(this)
            .setPopupMode(true).build();
    adView.addPlugins(createPlugins());
  }

  /**
   * The flag is true when called from show and false from showAsPopupWindown, and is passed
   * unchanged to the Popup.
   */
  private void doShow(boolean shouldUnregisterReceiverWhenClosePopup,
      Activity activity) {
    if (isShowing) {
      return;
    }
    if (StateGuard.isBlocked(state, "doShow")) {
      return;
    }
    if (activity == null) {
      GDTLogger.e("Activity param for doshow Method should not be null");
      return;
    }
    try {
      activityTracker.attach(activity);
      int orientation = activity.getRequestedOrientation();
      // Requested orientation 0 or 8 are Android's landscape and reverse-landscape values; a
      // full-screen ad is refused there and reset destroys the view, so loadAd must run again
      // before another show.
      if (fullScreen
          && (8 == orientation || orientation == 0)) {
        reset();
        GDTLogger.e("Can not show fullScreen AD while LANDSCAPE");
        return;
      }
      popup =
          new Popup(activity, adView.getView(), closeBtnExp,
              shouldUnregisterReceiverWhenClosePopup, closeCallback);
      popup.show();
      // The page is told to expand only after the popup is on screen.
      adView.getActionDispatcher().dispatch(
          new AdActionEvent("expandAd", null));
      // Set only after the popup is shown and the expand event is dispatched; any Throwable before
      // this leaves it false, and the listener is then not notified.
      isShowing = true;
    } catch (Throwable e) {
      isShowing = false;
      Log.e("gdt_mob_log", "UNKNOWN Exception", e);
    }
    // Kept outside the first try so an exception thrown by the listener cannot clear isShowing.
    if (isShowing && adListener != null) {
      try {
        adListener.onADEvent(new ADEvent(4));
      } catch (Throwable ignored) {}
    }
  }

  /**
   * The page's PopupClosed event only dismisses the popup; the listener hears of the close through
   * CloseCallback.
   */
  private void onPopupClosed() {
    closePopup();
  }

  private void closePopup() {
    if (popup != null) {
      popup.dismiss();
    }
  }


  protected class CloseCallback {

    public void onClose() {
      InterstitialAd.this.onClose();
    }

  }

  /**
   * Fresh plugin instances are made for each view, because createView runs again from loadAd after
   * the view has been destroyed.
   */
  private Collection<AdPlugin> createPlugins() {
    List<AdPlugin> plugins = new ArrayList<>();
    plugins.add(BannerPluginFactory.create());
    plugins.add(VideoPluginFactory.create());
    plugins.add(ShowPluginFactory.create());
    plugins.add(ExposurePluginFactory.create());
    plugins.add(ReportPluginFactory.create());
    plugins.add(ClosePluginFactory.create());
    plugins.add(ClickPluginFactory.create());
    plugins.add(LoadPluginFactory.create());
    plugins.add(TrackingPluginFactory.create());
    return plugins;
  }

  // Builds the interstitial page URL with placement, network and SDK parameters
  private String buildUrl() {
    StringBuilder urlBuilder = new StringBuilder("https://ads.example/sdk/v2/android01/interstitial.html");
    // Parameters go after '#', and the millisecond timestamp in random makes each URL differ
    // between loads.
    urlBuilder.append("#posId=").append(this.posId)
        .append("&conn=").append(
            GDTADManager.getInstance().getDeviceStatus().getNetworkType()
                .getConnValue())
        .append("&apil=").append(
            GDTADManager.getInstance().getDeviceStatus().getVersion())
        .append("&random=").append(new Date().getTime())
        .append("&supportCloseBtnExp=")
        .append(true).append(
            "&pluginVersion=").append(
            GDTADManager.getInstance().getPM()
                .getPluginVersion())
        .append("&supportUnionAPP=1")
        .append("&supportAdxDyc=1");
    // The show_logo value is read per placement and defaults to 1 when unset.
    urlBuilder.append("&showLogo=").append(
        GDTADManager.getInstance().getSM()
            .getIntegerForPlacement("show_logo", posId, 1));
    GDTLogger.d("InterstitialURL=" + urlBuilder);
    return urlBuilder.toString();
  }

  /**
   * Nulling the field lets loadAd detect the destroyed view and rebuild it.
   */
  private void destroyView() {
    if (adView != null) {
      adView.destroy();
      adView = null;
    }
  }

  /**
   * The listener is told first, then the showing flag, tracker and view are cleared, and finally
   * the state becomes CLOSE so StateGuard can judge later calls.
   */
  private void onClose() {
    GDTLogger.d("OnIntertitialAD.onADClose");
    if (adListener != null) {
      adListener.onADEvent(new ADEvent(7));
    }
    reset();
    state = AdState.CLOSE;
  }

  /**
   * Clearing the static flag lets any instance show next; the full-screen landscape refusal uses
   * this too.
   */
  private void reset() {
    isShowing = false;
    activityTracker.detach();
    destroyView();
  }

  @Override
  public String getSessionId() {
    return this.sessionId;
  }

  @Override
  public void onADLifeEvent(AdLifeEvent event) {
    GDTLogger.d("Intersitial ADLifeEvent:" + event.getType());
    switch (event.getType()) {
      case ADLoadSucc: {
        // Missing keys default to false, so a load without them allows any orientation and no
        // close-button option.
        fullScreen = event.getParams().optBoolean("fullScreen", false);
        closeBtnExp = event.getParams().optBoolean("closeBtnExp", false);
        break;
      }
      // A resource failure reports the fixed code 405 but keeps the view.
      case ResourceLoadFail:
        if (adListener != null) {
          adListener.onADEvent(new ADEvent(1,
              new Object[] {405}));
        }
        break;
      // The page's errorCode is forwarded, defaulting to 603; the view is destroyed so the next
      // loadAd rebuilds it from the stored Activity.
      case ADLoadFail:
        if (adListener != null) {
          adListener.onADEvent(new ADEvent(1,
              new Object[] {event.getParams().optInt("errorCode",
                  603)}));
        }
        destroyView();
        break;
      case ADReady:
        if (adListener != null) {
          adListener.onADEvent(new ADEvent(2));
        }
        break;
      case PopupClosed:
        onPopupClosed();
        break;
      case Exposured:
        // Exposure is reported for the view before the listener is told, and skipped if the view
        // is already gone.
        if (adView != null) {
          ExposureReporter.getInstance().report(adView.getView());
        }
        if (adListener != null) {
          adListener.onADEvent(new ADEvent(3));
        }
        break;
      case Clicked:
        if (adListener != null) {
          adListener.onADEvent(new ADEvent(5));
        }
        break;
      case ADLeftApplication:
        // Exceptions from the listener are swallowed here, unlike in most other cases.
        try {
          if (adListener != null) {
            adListener.onADEvent(new ADEvent(6));
          }
        } catch (Throwable ignored) {}
        break;
    }
  }

  @Override
  public String getPosId() {
    return this.posId;
  }

  @Override
  public AdType getAdType() {
    return AdType.INTERSTITIAL;
  }

  @Override
  public void closePopupWindow() {
    closePopup();
  }

  @Override
  public void destory() {
    // Does nothing when the view is already null, for example after a close or a load failure, so
    // the state does not change then.
    if (adView != null && StateGuard.isAllowed(state, "destory")) {
      adView.destroy();
      adView = null;
      state = AdState.DESTORY;
    }
  }

  @Override
  public void loadAd() {
    if (StateGuard.isBlocked(state, "loadAd")) {
      return;
    }
    // The interDeprecated setting defaults to 1; while it is 1 every load is refused with error
    // 5021 and report 100312, before any view work.
    if (GDTADManager.getInstance().getSM()
        .getInteger("interDeprecated", 1) == 1) {
      if (adListener != null) {
        adListener.onADEvent(new ADEvent(1,
            new Object[] {5021}));
      }
      ADReporter.report(100312, AdType.INTERSTITIAL.getId(),
          new ReportParams().setPosId(posId));
      return;
    }
    // Rebuilds a view destroyed by an earlier close or failure, provided the original Activity
    // still exists.
    if (adView == null && activityRef.get() != null) {
      createView(activityRef.get());
    }
    if (adView != null) {
      adView.loadUrl(buildUrl());
    }
  }

  @Override
  public void setAdListener(ADListener adListener) {
    this.adListener = adListener;
  }

  @Override
  public void setDownAPPConfirmPolicy(DownAPPConfirmPolicy policy) {
    // The policy value is stored as a per-placement setting under download_confirm.
    GDTADManager.getInstance().getSM()
        .setDEVCodeSetting("download_confirm", Integer.valueOf(policy.value()),
            posId);
  }

  @Override
  public void show() {
    Activity activity = activityRef.get();
    // Without an explicit Activity, showing depends on the constructor's Activity not having been
    // collected.
    if (activity == null) {
      GDTLogger
          .e("Show Interstitial AD Error for no Activity specified by the show method and init Activity specified by constructor is released by GC");
      GDTLogger
          .e("构造插屏广告时的Activity已经被系统回收，如果需要跨Activity展示插屏广告请在show方法中指定Activity参数");
      return;
    }
    show(activity);
  }

  @Override
  public void show(Activity activity) {
    doShow(true, activity);
  }

  @Override
  public void showAsPopupWindown() {
    Activity activity = activityRef.get();
    if (activity == null) {
      GDTLogger
          .e("Show Interstitial AD Error for no Activity specified by the showAsPopupWindown method and init Activity specified by constructor is released by GC");
      GDTLogger
          .e("构造插屏广告时的Activity已经被系统回收，如果需要跨Activity展示插屏广告请在showAsPopupWindown方法中指定Activity参数");
      return;
    }
    showAsPopupWindown(activity);
  }

  @Override
  public void showAsPopupWindown(Activity activity) {
    // Same path as show(Activity), but the Popup is told not to unregister its receiver on close.
    doShow(false, activity);
  }

}
