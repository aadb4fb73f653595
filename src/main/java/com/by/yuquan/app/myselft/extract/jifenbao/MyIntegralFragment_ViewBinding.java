/*
 * Finds the points-page views under the fragment's root view and stores fifteen of them in its
 * fields. Taps on the sign image, the clock text, the rules text and the exchange text all go to
 * the one onViewClicked, which must branch on view id. Each of those four views is kept here so
 * unbind can remove its listener. unbind runs once: it nulls the bound fields and the listener
 * views, and a second call throws.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.RoundImageView;

/**
 * Binds the points page and routes the sign-in, rules, exchange and sign-image taps to
 * onViewClicked.
 */
public class MyIntegralFragment_ViewBinding implements Unbinder {
  /**
   * Cleared first by unbind, and a null here marks the bindings as already released.
   */
  private MyIntegralFragment target;

  /**
   * Kept only for unbind. The same view is also target.rivSignImg, which unbind nulls separately.
   */
  private View rivSignImgView;

  private View tvClockView;

  private View tvTopRuleView;

  /**
   * tv_top_exchange has no fragment field, so this is the only reference that lets unbind remove
   * its listener.
   */
  private View tvTopExchangeView;

  @UiThread
  public MyIntegralFragment_ViewBinding(final MyIntegralFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with the quoted description when riv_sign_img
    // is absent, and castView throws the same way if the view is not a RoundImageView.
    view = Utils.findRequiredView(source, R.id.riv_sign_img, "field 'rivSignImg' and method 'onViewClicked'");
    target.rivSignImg = Utils.castView(view, R.id.riv_sign_img, "field 'rivSignImg'", RoundImageView.class);
    rivSignImgView = view;
    // The debouncing listener ignores a second tap until the main thread re-enables clicks, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSignStateImg = Utils.findRequiredViewAsType(source, R.id.iv_sign_state_img, "field 'ivSignStateImg'", ImageView.class);
    target.tvSignTitle = Utils.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
    target.tvSignDes = Utils.findRequiredViewAsType(source, R.id.tv_sign_des, "field 'tvSignDes'", TextView.class);
    target.tvSignPrice = Utils.findRequiredViewAsType(source, R.id.tv_sign_price, "field 'tvSignPrice'", TextView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_clock, "field 'tvClock' and method 'onViewClicked'");
    target.tvClock = Utils.castView(view, R.id.tv_clock, "field 'tvClock'", TextView.class);
    tvClockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlSignLayout = Utils.findRequiredViewAsType(source, R.id.rl_sign_layout, "field 'rlSignLayout'", RelativeLayout.class);
    target.rvRecyclerview1 = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview1, "field 'rvRecyclerview1'", RecyclerView.class);
    target.rvRecyclerview2 = Utils.findRequiredViewAsType(source, R.id.rv_recyclerview2, "field 'rvRecyclerview2'", RecyclerView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
    target.tvTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_price, "field 'tvTopPrice'", TextView.class);
    target.tvTopDes = Utils.findRequiredViewAsType(source, R.id.tv_top_des, "field 'tvTopDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_rule, "field 'tvTopRule' and method 'onViewClicked'");
    target.tvTopRule = Utils.castView(view, R.id.tv_top_rule, "field 'tvTopRule'", TextView.class);
    tvTopRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Registered for its click only, and nothing in the fragment receives this view.
    view = Utils.findRequiredView(source, R.id.tv_top_exchange, "method 'onViewClicked'");
    tvTopExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyIntegralFragment target = this.target;
    // Calling unbind twice throws rather than passing silently, so a second release shows up at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rivSignImg = null;
    target.ivSignStateImg = null;
    target.tvSignTitle = null;
    target.tvSignDes = null;
    target.tvSignPrice = null;
    target.tvSignState = null;
    target.tvClock = null;
    target.rlSignLayout = null;
    target.rvRecyclerview1 = null;
    target.rvRecyclerview2 = null;
    target.rightText = null;
    target.rightTextLayout = null;
    target.tvTopPrice = null;
    target.tvTopDes = null;
    target.tvTopRule = null;

    // Detaching the listeners drops the anonymous classes that hold target, so these views stop
    // keeping the fragment reachable.
    rivSignImgView.setOnClickListener(null);
    rivSignImgView = null;
    tvClockView.setOnClickListener(null);
    tvClockView = null;
    tvTopRuleView.setOnClickListener(null);
    tvTopRuleView = null;
    tvTopExchangeView.setOnClickListener(null);
    tvTopExchangeView = null;
  }
}
