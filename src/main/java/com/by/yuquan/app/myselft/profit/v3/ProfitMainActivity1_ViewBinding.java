/*
 * Connects the views of ProfitMainActivity1's layout to that activity's fields and sends their
 * clicks to its handler methods, then reverses all of it when unbind is called. The constructor
 * finds each view by resource ID under a source view and stores the typed result on the target.
 * For clickable views it also installs a debouncing listener that calls back into the target, and
 * it keeps those views in this object's own fields. Construction must come first, and unbind may
 * follow at most once: it nulls the target's fields, removes every listener it installed, and
 * throws if called a second time.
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

public class ProfitMainActivity1_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here marks the bindings as
     * already released, which is the condition unbind checks.
     */
    private ProfitMainActivity1 target;

    /**
     * Each of these twelve fields keeps one view that was given a click listener, including views
     * the target has no field for. unbind needs these references to remove the listeners later.
     */
    private View view7f090f22;
    private View view7f090935;
    private View view7f0908fc;
    private View view7f0908f4;
    private View view7f090f4c;
    private View view7f0905a9;
    private View view7f0905ab;
    private View view7f0905ac;
    private View view7f0905ad;
    private View view7f0905af;
    private View view7f090f3c;
    private View view7f090f3d;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise every required lookup below fails.
     */
    @UiThread
    public ProfitMainActivity1_ViewBinding(ProfitMainActivity1 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Utils.findRequiredView throws IllegalStateException when an ID is absent under source, and
     * the description string names the affected field or method in that error. A layout that lacks
     * any of these IDs therefore fails here, not later with a null field.
     */
    @UiThread
    public ProfitMainActivity1_ViewBinding(final ProfitMainActivity1 target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.right_text_layout, "field 'right_text_layout' and method 'onMingxiBtnClick'");
        // castView checks that the same view is a LinearLayout and throws if the layout uses
        // another type. This one view is both a target field and a click target.
        target.right_text_layout = Utils.castView(view, R.id.right_text_layout, "field 'right_text_layout'", LinearLayout.class);
        view7f090f22 = view;
        // DebouncingOnClickListener drops further debounced clicks until the main thread runs a
        // re-enable step posted by the first click, so a fast double tap calls the handler once.
        // The anonymous listener captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMingxiBtnClick();
            }
        });
        // These are field-only bindings: findRequiredViewAsType does the lookup and the type check
        // together. None of these views gets a listener, so none needs an entry in the view
        // fields.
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
        // tixianBtn has no field on the target and is bound only for its click, so this class
        // holds the only reference it keeps.
        view = Utils.findRequiredView(source, R.id.tixianBtn, "method 'onTixianClick'");
        view7f090935 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTixianClick();
            }
        });
        // tb_layout, jd_layout and pdd_layout all route to one handler that receives the clicked
        // view, so onTbJdPddClick must tell the three apart by that argument.
        view = Utils.findRequiredView(source, R.id.tb_layout, "method 'onTbJdPddClick'");
        view7f0908fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTbJdPddClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jd_layout, "method 'onTbJdPddClick'");
        view7f0908f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTbJdPddClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.pdd_layout, "method 'onTbJdPddClick'");
        view7f090f4c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTbJdPddClick(v);
            }
        });
        // The seven remind views likewise share onRemindClick and pass the clicked view through,
        // so the handler must distinguish them by view.
        view = Utils.findRequiredView(source, R.id.remind1, "method 'onRemindClick'");
        view7f0905a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind2, "method 'onRemindClick'");
        view7f0905ab = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind3, "method 'onRemindClick'");
        view7f0905ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind4, "method 'onRemindClick'");
        view7f0905ad = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind5, "method 'onRemindClick'");
        view7f0905af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind6, "method 'onRemindClick'");
        view7f090f3c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.remind7, "method 'onRemindClick'");
        view7f090f3d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRemindClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitMainActivity1 target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so any later unbind call fails the check
        // above.
        this.target = null;

        // Nulling the target's fields stops the activity object from holding these views after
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

        // Removing each listener drops the captured target reference from the view, and then this
        // class's reference to the view is cleared as well.
        view7f090f22.setOnClickListener(null);
        view7f090f22 = null;
        view7f090935.setOnClickListener(null);
        view7f090935 = null;
        view7f0908fc.setOnClickListener(null);
        view7f0908fc = null;
        view7f0908f4.setOnClickListener(null);
        view7f0908f4 = null;
        view7f090f4c.setOnClickListener(null);
        view7f090f4c = null;
        view7f0905a9.setOnClickListener(null);
        view7f0905a9 = null;
        view7f0905ab.setOnClickListener(null);
        view7f0905ab = null;
        view7f0905ac.setOnClickListener(null);
        view7f0905ac = null;
        view7f0905ad.setOnClickListener(null);
        view7f0905ad = null;
        view7f0905af.setOnClickListener(null);
        view7f0905af = null;
        view7f090f3c.setOnClickListener(null);
        view7f090f3c = null;
        view7f090f3d.setOnClickListener(null);
        view7f090f3d = null;
    }
}
