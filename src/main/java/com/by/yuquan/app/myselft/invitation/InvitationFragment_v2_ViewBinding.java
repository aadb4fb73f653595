/*
 * Connects InvitationFragment_v2's annotated fields to views looked up by ID in the given root
 * view. Clicks on share_url, share_image, down_img and copy_layout go through
 * DebouncingOnClickListener to the fragment's handler methods. unbind undoes this by nulling every
 * field and removing the four listeners. A second call throws IllegalStateException because target
 * is already null.
 */
package com.by.yuquan.app.myselft.invitation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.gallery.views.BannerViewPager;

public class InvitationFragment_v2_ViewBinding implements Unbinder {
  private InvitationFragment_v2 target;

  /**
   * These four fields hold the clickable views so that unbind can remove their listeners after the
   * fragment's fields have been nulled.
   */
  private View view2131232300;

  private View view2131232297;

  private View view2131231105;

  private View view2131231049;

  @UiThread
  public InvitationFragment_v2_ViewBinding(InvitationFragment_v2 target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.invisible_content = Utils.findRequiredViewAsType(source, R.id.invisible_content, "field 'invisible_content'", RelativeLayout.class);
    // Both share buttons call the same shareClick, which tells them apart by view ID.
    view = Utils.findRequiredView(source, R.id.share_url, "field 'share_url' and method 'shareClick'");
    target.share_url = Utils.castView(view, R.id.share_url, "field 'share_url'", Button.class);
    view2131232300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image, "field 'share_image' and method 'shareClick'");
    target.share_image = Utils.castView(view, R.id.share_image, "field 'share_image'", Button.class);
    view2131232297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick(p0);
      }
    });
    target.titlebar_layout = Utils.findRequiredViewAsType(source, R.id.titlebar_layout, "field 'titlebar_layout'", LinearLayout.class);
    target.down_share_layout = Utils.findRequiredViewAsType(source, R.id.down_share_layout, "field 'down_share_layout'", LinearLayout.class);
    // down_img is called without the view argument, since the fragment method takes none.
    view = Utils.findRequiredView(source, R.id.down_img, "field 'down_img' and method 'down_img'");
    target.down_img = Utils.castView(view, R.id.down_img, "field 'down_img'", ImageView.class);
    view2131231105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.down_img();
      }
    });
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.rightTextLayout = Utils.findRequiredViewAsType(source, R.id.right_text_layout, "field 'rightTextLayout'", LinearLayout.class);
    target.group_layout = Utils.findRequiredViewAsType(source, R.id.group_layout, "field 'group_layout'", LinearLayout.class);
    target.invitation_code_layout = Utils.findRequiredViewAsType(source, R.id.invitation_code_layout, "field 'invitation_code_layout'", RelativeLayout.class);
    // Clicks on the copy panel go to copyCodeValue with the clicked view passed in.
    view = Utils.findRequiredView(source, R.id.copy_layout, "field 'copy_layout' and method 'copyCodeValue'");
    target.copy_layout = Utils.castView(view, R.id.copy_layout, "field 'copy_layout'", LinearLayout.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyCodeValue(p0);
      }
    });
    target.invitation_code_txt = Utils.findRequiredViewAsType(source, R.id.invitation_code_txt, "field 'invitation_code_txt'", TextView.class);
    target.tishi_content = Utils.findRequiredViewAsType(source, R.id.tishi_content, "field 'tishi_content'", WebView.class);
    target.invita_step_layout = Utils.findRequiredViewAsType(source, R.id.invita_step_layout, "field 'invita_step_layout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationFragment_v2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the work below, so any repeated call reaches the guard above.
    this.target = null;

    target.banner = null;
    target.invisible_content = null;
    target.share_url = null;
    target.share_image = null;
    target.titlebar_layout = null;
    target.down_share_layout = null;
    target.down_img = null;
    target.rightText = null;
    target.rightTextLayout = null;
    target.group_layout = null;
    target.invitation_code_layout = null;
    target.copy_layout = null;
    target.invitation_code_txt = null;
    target.tishi_content = null;
    target.invita_step_layout = null;

    // Removing the listeners drops the anonymous listeners that hold a reference to the fragment
    // through target.
    view2131232300.setOnClickListener(null);
    view2131232300 = null;
    view2131232297.setOnClickListener(null);
    view2131232297 = null;
    view2131231105.setOnClickListener(null);
    view2131231105 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
  }
}
