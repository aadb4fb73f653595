/*
 * Profile-page requests over BaseService: reads go through get, and changes go through post, each
 * passing the caller's listener on. The changes are privacy, invite report, cancellation, profile,
 * transaction password and withdrawal. Some methods reuse endpoints: getIntegralInfo sends the
 * same request as MessageService.getTaskMessage, and the two invitation reads differ only in v "1"
 * or "2". Int arguments such as page, type and sort values are turned into strings before sending.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 我的：协议、升级提示、积分任务、邀请、订单数、隐私设置、注销、客服和资料修改。
 */
public class MySelfService extends BaseService {

    /**
     * Private, so instances come only from getInstance.
     */
    private MySelfService(Context context) {
        super(context);
    }

    /**
     * A new instance per call; no state is shared between requests.
     */
    public static MySelfService getInstance(Context context) {
        return new MySelfService(context);
    }

    /** 用户协议提示 {tips} */
    public void getAgreementTips(OnLoadListener<HashMap> listener) {
        get("/api/agreement/tips", params(), listener);
    }

    /** 是否可升级 {istanchuang, params} */
    public void checkUpUserGrade(OnLoadListener<HashMap> listener) {
        get("/api/user/upgrade_check", params(), listener);
    }

    /** 积分、签到与任务 {user, info, statusInfo} */
    public void getIntegralInfo(OnLoadListener<HashMap> listener) {
        get("/api/tasks", params(), listener);
    }

    /** 邀请页 {img, downloadUrl, appDownLogo, appDownDesc, appDownTitle, appDownRules} */
    public void getInvitationInfo(OnLoadListener<HashMap> listener) {
        get("/api/invite/info", params("v", "1"), listener);
    }

    /** 邀请页 {poster, banner, inviteCode, shareUrl, appDown...} */
    public void getInvitationInfo_v2(OnLoadListener<HashMap> listener) {
        get("/api/invite/info", params("v", "2"), listener);
    }

    /** 订单数 {total, monthtotal} */
    public void getOrders(OnLoadListener<HashMap> listener) {
        get("/api/orders/count", params(), listener);
    }

    /** 隐私设置 {if_show_user, if_show_order}，"1" 为隐藏 */
    public void getPrivacySettings(OnLoadListener<HashMap> listener) {
        get("/api/user/privacy", params(), listener);
    }

    /** type 为 "user" 或 "order"，checked 为显示 */
    public void setPrivacySettings(String type, boolean checked, OnLoadListener<HashMap> listener) {
        // checked true sends "1" (show) and false sends "0". getPrivacySettings uses the opposite
        // sense, where "1" means hidden, so a value read there must be inverted before it is
        // passed back here.
        post("/api/user/privacy", params("type", type, "checked", checked ? "1" : "0"), listener);
    }

    /** 登录后上报邀请关系 */
    public void postInvitationData(OnLoadListener<HashMap> listener) {
        post("/api/invite/report", params(), listener);
    }

    /** 注销账号，password 为注销短信验证码（未绑定手机号时为空） */
    public void requestCancellation(String password, OnLoadListener<HashMap> listener) {
        // The code is sent under the key "password"; with no bound phone the empty string is
        // posted as is.
        post("/api/user/cancel", params("password", password), listener);
    }

    /** 客服 {openday, opentime, wechat} */
    public void user_service_qrcode(OnLoadListener<HashMap> listener) {
        get("/api/service/contact", params(), listener);
    }

    /** 修改资料，空串的项不修改 */
    public void changeUserInfo(String nickname, String avatar, String sex, String birthday, String signature, String wxNumber,
                               OnLoadListener<HashMap> listener) {
        // All six fields go on every call, so to leave one unchanged pass "" for it rather than
        // its current value.
        post("/api/user/update", params("nickname", nickname, "avatar", avatar, "sex", sex, "birthday", birthday,
                "signature", signature, "wx_number", wxNumber), listener);
    }

    /** 设置交易密码，smsCode 为 "transaction" 验证码 */
    public void setTransactionPassword(String smsCode, String password, OnLoadListener<HashMap> listener) {
        // The code and the new password go together in a single post.
        post("/api/user/pay_password", params("sms_code", smsCode, "password", password), listener);
    }

    /** 积分明细，data 为 [{title, credit, created_at}]，page 从 1 起 */
    public void getIntegralRecord(int page, OnLoadListener<HashMap> listener) {
        get("/api/credit/records", params("page", String.valueOf(page)), listener);
    }

    /** 提现到绑定的支付宝 */
    public void withdraw(String money, OnLoadListener<HashMap> listener) {
        // money is sent as the given text, with no format or range check here.
        post("/api/withdraw", params("money", money), listener);
    }

    /**
     * 订单列表：type 1 我的、2 团队；status "all"/"0" 已付款/"1" 已结算/"2" 已失效；orderType 1 淘宝、2 京东、3 拼多多；
     * time 日期前缀；orderSn 订单号
     */
    public void getOrderList(int page, int type, String status, int orderType, String time, String orderSn,
                             OnLoadListener<HashMap> listener) {
        get("/api/orders", params("page", String.valueOf(page), "type", String.valueOf(type), "status", status,
                "order_type", String.valueOf(orderType), "time", time, "order_sn", orderSn), listener);
    }

    /** 粉丝 {all, zhitui, jiantui, referrer, levels, list}；fansType "all"/"1" 直推/"2" 间推 */
    public void getFansList(int page, String fansType, String keyword, int sortType, int sortChild, OnLoadListener<HashMap> listener) {
        get("/api/fans", params("page", String.valueOf(page), "fans_type", fansType, "keyword", keyword,
                "sort_type", String.valueOf(sortType), "sort_child", String.valueOf(sortChild)), listener);
    }
}
