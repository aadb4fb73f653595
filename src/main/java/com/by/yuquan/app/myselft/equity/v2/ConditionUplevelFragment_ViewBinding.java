/*
 * Connects ConditionUplevelFragment's title, list and root-layout fields to views found in a given
 * root, and routes clicks on the explanation area to showUpTipsDialog. The lookups throw if a
 * required id is missing or has the wrong type. unbind nulls the fields and removes the listener,
 * and it may be called only once.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ConditionUplevelFragment_ViewBinding implements Unbinder {
  private ConditionUplevelFragment target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View view2131232849;

  @UiThread
  public ConditionUplevelFragment_ViewBinding(final ConditionUplevelFragment target, View source) {
    this.target = target;

    View view;
    target.confition_title = Utils.findRequiredViewAsType(source, R.id.confition_title, "field 'confition_title'", TextView.class);
    target.confition_listview = Utils.findRequiredViewAsType(source, R.id.confition_listview, "field 'confition_listview'", RecyclerView.class);
    target.confition_root_layout = Utils.findRequiredViewAsType(source, R.id.confition_root_layout, "field 'confition_root_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.uplevel_explain_layout, "method 'showUpTipsDialog'");
    view2131232849 = view;
    // ButterKnife's debouncing listener ignores a click that follows another one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUpTipsDialog(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionUplevelFragment target = this.target;
    // A second unbind throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confition_title = null;
    target.confition_listview = null;
    target.confition_root_layout = null;

    // Removing the listener stops it from holding the fragment once the bindings are cleared.
    view2131232849.setOnClickListener(null);
    view2131232849 = null;
  }
}
