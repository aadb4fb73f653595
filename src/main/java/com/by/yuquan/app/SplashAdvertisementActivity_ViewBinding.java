/*
 * Binds the splash activity's GIF background view and skip text view to its fields and sends
 * clicks on both to the activity's single onViewClicked method. Unbinding clears the fields and
 * the listeners. A second unbind call throws.
 */
package com.by.yuquan.app;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.felipecsl.gifimageview.library.GifImageView;

public class SplashAdvertisementActivity_ViewBinding implements Unbinder {

    private SplashAdvertisementActivity target;

    /**
     * The bound views are kept here so that unbind can remove their click listeners after the
     * target reference is cleared.
     */
    private View view7f0802c4;

    private View view7f080786;

    @UiThread
    public SplashAdvertisementActivity_ViewBinding(SplashAdvertisementActivity target) {
        // With no root view given, the window's decor view is used, so the activity's content must
        // already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashAdvertisementActivity_ViewBinding(final SplashAdvertisementActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is not in the layout, so a missing view fails at
        // bind time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
        target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", GifImageView.class);
        view7f0802c4 = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before its posted
        // re-enable runs. Both views share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        view7f080786 = view;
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
        SplashAdvertisementActivity target = this.target;
        // The target is nulled before the views are cleared, so a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBg = null;
        target.tvJump = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        view7f0802c4.setOnClickListener(null);
        view7f0802c4 = null;
        view7f080786.setOnClickListener(null);
        view7f080786 = null;
    }
}
