package com.by.yuquan.app.base.dialog;

import android.content.Context;

/**
 * Channel-authorisation prompt: "取消" or "去认证"; it closes itself and tells the listener which was tapped.
 */
public class TaoBaoQuanDaoDialog extends CommomDialog {

    public TaoBaoQuanDaoDialog(Context context, int themeResId, String content, OnCloseListener listener) {
        super(context, themeResId, content, listener);
        autoDismiss = true;
        setPositiveButton("去认证");
    }

    @Override
    public TaoBaoQuanDaoDialog setTitle(String title) {
        super.setTitle(title);
        return this;
    }
}
