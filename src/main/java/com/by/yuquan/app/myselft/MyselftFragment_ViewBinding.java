/*
 * Binds a MyselftFragment's profile and earnings views to its fields and connects five clickable
 * views to its handlers. The constructor resolves each view from the inflated root with lookups
 * that fail fast when an id is missing or has the wrong type. It keeps the clicked views, and
 * unbind later uses them to clear the listeners. Unbind nulls the fragment's view fields so they
 * no longer reference the layout, and a second unbind call throws.
 */
package com.by.yuquan.app.myselft;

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

public class MyselftFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards means the bindings are gone.
     */
    private MyselftFragment target;

    /**
     * These five views are kept only so unbind can detach their click listeners.
     */
    private View userLogoView;
    private View loginLayoutView;
    private View settingView;
    private View lookDetailsView;
    private View fuzhiView;

    @UiThread
    public MyselftFragment_ViewBinding(final MyselftFragment target, View source) {
        this.target = target;

        View view;
        // The avatar is both a field and a click target, so it is looked up once as a plain View
        // and then cast, rather than searched for twice.
        view = Utils.findRequiredView(source, R.id.user_logo, "field 'user_logo' and method 'onLoginClick'");
        target.user_logo = Utils.castView(view, R.id.user_logo, "field 'user_logo'", ImageView.class);
        userLogoView = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClick(v);
            }
        });
        target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
        target.user_yqm = Utils.findRequiredViewAsType(source, R.id.user_yqm, "field 'user_yqm'", TextView.class);
        target.benyuyugu = Utils.findRequiredViewAsType(source, R.id.benyuyugu, "field 'benyuyugu'", TextView.class);
        target.shangyueyugu = Utils.findRequiredViewAsType(source, R.id.shangyueyugu, "field 'shangyueyugu'", TextView.class);
        target.shangyuejiesuan = Utils.findRequiredViewAsType(source, R.id.shangyuejiesuan, "field 'shangyuejiesuan'", TextView.class);
        target.jinriyugu = Utils.findRequiredViewAsType(source, R.id.jinriyugu, "field 'jinriyugu'", TextView.class);
        target.user_level = Utils.findRequiredViewAsType(source, R.id.user_level, "field 'user_level'", TextView.class);
        // The layout id grounp is assigned to the field group, and the quoted text names the field
        // so a lookup failure points at it.
        target.group = Utils.findRequiredViewAsType(source, R.id.grounp, "field 'group'", LinearLayout.class);
        target.lv_layout = Utils.findRequiredViewAsType(source, R.id.lv_layout, "field 'lv_layout'", LinearLayout.class);
        target.yqm_layout = Utils.findRequiredViewAsType(source, R.id.yqm_layout, "field 'yqm_layout'", RelativeLayout.class);
        // The login row calls the same onLoginClick as the avatar, so either view leads to the one
        // login path.
        view = Utils.findRequiredView(source, R.id.login_layout, "method 'onLoginClick'");
        loginLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClick(v);
            }
        });
        // These handlers take no arguments, so the clicked view is not forwarded here, unlike
        // onLoginClick.
        view = Utils.findRequiredView(source, R.id.myselft_setting, "method 'settingClick'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.settingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.lookDetails, "method 'onProfotClick'");
        lookDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onProfotClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.fuzhi, "method 'onFuzhiClick'");
        fuzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFuzhiClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyselftFragment target = this.target;
        // Throwing here marks a repeated unbind as an error, rather than letting it pass quietly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled so the fragment no longer holds the layout's views after
        // unbind.
        target.user_logo = null;
        target.userName = null;
        target.user_yqm = null;
        target.benyuyugu = null;
        target.shangyueyugu = null;
        target.shangyuejiesuan = null;
        target.jinriyugu = null;
        target.user_level = null;
        target.group = null;
        target.lv_layout = null;
        target.yqm_layout = null;

        // Each listener is removed before its view reference is dropped, so a late click cannot
        // call back into the fragment.
        userLogoView.setOnClickListener(null);
        userLogoView = null;
        loginLayoutView.setOnClickListener(null);
        loginLayoutView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        lookDetailsView.setOnClickListener(null);
        lookDetailsView = null;
        fuzhiView.setOnClickListener(null);
        fuzhiView = null;

    }
}
