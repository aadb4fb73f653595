/*
 * Lets the user edit the stored wx_number value. The current value is read from the USERINFO JSON
 * in shared preferences and shown, and submit sends the entered text through
 * MySelfService.changeUserInfo. On success a main-thread Handler writes the new value back into
 * that JSON, saves it and closes the screen, and finish returns the saved value to the caller
 * under wx_number. initView must run after ButterKnife.bind because it uses the bound views.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.HashMap;

public class WeixNumberActivity extends BaseActivity {
    @BindView(R.id.weixNumber)
    public EditText weixNumber;
    @BindView(R.id.clearEdit)
    public LinearLayout clearEdit;

    private Handler handler;

    /**
     * Parsed copy of the USERINFO preference; it is edited and written back whole on success, so
     * its other keys are kept.
     */
    private JsonObject USERINFO;


    /**
     * Sent back by finish; stays empty until a save succeeds.
     */
    private String backWeiXinNumber = "";


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.weixnumberactivity_layout);

        unbinder = ButterKnife.bind(this);
        initView();

        // Created on the main thread in onCreate, so its callback runs there and may touch views;
        // a successful service call only posts message 0 to it.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                ToastUtils.showCenter(WeixNumberActivity.this, "微信号修改成功");
                // Removing and then adding the key replaces the value; the text is read again and
                // trimmed here, so the stored value is whatever the field holds when the message
                // is handled.
                USERINFO.remove("wx_number");
                USERINFO.addProperty("wx_number", weixNumber.getText().toString().trim());
                SharedPreferencesUtils.put(WeixNumberActivity.this, "USERINFO", new Gson().toJson(USERINFO));
                backWeiXinNumber = weixNumber.getText().toString().trim();
                finish();
                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    private void initView() {
        // A missing entry gives an empty string, which Gson turns into null rather than throwing,
        // so an empty object is used in that case.
        String userInfo = String.valueOf(SharedPreferencesUtils.get(WeixNumberActivity.this, "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userInfo, JsonObject.class);
            if (USERINFO == null) {
                USERINFO = new JsonObject();
            }
        } catch (Exception e) {
            return;
        }
        setTitleName("微信号");
        // String.valueOf on the JsonElement gives its JSON form, so a stored string abc becomes
        // "abc" with quotes and the replace strips them back to abc; a missing key or JSON null
        // gives the text null, which is skipped.
        String wxNumber = String.valueOf(USERINFO.get("wx_number")).replace("\"", "");
        if (!"null".equals(wxNumber)) {
            weixNumber.setText(wxNumber);
        }
        // Attached after the prefill, so setting the stored value above does not change
        // clearEdit's visibility; only later edits toggle it.
        weixNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any non-empty text shows the clear control, and clearing to zero characters
                // hides it.
                if (s.length() > 0) {
                    clearEdit.setVisibility(View.VISIBLE);
                } else {
                    clearEdit.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.clearEdit)
    public void clearEdit() {
        weixNumber.setText("");
    }

    @OnClick(R.id.submit)
    public void submit() {
        String weixNumbers = weixNumber.getText().toString();
        // Empty input stops here with a toast and sends no request; input made only of spaces is
        // not empty and is sent.
        if (TextUtils.isEmpty(weixNumbers)) {
            Toast.makeText(this,"微信号不能为空",Toast.LENGTH_SHORT).show();
            return;
        }

        // The listener is wrapped together with this activity. fail is empty, so after a failed
        // request the screen stays open and shows no message.
        MySelfService.getInstance(this).changeUserInfo("", "", "", "", "", weixNumbers, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {

            @Override
            public void success(HashMap obj) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void fail(HashMap obj) {
            }
        }, this));
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("wx_number", backWeiXinNumber);
        // Every finish, with or without a save, returns result code 2 with the current
        // backWeiXinNumber.
        setResult(2, intent);
        super.finish();
    }

}
