/*
 * Login requests over BaseService: a code is sent with getSmsCodeV2, then myMobileLogin or
 * myBindMobile posts it along with the mobile, invite code and country code, and getUserInfo reads
 * the current user. getSmsCodeV2 and getSmsCode share one endpoint and differ in whether type is
 * fixed to "login" or given by the caller.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 登录接口：短信验证码、手机号登录、绑定手机号和用户信息。
 */
public class LoginService extends BaseService {

    private LoginService(Context context) {
        super(context);
    }

    /**
     * A new instance per call; nothing is shared between requests.
     */
    public static LoginService getInstance(Context context) {
        return new LoginService(context);
    }

    /** 发送登录验证码；data.isShowInvite 为 "1" 时可填邀请码。wxIntoToken 为微信登录后的凭证（可为空） */
    public void getSmsCodeV2(String mobile, String wxIntoToken, OnLoadListener<HashMap> listener) {
        // wx_token is sent even when wxIntoToken is empty, as for a plain phone login.
        post("/api/sms/send", params("mobile", mobile, "type", "login", "wx_token", wxIntoToken), listener);
    }

    /** 发送某用途（如 "cancellation"）的验证码，不关心结果 */
    public void getSmsCode(String mobile, String type) {
        // Passes null as the listener, so success or failure never reaches the caller.
        post("/api/sms/send", params("mobile", mobile, "type", type), null);
    }

    /** 该手机号用户的邀请码 */
    public void getMobileScanYqm(String mobile, OnLoadListener<HashMap> listener) {
        get("/api/invite/by_mobile", params("mobile", mobile), listener);
    }

    /** 给 accessToken 的账号绑定手机号；data 为用户信息（含 token） */
    public void myBindMobile(String accessToken, String mobile, String smsCode, String inviteCode, String countryCode,
                             OnLoadListener<HashMap> listener) {
        // access_token picks the account to bind, unlike myMobileLogin, which finds or registers
        // the account by mobile alone.
        post("/api/login/bind", params("access_token", accessToken, "mobile", mobile, "sms_code", smsCode,
                "invite_code", inviteCode, "country_code", countryCode), listener);
    }

    /** 手机号登录（新号码即注册）；data 为用户信息（含 token） */
    public void myMobileLogin(String mobile, String smsCode, String inviteCode, String countryCode, OnLoadListener<HashMap> listener) {
        post("/api/login/mobile", params("mobile", mobile, "sms_code", smsCode, "invite_code", inviteCode,
                "country_code", countryCode), listener);
    }

    /** 当前用户信息，含收益 */
    public void getUserInfo(OnLoadListener<HashMap> listener) {
        get("/api/user/info", params(), listener);
    }
}
