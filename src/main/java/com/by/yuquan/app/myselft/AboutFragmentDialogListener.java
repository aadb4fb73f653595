/*
 * Listener given to the CommomDialog that AboutFragment opens from its version row, receiving that
 * dialog's ok and cancel taps.
 */
package com.by.yuquan.app.myselft;

import android.view.View;

import com.by.yuquan.app.base.dialog.CommomDialog;

public class AboutFragmentDialogListener implements com.by.yuquan.app.base.dialog.CommomDialogListener {
    public AboutFragmentDialogListener(AboutFragment aboutFragment) {
    }

    @Override
    public void onClickOk(CommomDialog commomDialog, View v) {

    }


    @Override
    public void onClickNo(CommomDialog commomDialog, View v) {

    }
}
