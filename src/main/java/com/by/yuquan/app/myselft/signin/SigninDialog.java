/*
 * The constructor fixes the fallback reward, the credit name and whether doubling is offered.
 * onStart then signs in and fills the message. Both buttons end in dismiss, which fires the
 * caller's listener.
 */
package com.by.yuquan.app.myselft.signin;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.module.ChanShanJiaUtil;
import com.by.yuquan.app.service.MessageService;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

/**
 * 每日签到：每次显示时向服务端签到并显示结果；首次双倍（doubleStatus 1）时可看激励视频让奖励翻倍。
 * 关闭时通知调用方刷新。
 */
public class SigninDialog extends Dialog {
    private final String adId;
    private final String creditName;
    private final String price;
    private final int doubleStatus;
    private TextView msgView;
    private View doubleBtn;

    public SigninDialog(Context context, String adId, int themeResId, String creditName, String price, int doubleStatus, OndismissLister lister) {
        super(context, themeResId);
        this.adId = adId;
        this.creditName = creditName;
        this.price = price;
        this.doubleStatus = doubleStatus;
        // The listener runs on every dismiss, including after the double button opens the ad; it
        // must not be null because it is called then.
        setOnDismissListener(dialog -> lister.dismiss());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_signin_layout);
        msgView = findViewById(R.id.signin_msg);
        doubleBtn = findViewById(R.id.signin_double);
        findViewById(R.id.signin_ok).setOnClickListener(v -> dismiss());
        doubleBtn.setOnClickListener(v -> {
            HashMap<String, String> extra = new HashMap<>();
            extra.put("device", "android");
            extra.put("sign_type", "sign");
            // The extra map goes through Gson as a JSON object string, passed with the ad id.
            ChanShanJiaUtil.openAdMedia(getContext(), adId, new Gson().toJson(extra), null);
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the dialog is shown, so every showing sends a new sign-in
        // request; the double button stays hidden until one succeeds.
        msgView.setText("签到中...");
        doubleBtn.setVisibility(View.GONE);
        MessageService.getInstance(getContext()).signIn(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                HashMap data = (HashMap) result.get("data");
                Object got = data == null ? null : data.get("price");
                // The server's price takes precedence over the constructor's. With no data, the
                // streak line is left out; with price 5 and isNum 3 the text reads 签到成功，获得+5 plus
                // the credit name, then 已连续签到3天.
                msgView.setText("签到成功，获得+" + (got == null ? price : got) + creditName
                        + (data == null ? "" : "\n已连续签到" + data.get("isNum") + "天"));
                doubleBtn.setVisibility(doubleStatus == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(HashMap result) {
                // On failure the double button stays hidden and the server's msg is shown; a reply
                // without msg shows "null".
                msgView.setText(String.valueOf(result.get("msg")));
            }
        });
    }

    public interface OndismissLister {
        void dismiss();
    }
}
