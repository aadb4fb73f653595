/*
 * Binds a MyselftFragment1's layout views to its fields and connects two clickable rows to its
 * click handler, all from one inflated root view. The constructor resolves every view once, on the
 * UI thread, and keeps the two clickable views so unbind can later detach their listeners. Calling
 * unbind releases the fields and listeners, and it may run only once per binding.
 */
package com.by.yuquan.app.myselft;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class MyselftFragment1_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind runs; null here marks the binding as already cleared.
     */
    private MyselftFragment1 target;

    /**
     * Kept only so unbind can remove the listener that was set on this view.
     */
    private View settingView;
    private View messageView;

    @UiThread
    public MyselftFragment1_ViewBinding(final MyselftFragment1 target, View source) {
        this.target = target;

        // Each lookup throws at once if the id is missing from source or has another view type,
        // and the quoted text names the field in that error.
        target.nsvScrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'nsvScrollview'", NestedScrollView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", LinearLayout.class);
        target.ivImgBg = Utils.findRequiredViewAsType(source, R.id.iv_img_bg, "field 'ivImgBg'", ImageView.class);
        target.ivHaveMessage = Utils.findRequiredViewAsType(source, R.id.iv_have_message, "field 'ivHaveMessage'", ImageView.class);
        target.titlebar_def_13_bg = Utils.findRequiredViewAsType(source, R.id.titlebar_def_13_bg, "field 'titlebar_def_13_bg'", ImageView.class);
        View view;
        // Both clickable rows forward the clicked view to the same onViewClicked handler, which
        // can tell them apart only by that view argument.
        view = Utils.findRequiredView(source, R.id.ll_myselft_setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_myselft_message, "method 'onViewClicked'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyselftFragment1 target = this.target;
        // A second unbind reaches this check and throws, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nsvScrollview = null;
        target.group = null;
        target.ivImgBg = null;
        target.ivHaveMessage = null;
        target.titlebar_def_13_bg = null;

        // Dropping the listener stops a click arriving after unbind from calling back into the
        // fragment.
        settingView.setOnClickListener(null);
        settingView = null;
        messageView.setOnClickListener(null);
        messageView = null;

    }
}
