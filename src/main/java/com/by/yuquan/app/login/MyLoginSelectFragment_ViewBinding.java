/*
 * Connects a login-selection fragment to its layout. The constructor finds each required view in
 * the source view tree, stores the typed views in the fragment's fields, and attaches debounced
 * click listeners that all forward to the fragment's single onViewClicked(View). The private
 * *ClickView fields keep a second reference to every clickable view so that unbind() can detach
 * those listeners later. Build the binding once against the inflated view tree and call unbind()
 * once afterwards. A second unbind() throws, and after the first one the fragment's view fields
 * are null.
 */
package com.by.yuquan.app.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view and listener with a single
 * unbind() call.
 */
public class MyLoginSelectFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment only until unbind(); it is null afterwards, which is how a repeated
   * unbind() is detected.
   */
  private MyLoginSelectFragment target;

  /**
   * Holds the clickable views apart from the fragment's fields, because iv_close has no field and
   * unbind() needs these references to clear the listeners.
   */
  private View rlPhoneLoginClickView;
  private View rlWxLoginClickView;
  private View cbLoginCheckClickView;
  private View tvLoginCheckClickView;
  private View tvYhxyClickView;
  private View tvYsxyClickView;
  private View llLoginBottomClickView;
  private View ivCloseClickView;

  @UiThread
  public MyLoginSelectFragment_ViewBinding(final MyLoginSelectFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: the view is found untyped first and then
    // cast, so one lookup serves both the field and the listener.
    View view;
    // findRequiredViewAsType throws with the quoted field name when the id is missing from source
    // or the view has another type, so a layout mismatch fails here instead of as a later null.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone_login, "field 'rlPhoneLogin' and method 'onViewClicked'");
    target.rlPhoneLogin = Utils.castView(view, R.id.rl_phone_login, "field 'rlPhoneLogin'", RelativeLayout.class);
    rlPhoneLoginClickView = view;
    // All eight listeners call the same onViewClicked, so the fragment must tell the views apart
    // by the clicked view's id. DebouncingOnClickListener ignores further clicks on debounced
    // views until the main thread has handled the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wx_login, "field 'rlWxLogin' and method 'onViewClicked'");
    target.rlWxLogin = Utils.castView(view, R.id.rl_wx_login, "field 'rlWxLogin'", RelativeLayout.class);
    rlWxLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The checkbox uses the same routing; Android toggles its checked state before invoking the
    // listener, so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_login_check, "field 'cbLoginCheck' and method 'onViewClicked'");
    target.cbLoginCheck = Utils.castView(view, R.id.cb_login_check, "field 'cbLoginCheck'", CheckBox.class);
    cbLoginCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_check, "field 'tvLoginCheck' and method 'onViewClicked'");
    target.tvLoginCheck = Utils.castView(view, R.id.tv_login_check, "field 'tvLoginCheck'", TextView.class);
    tvLoginCheckClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yhxy, "field 'tvYhxy' and method 'onViewClicked'");
    target.tvYhxy = Utils.castView(view, R.id.tv_yhxy, "field 'tvYhxy'", TextView.class);
    tvYhxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ysxy, "field 'tvYsxy' and method 'onViewClicked'");
    target.tvYsxy = Utils.castView(view, R.id.tv_ysxy, "field 'tvYsxy'", TextView.class);
    tvYsxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These two views are looked up only for their fields and get no listener, so they have no
    // matching *ClickView field.
    target.tvLoginBottomText = Utils.findRequiredViewAsType(source, R.id.tv_login_bottom_text, "field 'tvLoginBottomText'", TextView.class);
    target.other_login_layout = Utils.findRequiredViewAsType(source, R.id.other_login_layout, "field 'other_login_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_login_bottom, "field 'll_login_bottom' and method 'onViewClicked'");
    target.ll_login_bottom = Utils.castView(view, R.id.ll_login_bottom, "field 'll_login_bottom'", LinearLayout.class);
    llLoginBottomClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // iv_close is bound only for its click. It has no fragment field to assign, so
    // ivCloseClickView is the only reference the binding keeps to it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local before clearing this.target lets the method finish clearing the
    // fragment's fields while making any later unbind() throw.
    MyLoginSelectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field on the fragment so no view outlives the binding through it; iv_close
    // does not appear because it was never stored in a field.
    target.ivBg = null;
    target.ivLogo = null;
    target.rlPhoneLogin = null;
    target.rlWxLogin = null;
    target.cbLoginCheck = null;
    target.tvLoginCheck = null;
    target.tvYhxy = null;
    target.tvYsxy = null;
    target.tvLoginBottomText = null;
    target.other_login_layout = null;
    target.ll_login_bottom = null;

    // Listeners are removed through the saved views rather than the fragment's fields, which are
    // already null here. Removing them drops the anonymous listeners that still reference the
    // fragment.
    rlPhoneLoginClickView.setOnClickListener(null);
    rlPhoneLoginClickView = null;
    rlWxLoginClickView.setOnClickListener(null);
    rlWxLoginClickView = null;
    cbLoginCheckClickView.setOnClickListener(null);
    cbLoginCheckClickView = null;
    tvLoginCheckClickView.setOnClickListener(null);
    tvLoginCheckClickView = null;
    tvYhxyClickView.setOnClickListener(null);
    tvYhxyClickView = null;
    tvYsxyClickView.setOnClickListener(null);
    tvYsxyClickView = null;
    llLoginBottomClickView.setOnClickListener(null);
    llLoginBottomClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
  }
}
