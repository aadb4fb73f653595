package com.by.yuquan.app.base.dialog;

import android.view.View;

/**
 * Button callbacks of a CommomDialog built with this listener; the dialog closes itself after either call.
 */
public interface CommomDialogListener {
    void onClickOk(CommomDialog commomDialog, View v);

    void onClickNo(CommomDialog commomDialog, View v);
}
