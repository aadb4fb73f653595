/*
 * Binds FullImageActivity to its views. The PhotoView is stored in the activity's photoview field,
 * and the down_img view gets a debounced listener that calls down_img(). unbind() reverses both
 * and may be called only once; a second call throws.
 */
package com.by.yuquan.app.material;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bm.library.PhotoView;
import com.by.yuquan.app.R;

public class FullImageActivity_ViewBinding implements Unbinder {
  private FullImageActivity target;

  private View downImgClickView;

  @UiThread
  public FullImageActivity_ViewBinding(FullImageActivity target) {
    // The one-argument form searches the window's decor view, so it works only after
    // setContentView has inflated the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullImageActivity_ViewBinding(final FullImageActivity target, View source) {
    this.target = target;

    View view;
    target.photoview = Utils.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
    // down_img is bound only for its click, so its view is kept in downImgClickView for unbind()
    // to clear.
    view = Utils.findRequiredView(source, R.id.down_img, "method 'down_img'");
    downImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.down_img();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FullImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoview = null;

    downImgClickView.setOnClickListener(null);
    downImgClickView = null;
  }
}
