package com.by.yuquan.app.base.dialog;

import android.content.Context;
import android.view.View;

/**
 * A message with one button of the given text; the dialog closes itself, then calls the listener with true.
 */
public class NoTransactionPwdDialog extends CommomDialog {

    public NoTransactionPwdDialog(Context context, int themeResId, String content, String buttonText, OnCloseListener listener) {
        this(context, themeResId, content, buttonText, true, listener);
    }

    /**
     * @param cancelable false keeps the dialog up against back and outside taps, so only its button closes it
     */
    public NoTransactionPwdDialog(Context context, int themeResId, String content, String buttonText, boolean cancelable, OnCloseListener listener) {
        super(context, themeResId, content, listener);
        autoDismiss = true;
        setCancelable(cancelable);
        setPositiveButton(buttonText);
        isShowCancel(View.GONE);
    }
}
