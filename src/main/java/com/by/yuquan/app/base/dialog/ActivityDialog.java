/*
 * onCreate reads title, img and link from the map. A null title hides its line. Glide loads the
 * image with the opening context, using the default mipmap as placeholder and on error. A tap on
 * the image dismisses first, then hands a map-valued link to ActivityManager for routing.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.google.gson.internal.LinkedTreeMap;

/**
 * A configured pop-up: the image params.img under the optional title params.title; tapping the image
 * closes the dialog and routes params.link, the close button only closes it.
 */
public class ActivityDialog extends Dialog {
    /**
     * The map type Gson produces for a JSON object; read only in onCreate.
     */
    private final LinkedTreeMap params;
    /** The activity that opened the dialog: the router needs it, not the dialog's themed context. */
    private final Context mContext;

    public ActivityDialog(Context context, int themeResId, LinkedTreeMap params) {
        super(context, themeResId);
        this.mContext = context;
        this.params = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_activity_layout);
        TextView title = findViewById(R.id.activity_dialog_title);
        Object titleText = params.get("title");
        title.setText(titleText == null ? "" : String.valueOf(titleText));
        // Only a null title hides the line; an empty one keeps it visible but blank.
        title.setVisibility(titleText == null ? View.GONE : View.VISIBLE);
        ImageView image = findViewById(R.id.activity_dialog_img);
        Glide.with(mContext).load(String.valueOf(params.get("img")))
                .placeholder(R.mipmap.activity_dialog_default).error(R.mipmap.activity_dialog_default)
                .into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closed before routing so the dialog does not stay over the next screen.
                dismiss();
                // A missing link, or one that is not a map, only closes the dialog.
                if (params.get("link") instanceof LinkedTreeMap) {
                    ActivityManager.getInstance().startActivity(mContext, (LinkedTreeMap) params.get("link"));
                }
            }
        });
        findViewById(R.id.activity_dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
