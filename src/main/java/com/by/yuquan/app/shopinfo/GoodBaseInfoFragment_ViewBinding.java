/*
 * Butter Knife binder for GoodBaseInfoFragment. The constructor finds each view by id in source,
 * casts it and stores it in the fragment's field, then gives two views debounced click listeners
 * that call fragment methods. unbind undoes this exactly once: it nulls every field it set and
 * detaches both listeners, so the fragment no longer holds the view tree. A second unbind throws.
 */
package com.by.yuquan.app.shopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

/**
 * Binds the goods base-info block and routes the coupon tap to startApp and the upgrade link to
 * shegnjiyunyingshang.
 */
public class GoodBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses that to detect a second call.
   */
  private GoodBaseInfoFragment target;

  /**
   * The clickable view is kept here as a plain View so unbind can remove its listener even after
   * the fragment's own field is nulled.
   */
  private View shegnjiyunyingshangView;

  /**
   * Same role for the coupon layout and its listener.
   */
  private View ongetyhqlayoutView;

  /**
   * Every lookup below is required. A missing id or a view of the wrong class fails at once with
   * an exception naming the field, rather than leaving a null field to fail later.
   */
  @UiThread
  public GoodBaseInfoFragment_ViewBinding(final GoodBaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description only feeds the error message, so it must name the field it belongs to
    // for failures to point at the right view.
    target.goodName = Utils.findRequiredViewAsType(source, R.id.goodName, "field 'goodName'", TextView.class);
    target.quanhou_tishi_txt = Utils.findRequiredViewAsType(source, R.id.quanhou_tishi_txt, "field 'quanhou_tishi_txt'", TextView.class);
    target.shopinfo_jiage_x = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x, "field 'shopinfo_jiage_x'", TextView.class);
    target.shopinfo_jiage_y = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_y, "field 'shopinfo_jiage_y'", TextView.class);
    target.shopinfo_yhq_num_1 = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num_1, "field 'shopinfo_yhq_num_1'", TextView.class);
    target.coupon_at_time_1 = Utils.findRequiredViewAsType(source, R.id.coupon_at_time_1, "field 'coupon_at_time_1'", TextView.class);
    target.shopinfo_yhq_num = Utils.findRequiredViewAsType(source, R.id.shopinfo_yhq_num, "field 'shopinfo_yhq_num'", TextView.class);
    target.coupon_at_time = Utils.findRequiredViewAsType(source, R.id.coupon_at_time, "field 'coupon_at_time'", TextView.class);
    target.youhuaquan_layout_1 = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout_1, "field 'youhuaquan_layout_1'", LinearLayout.class);
    // This id holds a RelativeLayout, while shopinfo_jiage_x_layout further down is a
    // LinearLayout; the class given here must match the layout XML or the binding fails.
    target.shopinfo_jiage_x_layout_layout = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x_layout_layout, "field 'shopinfo_jiage_x_layout_layout'", RelativeLayout.class);
    target.youhuaquan_layout = Utils.findRequiredViewAsType(source, R.id.youhuaquan_layout, "field 'youhuaquan_layout'", LinearLayout.class);
    target.goods_name_layout = Utils.findRequiredViewAsType(source, R.id.goods_name_layout, "field 'goods_name_layout'", LinearLayout.class);
    target.volume = Utils.findRequiredViewAsType(source, R.id.volume, "field 'volume'", TextView.class);
    target.sale_num_txt = Utils.findRequiredViewAsType(source, R.id.sale_num_txt, "field 'sale_num_txt'", TextView.class);
    target.sale_num_layout = Utils.findRequiredViewAsType(source, R.id.sale_num_layout, "field 'sale_num_layout'", LinearLayout.class);
    target.noquna_txt = Utils.findRequiredViewAsType(source, R.id.noquna_txt, "field 'noquna_txt'", TextView.class);
    target.zhekou_txt = Utils.findRequiredViewAsType(source, R.id.zhekou_txt, "field 'zhekou_txt'", TextView.class);
    target.weiph_quan_layout = Utils.findRequiredViewAsType(source, R.id.weiph_quan_layout, "field 'weiph_quan_layout'", LinearLayout.class);
    target.yugushouyi_layout = Utils.findRequiredViewAsType(source, R.id.yugushouyi_layout, "field 'yugushouyi_layout'", RelativeLayout.class);
    target.yujishouyi = Utils.findRequiredViewAsType(source, R.id.yujishouyi, "field 'yujishouyi'", TextView.class);
    target.description_title_txt = Utils.findRequiredViewAsType(source, R.id.description_title_txt, "field 'description_title_txt'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.copy_bu = Utils.findRequiredViewAsType(source, R.id.copy_bu, "field 'copy_bu'", TextView.class);
    target.yujishouyi_gone = Utils.findRequiredViewAsType(source, R.id.yujishouyi_gone, "field 'yujishouyi_gone'", TextView.class);
    target.pinlun_layout = Utils.findRequiredViewAsType(source, R.id.pinlun_layout, "field 'pinlun_layout'", RelativeLayout.class);
    target.shopinfo_jiage_x_layout = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x_layout, "field 'shopinfo_jiage_x_layout'", LinearLayout.class);
    target.shengjizhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan, "field 'shengjizhuan'", TextView.class);
    target.shengjizhuan_zhuan = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_zhuan, "field 'shengjizhuan_zhuan'", TextView.class);
    target.rl_shengji = Utils.findRequiredViewAsType(source, R.id.rl_shengji, "field 'rl_shengji'", RelativeLayout.class);
    target.noquna_txt_1 = Utils.findRequiredViewAsType(source, R.id.noquna_txt_1, "field 'noquna_txt_1'", TextView.class);
    target.shengjizhuan_icon_img = Utils.findRequiredViewAsType(source, R.id.shengjizhuan_icon_img, "field 'shengjizhuan_icon_img'", ImageView.class);
    target.yugushouyi_layout_new = Utils.findRequiredViewAsType(source, R.id.yugushouyi_layout_new, "field 'yugushouyi_layout_new'", LinearLayout.class);
    target.pingtai_fan = Utils.findRequiredViewAsType(source, R.id.pingtai_fan, "field 'pingtai_fan'", TextView.class);
    target.buy_fan = Utils.findRequiredViewAsType(source, R.id.buy_fan, "field 'buy_fan'", TextView.class);
    target.left_row_layout = Utils.findRequiredViewAsType(source, R.id.left_row_layout, "field 'left_row_layout'", LinearLayout.class);
    target.yujishouyi_layout_bg = Utils.findRequiredViewAsType(source, R.id.yujishouyi_layout_bg, "field 'yujishouyi_layout_bg'", LinearLayout.class);
    target.righ_row_shengji = Utils.findRequiredViewAsType(source, R.id.righ_row_shengji, "field 'righ_row_shengji'", ImageView.class);
    target.shopinfo_jiage_x_yang = Utils.findRequiredViewAsType(source, R.id.shopinfo_jiage_x_yang, "field 'shopinfo_jiage_x_yang'", TextView.class);
    target.good_from_logo = Utils.findRequiredViewAsType(source, R.id.good_from_logo, "field 'good_from_logo'", ImageView.class);
    // Looked up as a plain View first because the same object fills the cast field and receives
    // the click listener; the message names both the field and the method.
    view = Utils.findRequiredView(source, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang' and method 'shegnjiyunyingshang'");
    target.shegnjiyunyingshang = Utils.castView(view, R.id.shegnjiyunyingshang, "field 'shegnjiyunyingshang'", TextView.class);
    shegnjiyunyingshangView = view;
    // DebouncingOnClickListener drops further taps until the main thread has run a reset it posts
    // after each accepted tap, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor argument, not this.target, so the tap would still
        // reach the fragment after unbind if the listener were left in place; unbind removes it.
        target.shegnjiyunyingshang();
      }
    });
    // Same pattern as above: one View both fills the LinearLayout field and receives the tap that
    // calls startApp.
    view = Utils.findRequiredView(source, R.id.onGetYhqLayout, "field 'ongetyhqlayout' and method 'startApp'");
    target.ongetyhqlayout = Utils.castView(view, R.id.onGetYhqLayout, "field 'ongetyhqlayout'", LinearLayout.class);
    ongetyhqlayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startApp();
      }
    });
  }

  /**
   * A subclass overriding unbind must call this version so the fields and listeners are still
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodBaseInfoFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above catches any later call.
    this.target = null;

    // Nulling each field lets the destroyed view tree be collected even while the fragment object
    // lives on.
    target.goodName = null;
    target.quanhou_tishi_txt = null;
    target.shopinfo_jiage_x = null;
    target.shopinfo_jiage_y = null;
    target.shopinfo_yhq_num_1 = null;
    target.coupon_at_time_1 = null;
    target.shopinfo_yhq_num = null;
    target.coupon_at_time = null;
    target.youhuaquan_layout_1 = null;
    target.shopinfo_jiage_x_layout_layout = null;
    target.youhuaquan_layout = null;
    target.goods_name_layout = null;
    target.volume = null;
    target.sale_num_txt = null;
    target.sale_num_layout = null;
    target.noquna_txt = null;
    target.zhekou_txt = null;
    target.weiph_quan_layout = null;
    target.yugushouyi_layout = null;
    target.yujishouyi = null;
    target.description_title_txt = null;
    target.description = null;
    target.copy_bu = null;
    target.yujishouyi_gone = null;
    target.pinlun_layout = null;
    target.shopinfo_jiage_x_layout = null;
    target.shengjizhuan = null;
    target.shengjizhuan_zhuan = null;
    target.rl_shengji = null;
    target.noquna_txt_1 = null;
    target.shengjizhuan_icon_img = null;
    target.yugushouyi_layout_new = null;
    target.pingtai_fan = null;
    target.buy_fan = null;
    target.left_row_layout = null;
    target.yujishouyi_layout_bg = null;
    target.righ_row_shengji = null;
    target.shopinfo_jiage_x_yang = null;
    target.good_from_logo = null;
    target.shegnjiyunyingshang = null;
    target.ongetyhqlayout = null;

    // Detaching the listeners breaks the link from the views back to the fragment that the
    // anonymous listeners hold.
    shegnjiyunyingshangView.setOnClickListener(null);
    shegnjiyunyingshangView = null;
    ongetyhqlayoutView.setOnClickListener(null);
    ongetyhqlayoutView = null;
  }
}
