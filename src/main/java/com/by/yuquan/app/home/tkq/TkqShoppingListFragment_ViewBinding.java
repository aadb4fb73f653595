/*
 * Binds views from the source layout into fields of a TkqShoppingListFragment target by resource
 * id, and forwards go-to-top button clicks to target.gotoTop_btn(). unbind() later nulls those
 * same fields and removes that click listener. The constructor does every lookup once, in the
 * order written, and unbind() may be called only once per instance. The target field and
 * gotoTopView are the only state, and unbind() clears both.
 */
package com.by.yuquan.app.home.tkq;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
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

public class TkqShoppingListFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind(). A null value marks the binding as
   * already released.
   */
  private TkqShoppingListFragment target;

  /**
   * Separate handle on the go-to-top view, needed because unbind() clears
   * target.floatingactionbutton and must still reach the view to remove its listener.
   */
  private View gotoTopView;

  /**
   * Must be called on the main thread. Every id below must exist under source with a compatible
   * class, or ButterKnife throws IllegalStateException naming the field.
   */
  @UiThread
  public TkqShoppingListFragment_ViewBinding(final TkqShoppingListFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in sequence, so a failure at any one of them stops the constructor with all the
    // fields before it already filled in.
    target.paixu_layout_2 = Utils.findRequiredViewAsType(source, R.id.paixu_layout_2, "field 'paixu_layout_2'", LinearLayout.class);
    target.tkq_paixu_layout = Utils.findRequiredViewAsType(source, R.id.tkq_paixu_layout, "field 'tkq_paixu_layout'", LinearLayout.class);
    target.search_result_listview = Utils.findRequiredViewAsType(source, R.id.search_result_listview, "field 'search_result_listview'", RecyclerView.class);
    target.youlove_layout = Utils.findRequiredViewAsType(source, R.id.youlove_layout, "field 'youlove_layout'", LinearLayout.class);
    target.nomessage_logo = Utils.findRequiredViewAsType(source, R.id.nomessage_logo, "field 'nomessage_logo'", ImageView.class);
    target.nomessage_txt = Utils.findRequiredViewAsType(source, R.id.nomessage_txt, "field 'nomessage_txt'", TextView.class);
    target.nomessage_layout = Utils.findRequiredViewAsType(source, R.id.nomessage_layout, "field 'nomessage_layout'", LinearLayout.class);
    target.search_result_zh_layout2 = Utils.findRequiredViewAsType(source, R.id.search_result_zh_layout2, "field 'search_result_zh_layout2'", LinearLayout.class);
    target.search_result_yjbl_layout2 = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_layout2, "field 'search_result_yjbl_layout2'", LinearLayout.class);
    target.search_result_time_layout2 = Utils.findRequiredViewAsType(source, R.id.search_result_time_layout2, "field 'search_result_time_layout2'", LinearLayout.class);
    target.search_result_qhj_layout2 = Utils.findRequiredViewAsType(source, R.id.search_result_qhj_layout2, "field 'search_result_qhj_layout2'", LinearLayout.class);
    target.search_result_xl_layout2 = Utils.findRequiredViewAsType(source, R.id.search_result_xl_layout2, "field 'search_result_xl_layout2'", LinearLayout.class);
    target.search_result_shaixuan_layout2 = Utils.findRequiredViewAsType(source, R.id.search_result_shaixuan_layout2, "field 'search_result_shaixuan_layout2'", LinearLayout.class);
    // Fetched untyped so that one View serves both as the cast field and as the listener target
    // kept for unbind().
    view = Utils.findRequiredView(source, R.id.gotoTop_btn, "field 'floatingactionbutton' and method 'gotoTop_btn'");
    target.floatingactionbutton = Utils.castView(view, R.id.gotoTop_btn, "field 'floatingactionbutton'", FloatingActionButton.class);
    gotoTopView = view;
    // The listener is attached before the remaining lookups, so if one of those throws, the button
    // already forwards clicks. Debouncing suppresses clicks until the main thread re-enables them,
    // so a quick double tap reaches gotoTop_btn() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the captured constructor parameter, so the listener itself keeps the
        // target reachable until unbind() detaches it.
        target.gotoTop_btn();
      }
    });
    // The remaining fields use the same required lookup and cast. Their order only affects which
    // fields are already set if a lookup fails.
    target.no_msg_layout = Utils.findRequiredViewAsType(source, R.id.no_msg_layout, "field 'no_msg_layout'", RelativeLayout.class);
    target.search_result_zh_text2 = Utils.findRequiredViewAsType(source, R.id.search_result_zh_text2, "field 'search_result_zh_text2'", TextView.class);
    target.search_result_zh_img2 = Utils.findRequiredViewAsType(source, R.id.search_result_zh_img2, "field 'search_result_zh_img2'", ImageView.class);
    target.yongjin_11 = Utils.findRequiredViewAsType(source, R.id.yongjin_11, "field 'yongjin_11'", ImageView.class);
    target.time_11 = Utils.findRequiredViewAsType(source, R.id.time_11, "field 'time_11'", ImageView.class);
    target.yongjin_22 = Utils.findRequiredViewAsType(source, R.id.yongjin_22, "field 'yongjin_22'", ImageView.class);
    target.time_22 = Utils.findRequiredViewAsType(source, R.id.time_22, "field 'time_22'", ImageView.class);
    target.search_result_yjbl_txt2 = Utils.findRequiredViewAsType(source, R.id.search_result_yjbl_txt2, "field 'search_result_yjbl_txt2'", TextView.class);
    target.search_result_time_txt2 = Utils.findRequiredViewAsType(source, R.id.search_result_time_txt2, "field 'search_result_time_txt2'", TextView.class);
    target.youhuiquan_11 = Utils.findRequiredViewAsType(source, R.id.youhuiquan_11, "field 'youhuiquan_11'", ImageView.class);
    target.youhuiquan_22 = Utils.findRequiredViewAsType(source, R.id.youhuiquan_22, "field 'youhuiquan_22'", ImageView.class);
    target.xiaoliang_11 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_11, "field 'xiaoliang_11'", ImageView.class);
    target.xiaoliang_22 = Utils.findRequiredViewAsType(source, R.id.xiaoliang_22, "field 'xiaoliang_22'", ImageView.class);
    target.search_result_qhj_txt2 = Utils.findRequiredViewAsType(source, R.id.search_result_qhj_txt2, "field 'search_result_qhj_txt2'", TextView.class);
    target.search_result_xl_txt2 = Utils.findRequiredViewAsType(source, R.id.search_result_xl_txt2, "field 'search_result_xl_txt2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TkqShoppingListFragment target = this.target;
    // Checking and clearing target before anything else makes a repeated unbind() throw instead of
    // running a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets each field the constructor assigned, including floatingactionbutton at its place in
    // this sequence.
    target.paixu_layout_2 = null;
    target.tkq_paixu_layout = null;
    target.search_result_listview = null;
    target.youlove_layout = null;
    target.nomessage_logo = null;
    target.nomessage_txt = null;
    target.nomessage_layout = null;
    target.search_result_zh_layout2 = null;
    target.search_result_yjbl_layout2 = null;
    target.search_result_time_layout2 = null;
    target.search_result_qhj_layout2 = null;
    target.search_result_xl_layout2 = null;
    target.search_result_shaixuan_layout2 = null;
    target.floatingactionbutton = null;
    target.no_msg_layout = null;
    target.search_result_zh_text2 = null;
    target.search_result_zh_img2 = null;
    target.yongjin_11 = null;
    target.time_11 = null;
    target.yongjin_22 = null;
    target.time_22 = null;
    target.search_result_yjbl_txt2 = null;
    target.search_result_time_txt2 = null;
    target.youhuiquan_11 = null;
    target.youhuiquan_22 = null;
    target.xiaoliang_11 = null;
    target.xiaoliang_22 = null;
    target.search_result_qhj_txt2 = null;
    target.search_result_xl_txt2 = null;

    // Runs after the fields are cleared and goes through gotoTopView, because
    // target.floatingactionbutton is already null by this point. The binding then drops its last
    // view reference.
    gotoTopView.setOnClickListener(null);
    gotoTopView = null;
  }
}
