package com.by.yuquan.app.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Price-comparison notice on a goods page: the notice text and "我知道了". However it closes, the listener
 * hears closeDialog(), so the page shows it once.
 */
public class PriceComparison extends CommomDialog {

    public PriceComparison(Context context, int themeResId, String content, final OnCloseDialogLister lister) {
        super(context, themeResId, content, (OnCloseListener) null);
        autoDismiss = true;
        setTitle("比价提醒");
        setPositiveButton("我知道了");
        isShowCancel(View.GONE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (lister != null) {
                    lister.closeDialog();
                }
            }
        });
    }

    public interface OnCloseDialogLister {
        void closeDialog();
    }
}
