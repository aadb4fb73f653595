/*
 * Confirmation step of mobile login. It reads the phone number, SMS code, invite code and an
 * optional WeChat token from its intent. On confirm it calls either the bind-mobile or the
 * mobile-login endpoint, both with the same listener. Responses are passed to the main thread
 * through a Handler: code "0" saves the session, and any other code shows the server's message.
 * saveLogin writes the preferences and sets the push tags and alias. For a fresh login (not a
 * bind) it also starts the IM SDK and posts invitation data, then sets the success result and
 * finishes.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.base.utils.module.IMSdkUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 邀请人信息: shows the invite code that MyLoginMobileActivity passed, and on confirmation logs in
 * (or binds the mobile) with it. The backend checks the code: a refusal shows its message and the
 * user can go back and change the code. On success the session is saved as MyLoginMobileActivity
 * saves it and the result code MyLoginMobileActivity.LOGIN_SUCCED_BACK closes the login page too.
 */
public class MyInviterDetailActivity extends BaseActivity {
    private String mobile;
    private String smsCode;
    private String inviteCode;
    private String countryCode;
    private String wxIntoToken;
    private boolean isBind;
    /**
     * Created in onCreate on the main thread, so posts from the network callbacks run on the UI
     * thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_inviter_detail);
        setTitleName("邀请人信息");
        handler = new Handler();
        mobile = getIntent().getStringExtra("mobile");
        smsCode = getIntent().getStringExtra("sms_code");
        inviteCode = getIntent().getStringExtra("invite_code");
        countryCode = getIntent().getStringExtra("countryCode");
        wxIntoToken = getIntent().getStringExtra("WxIntoToken");
        // isBind decides between binding a mobile to an existing account and logging in with it;
        // it also decides whether saveLogin runs the steps for a fresh login.
        isBind = getIntent().getBooleanExtra("isBind", false);
        ((TextView) findViewById(R.id.tv_invite_code)).setText(inviteCode);
        ((TextView) findViewById(R.id.tv_mobile)).setText("+" + countryCode + " " + mobile);
        // The activity itself is the click listener, and onClick below routes the taps by view id.
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        findViewById(R.id.btn_back).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        } else if (v.getId() == R.id.btn_confirm) {
            login();
        }
    }

    private void login() {
        OnLoadListener<HashMap> listener = new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap map) {
                handler.post(() -> {
                    // The code is compared as text, so both a numeric 0 and the string "0" count
                    // as success.
                    if ("0".equals(String.valueOf(map.get("code")))) {
                        saveLogin((HashMap) map.get("data"));
                    } else {
                        ToastUtils.showCenter(MyInviterDetailActivity.this, String.valueOf(map.get("msg")));
                    }
                });
            }

            @Override
            public void fail(final HashMap map) {
                handler.post(() -> ToastUtils.showCenter(MyInviterDetailActivity.this, String.valueOf(map.get("msg"))));
            }
        }, this);
        if (isBind) {
            // A WeChat entry token takes precedence; otherwise the TOKEN stored for the logged-in
            // account is sent.
            String token = !TextUtils.isEmpty(wxIntoToken) ? wxIntoToken
                    : String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", ""));
            LoginService.getInstance(this).myBindMobile(token, mobile, smsCode, inviteCode, countryCode, listener);
        } else {
            LoginService.getInstance(this).myMobileLogin(mobile, smsCode, inviteCode, countryCode, listener);
        }
    }

    private void saveLogin(HashMap dataMap) {
        // The whole data map is kept as JSON under USERINFO, and selected fields are also stored
        // under their own keys; String.valueOf stores a missing field as "null".
        SharedPreferencesUtils.put(this, "USERINFO", new Gson().toJson(dataMap));
        SharedPreferencesUtils.put(this, "TOKEN", String.valueOf(dataMap.get("token")));
        SharedPreferencesUtils.put(this, "USERID", String.valueOf(dataMap.get("uid")));
        // TBAUTH is stored inverted: a tb_auth of "1" saves 0, and any other value, including a
        // missing one, saves 1.
        SharedPreferencesUtils.put(this, "TBAUTH", "1".equals(String.valueOf(dataMap.get("tb_auth"))) ? 0 : 1);
        SharedPreferencesUtils.put(this, "MOBILE", String.valueOf(dataMap.get("mobile")));
        SharedPreferencesUtils.put(this, "REFERRER", String.valueOf(dataMap.get("referrer")));
        try {
            // String.valueOf turns a missing biz_id into the text "null", hence the extra check. A
            // non-numeric value throws and is ignored, which leaves BIZID unchanged.
            String bizid = String.valueOf(dataMap.get("biz_id"));
            if (!TextUtils.isEmpty(bizid) && !"null".equals(bizid)) {
                Url.getInstance().BIZID = Integer.valueOf(bizid);
                Url.getInstance().setAttributeValue();
            }
        } catch (Exception e) {
        }
        // A push_tags value that is not a list throws ClassCastException, which also skips
        // setAlias because both calls share one try.
        try {
            JpushLoginUtils.getInstance(this).setJpushTags((ArrayList) dataMap.get("push_tags"));
            JpushLoginUtils.getInstance(this).setAlias(String.valueOf(dataMap.get("uid")));
        } catch (Exception e) {
        }
        // Only a fresh login starts the IM SDK and posts invitation data; a bind skips both, and
        // the outcome of the post is ignored.
        if (!isBind) {
            try {
                IMSdkUtils.initBYIm(this);
            } catch (Exception e) {
            }
            MySelfService.getInstance(this).postInvitationData(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap msg) {
                }

                @Override
                public void fail(HashMap msg) {
                }
            });
        }
        // The result is set before finish so that the calling activity receives it.
        setResult(MyLoginMobileActivity.LOGIN_SUCCED_BACK);
        finish();
    }
}
