/*
 * The chained setters store text and, once onCreate has found the views, also write it straight to
 * them, so they work before or after show(). A click becomes a boolean that is true only for the
 * submit view. The dialog dismisses itself when autoDismiss is set, then calls whichever listener
 * the constructor took: OnCloseListener gets the boolean, CommomDialogListener gets onClickOk or
 * onClickNo.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * Message dialog with an optional title and a cancel and a confirm button. With an OnCloseListener the
 * caller closes the dialog; with a CommomDialogListener, or when autoDismiss is set, it closes itself.
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private String content;
    private String title;
    private String positiveName;
    private String negativeName;
    /**
     * isShowCancel before show() is applied by onCreate from here.
     */
    private int cancelVisibility = View.VISIBLE;
    private OnCloseListener listener;
    private CommomDialogListener commomDialogListener;
    /** Subclasses whose callers never dismiss set this. */
    protected boolean autoDismiss = false;

    /**
     * Null until onCreate; the setters test them to know whether the layout exists yet.
     */
    private TextView titleTxt;
    private TextView cancelTxt;
    private TextView submitTxt;

    public CommomDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId);
        this.content = content;
        this.listener = listener;
    }

    public CommomDialog(Context context, int themeResId, String content, CommomDialogListener listener) {
        super(context, themeResId);
        this.content = content;
        this.commomDialogListener = listener;
        // Callers of this form never dismiss, so each click closes the dialog.
        this.autoDismiss = true;
    }

    public CommomDialog setTitle(String title) {
        this.title = title;
        // Before onCreate the title waits in the field, and onCreate's showTitle draws it.
        if (titleTxt != null) {
            showTitle();
        }
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        if (submitTxt != null) {
            submitTxt.setText(name);
        }
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        if (cancelTxt != null) {
            cancelTxt.setText(name);
        }
        return this;
    }

    /**
     * View.VISIBLE or View.GONE for the cancel button.
     */
    public void isShowCancel(int visibility) {
        this.cancelVisibility = visibility;
        if (cancelTxt != null) {
            cancelTxt.setVisibility(visibility);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_commom_layout);
        // Outside taps are ignored, but the back key still cancels without calling either
        // listener, since cancelable stays at its default.
        setCanceledOnTouchOutside(false);
        titleTxt = findViewById(R.id.commom_dialog_title);
        TextView contentTxt = findViewById(R.id.commom_dialog_content);
        cancelTxt = findViewById(R.id.commom_dialog_cancel);
        submitTxt = findViewById(R.id.commom_dialog_submit);
        contentTxt.setText(content);
        showTitle();
        // Null or empty names keep the layout's default button text.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }
        cancelTxt.setVisibility(cancelVisibility);
        cancelTxt.setOnClickListener(this);
        submitTxt.setOnClickListener(this);
    }

    private void showTitle() {
        titleTxt.setText(title);
        // A null or empty title hides the title line.
        titleTxt.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Any other view, that is the cancel button, counts as not confirmed.
        boolean confirm = v.getId() == R.id.commom_dialog_submit;
        if (autoDismiss) {
            // With autoDismiss false, as in the OnCloseListener form, the dialog stays open until
            // the callback closes it.
            dismiss();
        }
        if (listener != null) {
            listener.onClick(this, confirm);
        }
        if (commomDialogListener != null) {
            if (confirm) {
                commomDialogListener.onClickOk(this, v);
            } else {
                commomDialogListener.onClickNo(this, v);
            }
        }
    }

    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm);
    }
}
