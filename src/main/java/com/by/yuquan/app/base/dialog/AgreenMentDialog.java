/*
 * The agreement HTML is rendered with tappable links. Both buttons dismiss the dialog, then tell
 * the listener true only for the agree button.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.by.yuquan.app.R;

/**
 * The privacy agreement (HTML from the backend) with "不同意" and "同意". It cannot be dismissed any other
 * way, closes on either button and reports the choice.
 */
public class AgreenMentDialog extends Dialog implements View.OnClickListener {
    private final String html;
    private final OnJumpListener listener;

    public AgreenMentDialog(Context context, int themeResId, String html, OnJumpListener listener) {
        // 0 stands for no theme given and falls back to R.style.dialog.
        super(context, themeResId == 0 ? R.style.dialog : themeResId);
        this.html = html;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_agreement_layout);
        // Back key and outside taps do nothing, so the listener hears about every way the dialog
        // closes.
        setCancelable(false);
        TextView content = findViewById(R.id.agreement_content);
        content.setText(Html.fromHtml(html));
        // Needed for links inside the rendered HTML to respond to taps.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.agreement_disagree).setOnClickListener(this);
        findViewById(R.id.agreement_agree).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (listener != null) {
            // Any view but the agree button counts as a refusal.
            listener.onClick(v.getId() == R.id.agreement_agree);
        }
    }

    public interface OnJumpListener {
        void onClick(boolean isAgree);
    }
}
