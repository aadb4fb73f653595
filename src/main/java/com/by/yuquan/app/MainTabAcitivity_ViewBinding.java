/*
 * Binds the main screen's views: the constructor looks up nine views by id and assigns them to the
 * activity's fields, each checked against its expected class. unbind sets those fields back to
 * null and may be called only once.
 */
package com.by.yuquan.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.by.yuquan.app.component.BottomTab_1;
import com.felipecsl.gifimageview.library.GifImageView;

/**
 * Binds the main screen's tab bar, content frame and splash-ad overlay views.
 */
public class MainTabAcitivity_ViewBinding implements Unbinder {
  private MainTabAcitivity target;

  @UiThread
  public MainTabAcitivity_ViewBinding(MainTabAcitivity target) {
    // Uses the window's decor view as the root, so the activity must already have called
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainTabAcitivity_ViewBinding(MainTabAcitivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of another class. The quoted text names the field
    // in that error.
    target.img_top_layout = Utils.findRequiredViewAsType(source, R.id.img_top_layout, "field 'img_top_layout'", LinearLayout.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", FrameLayout.class);
    target.bottom_tab = Utils.findRequiredViewAsType(source, R.id.bottom_tab, "field 'bottom_tab'", BottomTab_1.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", GifImageView.class);
    target.rl_splash_ad_layout = Utils.findRequiredViewAsType(source, R.id.rl_splash_ad_layout, "field 'rl_splash_ad_layout'", RelativeLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.welcome_logo_img = Utils.findRequiredViewAsType(source, R.id.welcome_logo_img, "field 'welcome_logo_img'", ImageView.class);
    target.ll_jump = Utils.findRequiredViewAsType(source, R.id.ll_jump, "field 'll_jump'", LinearLayout.class);
    target.custom_ads_layout = Utils.findRequiredViewAsType(source, R.id.custom_ads_layout, "field 'custom_ads_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTabAcitivity target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binding no longer holds on to the activity.
    this.target = null;

    target.img_top_layout = null;
    target.content_layout = null;
    target.bottom_tab = null;
    target.iv_bg = null;
    target.rl_splash_ad_layout = null;
    target.tv_time = null;
    target.welcome_logo_img = null;
    target.ll_jump = null;
    target.custom_ads_layout = null;
  }
}
