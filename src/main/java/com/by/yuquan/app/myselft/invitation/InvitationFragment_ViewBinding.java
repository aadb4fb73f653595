/*
 * Connects InvitationFragment to its inflated layout. The constructor looks up each required view
 * by id, assigns it to the fragment's field, and attaches debounced click listeners that call
 * down_img and shareClick. unbind reverses this by nulling the fields and detaching the listeners,
 * and it can run only once per binding.
 */
package com.by.yuquan.app.myselft.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.gallery.views.AutoHeightBannerViewPager;

//界面和fragment的绑定对象 便于使用
public class InvitationFragment_ViewBinding implements Unbinder {
  private InvitationFragment target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewDownImg;

  private View viewShareUrl;

  private View viewShareImage;

  @UiThread
  public InvitationFragment_ViewBinding(InvitationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the layout lacks the id or the view has another type, so a
    // missing view fails at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", AutoHeightBannerViewPager.class);
    target.tishi_content = Utils.findRequiredViewAsType(source, R.id.tishi_content, "field 'tishi_content'", WebView.class);
    target.invisible_content = Utils.findRequiredViewAsType(source, R.id.invisible_content, "field 'invisible_content'", RelativeLayout.class);
    target.bottom_layout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottom_layout'", LinearLayout.class);
    target.titlebar_layout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebar_layout'", LinearLayout.class);
    target.down_share_layout = Utils.findRequiredViewAsType(source, R.id.down_share_layout, "field 'down_share_layout'", LinearLayout.class);
    // down_img is both a field and a click target, so it is found once, cast for the field, and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.down_img, "field 'down_img' and method 'down_img'");
    target.down_img = Utils.castView(view, R.id.down_img, "field 'down_img'", ImageView.class);
    viewDownImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.down_img();
      }
    });
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
    // share_url and share_image call the same shareClick, which branches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.share_url, "method 'shareClick'");
    viewShareUrl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image, "method 'shareClick'");
    viewShareImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shareClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFragment target = this.target;
    // A second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tishi_content = null;
    target.invisible_content = null;
    target.bottom_layout = null;
    target.titlebar_layout = null;
    target.down_share_layout = null;
    target.down_img = null;
    target.rightText = null;
    target.rightTextLayout = null;

    // Listeners are removed, so clicks after unbinding no longer reach the fragment.
    viewDownImg.setOnClickListener(null);
    viewDownImg = null;
    viewShareUrl.setOnClickListener(null);
    viewShareUrl = null;
    viewShareImage.setOnClickListener(null);
    viewShareImage = null;
  }
}
