/*
 * Binds the dialog's account label, code input and code button to its fields. Clicks on the code
 * button, close icon and go button all go to one onViewClicked handler. unbind reverses this and
 * may run only once.
 */
package com.by.yuquan.app.base.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.by.yuquan.app.R;

public class AccountCancellationDialog_ViewBinding implements Unbinder {
    private AccountCancellationDialog target;

    /**
     * The field names do not follow the binding order: this one holds tv_get_verification,
     * view7f080091 holds btn_go, and view7f0802c5 holds iv_close.
     */
    private View view7f080766;

    private View view7f080091;

    private View view7f0802c5;

    @UiThread
    public AccountCancellationDialog_ViewBinding(AccountCancellationDialog target) {
        // The decor view is used as the root, so the dialog's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountCancellationDialog_ViewBinding(final AccountCancellationDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView.
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
        // This view serves as both a field and a click source, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_get_verification, "field 'tvGetVerification' and method 'onViewClicked'");
        target.tvGetVerification = Utils.castView(view, R.id.tv_get_verification, "field 'tvGetVerification'", TextView.class);
        view7f080766 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The close icon has a click handler but no field.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view7f0802c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_go, "method 'onViewClicked'");
        view7f080091 = view;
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
        AccountCancellationDialog target = this.target;
        // A second call throws because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccount = null;
        target.etVerification = null;
        target.tvGetVerification = null;

        // Listeners are removed so the views stop calling the dialog.
        view7f080766.setOnClickListener(null);
        view7f080766 = null;
        view7f0802c5.setOnClickListener(null);
        view7f0802c5 = null;
        view7f080091.setOnClickListener(null);
        view7f080091 = null;
    }
}
