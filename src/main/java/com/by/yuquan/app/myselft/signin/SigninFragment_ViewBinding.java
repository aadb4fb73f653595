/*
 * Wires SigninFragment to its layout in the usual ButterKnife way. The constructor looks up each
 * required view by id in source and assigns it to the fragment's field. It also attaches
 * DebouncingOnClickListener to three views that forward taps to guizeOnClick, onQiandaoClick and
 * back. Those three views are kept in fields so that unbind, which may run once, can null the
 * fragment's fields and detach the listeners.
 */
package com.by.yuquan.app.myselft.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.NoSrollListView;

public class SigninFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already released.
   */
  private SigninFragment target;

  /**
   * The three clicked views are kept only so that unbind can remove their listeners.
   */
  private View view2131231950;

  private View view2131232027;

  private View view2131232471;

  @UiThread
  public SigninFragment_ViewBinding(final SigninFragment target, View source) {
    this.target = target;

    View view;
    // Used both as a field and as a click target, so it is looked up once, cast for the field and
    // reused for the listener; a missing id fails with the given description.
    view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'guizeOnClick'");
    target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
    view2131232027 = view;
    // Debounced, so repeated taps in quick succession reach guizeOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.guizeOnClick();
      }
    });
    target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
    target.titlebar_layout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebar_layout'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.eventday_list = Utils.findRequiredViewAsType(source, R.id.eventday_list, "field 'eventday_list'", NoSrollListView.class);
    target.newwork_list = Utils.findRequiredViewAsType(source, R.id.newwork_list, "field 'newwork_list'", NoSrollListView.class);
    target.jifen_number = Utils.findRequiredViewAsType(source, R.id.jifen_number, "field 'jifen_number'", TextView.class);
    target.jiandao_info = Utils.findRequiredViewAsType(source, R.id.jiandao_info, "field 'jiandao_info'", TextView.class);
    target.tv_wd_text = Utils.findRequiredViewAsType(source, R.id.tv_wd_text, "field 'tv_wd_text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiandao_btn, "field 'qiandao_btn' and method 'onQiandaoClick'");
    target.qiandao_btn = Utils.castView(view, R.id.qiandao_btn, "field 'qiandao_btn'", Button.class);
    view2131231950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQiandaoClick();
      }
    });
    target.titlebar_back_icon = Utils.findRequiredViewAsType(source, R.id.titlebar_back_icon, "field 'titlebar_back_icon'", ImageView.class);
    target.titleBar_title = Utils.findRequiredViewAsType(source, R.id.titleBar_title, "field 'titleBar_title'", TextView.class);
    // titleBar_back is only a click target and has no field in the fragment.
    view = Utils.findRequiredView(source, R.id.titleBar_back, "method 'back'");
    view2131232471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SigninFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.right_text_layout = null;
    target.right_text = null;
    target.titlebar_layout = null;
    target.scrollview = null;
    target.eventday_list = null;
    target.newwork_list = null;
    target.jifen_number = null;
    target.jiandao_info = null;
    target.tv_wd_text = null;
    target.qiandao_btn = null;
    target.titlebar_back_icon = null;
    target.titleBar_title = null;

    // Detaching the listeners drops the views' references to the fragment through the anonymous
    // click handlers.
    view2131232027.setOnClickListener(null);
    view2131232027 = null;
    view2131231950.setOnClickListener(null);
    view2131231950 = null;
    view2131232471.setOnClickListener(null);
    view2131232471 = null;
  }
}
