/*
 * Binds ProfitMainActivity's layout views to that activity's fields and forwards their clicks to
 * its handlers, then releases those bindings on unbind. The two-argument constructor looks up each
 * ID under the source view, assigns typed views to the target, and gives clickable views a
 * debouncing listener that calls into the target. Every view that gets a listener is also held in
 * this class, so unbind can detach it later. unbind nulls the target's fields and listeners on the
 * first call and throws IllegalStateException on any later call.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class ProfitMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; unbind uses its nullness to tell a first
     * call from a repeated one.
     */
    private ProfitMainActivity target;

    /**
     * These twelve fields keep each view that received a click listener, including views with no
     * target field, because unbind must detach every listener it set.
     */
    private View view7f09116b;
    private View view7f0906de;
    private View view7f090666;
    private View view7f09065e;
    private View view7f0910e2;
    private View view7f0905f4;
    private View view7f0905f5;
    private View view7f0905f6;
    private View view7f0905f9;
    private View view7f0905fc;
    private View view7f0910d3;
    private View view7f0910d4;

    /**
     * Uses the activity's decor view as the lookup root, which works only after the content view
     * has been set; before that, the first required lookup throws.
     */
    @UiThread
    public ProfitMainActivity_ViewBinding(ProfitMainActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each lookup below throws IllegalStateException if its ID is missing under source, and the
     * error message carries the field or method description. A layout that lacks any ID therefore
     * fails during binding, not later with a null field.
     */
    @UiThread
    public ProfitMainActivity_ViewBinding(final ProfitMainActivity target, View source) {
        this.target = target;
        View rightTextLayoutView = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onMingxiBtnClick'");
        // The view found above is type-checked as a LinearLayout for the field and also used as
        // the click target, so it is looked up once but serves both purposes.
        target.right_text_layout = Utils.castView(rightTextLayoutView, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
        this.view7f09116b = rightTextLayoutView;
        // The debouncing listener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one, so a rapid double tap runs onMingxiBtnClick
        // once. The anonymous class holds target until unbind removes it.
        rightTextLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMingxiBtnClick();
            }
        });
        // findRequiredViewAsType performs the lookup and the cast in one step; these views only
        // fill target fields and get no listener.
        target.right_text = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'right_text'", TextView.class);
        target.credit3 = Utils.findRequiredViewAsType(source, R.id.credit3, "field 'credit3'", TextView.class);
        target.sum_price = Utils.findRequiredViewAsType(source, R.id.sum_price, "field 'sum_price'", TextView.class);
        target.withdraw = Utils.findRequiredViewAsType(source, R.id.withdraw, "field 'withdraw'", TextView.class);
        target.unliquidated = Utils.findRequiredViewAsType(source, R.id.unliquidated, "field 'unliquidated'", TextView.class);
        target.tb_sum_price = Utils.findRequiredViewAsType(source, R.id.tb_sum_price, "field 'tb_sum_price'", TextView.class);
        target.jd_sum_price = Utils.findRequiredViewAsType(source, R.id.jd_sum_price, "field 'jd_sum_price'", TextView.class);
        target.pdd_sum_price = Utils.findRequiredViewAsType(source, R.id.pdd_sum_price, "field 'pdd_sum_price'", TextView.class);
        target.last_month_Settlement = Utils.findRequiredViewAsType(source, R.id.last_month_Settlement, "field 'last_month_Settlement'", TextView.class);
        target.thismonth_settlement = Utils.findRequiredViewAsType(source, R.id.thismonth_settlement, "field 'thismonth_settlement'", TextView.class);
        target.last_month_payment = Utils.findRequiredViewAsType(source, R.id.last_month_payment, "field 'last_month_payment'", TextView.class);
        target.today_payment = Utils.findRequiredViewAsType(source, R.id.today_payment, "field 'today_payment'", TextView.class);
        target.today_payment_share = Utils.findRequiredViewAsType(source, R.id.today_payment_share, "field 'today_payment_share'", TextView.class);
        target.yesterday_payment = Utils.findRequiredViewAsType(source, R.id.yesterday_payment, "field 'yesterday_payment'", TextView.class);
        target.yesterday_share = Utils.findRequiredViewAsType(source, R.id.yesterday_share, "field 'yesterday_share'", TextView.class);
        target.tb_checked = Utils.findRequiredViewAsType(source, R.id.tb_checked, "field 'tb_checked'", LinearLayout.class);
        target.jd_checked = Utils.findRequiredViewAsType(source, R.id.jd_checked, "field 'jd_checked'", LinearLayout.class);
        target.pdd_checked = Utils.findRequiredViewAsType(source, R.id.pdd_checked, "field 'pdd_checked'", LinearLayout.class);
        // tixianBtn is bound for its click alone, so the target has no field for it and only this
        // class keeps the view.
        View tixianBtnView = Utils.findRequiredView(source, R.id.tixianBtn, "method 'onTixianClick'");
        this.view7f0906de = tixianBtnView;
        tixianBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTixianClick();
            }
        });
        // tb_layout, jd_layout and pdd_layout route into the same onTbJdPddClick, which receives
        // the clicked view and must use it to tell which layout fired.
        View tbLayoutView = Utils.findRequiredView(source, R.id.tb_layout, "method 'onTbJdPddClick'");
        this.view7f090666 = tbLayoutView;
        tbLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTbJdPddClick(view);
            }
        });
        View jdLayoutView = Utils.findRequiredView(source, R.id.jd_layout, "method 'onTbJdPddClick'");
        this.view7f09065e = jdLayoutView;
        jdLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTbJdPddClick(view);
            }
        });
        View pddLayoutView = Utils.findRequiredView(source, R.id.pdd_layout, "method 'onTbJdPddClick'");
        view7f0910e2 = pddLayoutView;
        pddLayoutView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onTbJdPddClick(view);
            }
        });
        // remind1 through remind7 all call onRemindClick with the clicked view, so that handler
        // must identify the source from its argument.
        View remind1View = Utils.findRequiredView(source, R.id.remind1, "method 'onRemindClick'");
        view7f0905f4 = remind1View;
        remind1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRemindClick(view);
            }
        });
        View remind2View = Utils.findRequiredView(source, R.id.remind2, "method 'onRemindClick'");
        view7f0905f5 = remind2View;
        remind2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRemindClick(view);
            }
        });
        View remind3View = Utils.findRequiredView(source, R.id.remind3, "method 'onRemindClick'");
        view7f0905f6 = remind3View;
        remind3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRemindClick(view);
            }
        });
        View remind4View = Utils.findRequiredView(source, R.id.remind4, "method 'onRemindClick'");
        view7f0905f9 = remind4View;
        remind4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRemindClick(view);
            }
        });
        View remind5View = Utils.findRequiredView(source, R.id.remind5, "method 'onRemindClick'");
        view7f0905fc = remind5View;
        remind5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRemindClick(view);
            }
        });
        View remind6View = Utils.findRequiredView(source, R.id.remind6, "method 'onRemindClick'");
        view7f0910d3 = remind6View;
        remind6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRemindClick(view);
            }
        });
        View remind7View = Utils.findRequiredView(source, R.id.remind7, "method 'onRemindClick'");
        view7f0910d4 = remind7View;
        remind7View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRemindClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitMainActivity target = this.target;
        // Only the first call passes this check; once target is null, control falls to the throw
        // at the end.
        if (target != null) {
            // target is nulled before the fields are cleared, so a repeated call is rejected even
            // if this call is interrupted partway.
            this.target = null;
            // Clearing these fields stops the activity from keeping references to views after
            // unbind.
            target.right_text_layout = null;
            target.right_text = null;
            target.credit3 = null;
            target.sum_price = null;
            target.withdraw = null;
            target.unliquidated = null;
            target.tb_sum_price = null;
            target.jd_sum_price = null;
            target.pdd_sum_price = null;
            target.last_month_Settlement = null;
            target.thismonth_settlement = null;
            target.last_month_payment = null;
            target.today_payment = null;
            target.today_payment_share = null;
            target.yesterday_payment = null;
            target.yesterday_share = null;
            target.tb_checked = null;
            target.jd_checked = null;
            target.pdd_checked = null;
            // Each listener is removed before its view reference is dropped, because the listener
            // captures target and would otherwise keep the activity reachable from the view.
            this.view7f09116b.setOnClickListener(null);
            this.view7f09116b = null;
            this.view7f0906de.setOnClickListener(null);
            this.view7f0906de = null;
            this.view7f090666.setOnClickListener(null);
            this.view7f090666 = null;
            this.view7f09065e.setOnClickListener(null);
            this.view7f09065e = null;
            this.view7f0910e2.setOnClickListener(null);
            this.view7f0910e2 = null;
            this.view7f0905f4.setOnClickListener(null);
            this.view7f0905f4 = null;
            this.view7f0905f5.setOnClickListener(null);
            this.view7f0905f5 = null;
            this.view7f0905f6.setOnClickListener(null);
            this.view7f0905f6 = null;
            this.view7f0905f9.setOnClickListener(null);
            this.view7f0905f9 = null;
            this.view7f0905fc.setOnClickListener(null);
            this.view7f0905fc = null;
            this.view7f0910d3.setOnClickListener(null);
            this.view7f0910d3 = null;
            this.view7f0910d4.setOnClickListener(null);
            this.view7f0910d4 = null;
            return;
        }
        // Reached only on a repeated call, when the bindings were already released.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
