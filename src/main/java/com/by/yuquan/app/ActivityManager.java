/*
 * Turns link maps parsed by Gson from server JSON, with keys such as "url", "type", "data" and
 * "label", into navigation. The result is a fragment handed to a callback, a started Intent, or a
 * side action such as a dialog, an external app or a network lookup. One shared instance keeps the
 * last Context it was given. Helpers, network callbacks and the Handler read that field, so
 * getFragmentFromLink_formDialog or startActivity must set it first, and it must be an Activity.
 * Links are tested top to bottom, url routes before type codes, and the first match wins. Most
 * routes need a stored "TOKEN"; without one, the login screen opens.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.base.baidu.service.BaiduLocationUtils_2;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.base.kaipule.KaipuleUtils;
import com.by.yuquan.app.base.utils.MeiqiaUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.base.utils.WxiaochengxuUrtils;
import com.by.yuquan.app.base.utils.module.GamesBxmUtils;
import com.by.yuquan.app.base.utils.module.ReadBookUtils;
import com.by.yuquan.app.base.utils.module.ZhiboUtils;
import com.by.yuquan.app.classify.ClassifyFragment;
import com.by.yuquan.app.classify.ClassifyFragmentActivity;
import com.by.yuquan.app.component.AutoCreateActivity;
import com.by.yuquan.app.component.AutoCreateFragment;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.home.GoodGoodsActivity;
import com.by.yuquan.app.home.GoodGoodsFragment;
import com.by.yuquan.app.home.HomeActivity;
import com.by.yuquan.app.home.HomeFrament;
import com.by.yuquan.app.home.LimitedTimeActivity;
import com.by.yuquan.app.home.LimitedTimeFragment;
import com.by.yuquan.app.home.search.HomeSearchActivity;
import com.by.yuquan.app.home.search.HomeSearchFragment;
import com.by.yuquan.app.home.search.HomeSearchPageConfig;
import com.by.yuquan.app.home.search.HomeTabLayoutSearchActivity;
import com.by.yuquan.app.home.search.HomeTabLayoutSearchFragment;
import com.by.yuquan.app.home.search.HomeTianmaoSearchActivity;
import com.by.yuquan.app.home.search.HomeTianmaoSearchFragment;
import com.by.yuquan.app.home.shakecoupon.MyShakeCouponModuleActivity;
import com.by.yuquan.app.home.shakecoupon.MyShakeCouponModuleFragment;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.login.MyLoginSelectFragment;
import com.by.yuquan.app.material.MaterialFragment1;
import com.by.yuquan.app.material.MaterialFragment1Activity;
import com.by.yuquan.app.myselft.AboutActivity;
import com.by.yuquan.app.myselft.AboutFragment;
import com.by.yuquan.app.myselft.CustomerServiceActivity;
import com.by.yuquan.app.myselft.CustomerServiceFragment;
import com.by.yuquan.app.myselft.MyselftFragment1;
import com.by.yuquan.app.myselft.MyselftFragment1Activity;
import com.by.yuquan.app.myselft.equity.EquityUtils;
import com.by.yuquan.app.myselft.extract.jifenbao.MyIntegralActivity;
import com.by.yuquan.app.myselft.extract.jifenbao.MyIntegralFragment;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Activity;
import com.by.yuquan.app.myselft.extract.jifenbao.tixian.ExtractCash_tx_Fragment;
import com.by.yuquan.app.myselft.fans.FansStyleUtils;
import com.by.yuquan.app.myselft.invitation.InvitationActivity;
import com.by.yuquan.app.myselft.invitation.InvitationFragment;
import com.by.yuquan.app.myselft.mycollection.MyCollectionMainActivity;
import com.by.yuquan.app.myselft.mycollection.MyCollectionMainFragment;
import com.by.yuquan.app.myselft.mycollection.MyFootprintActivity;
import com.by.yuquan.app.myselft.mycollection.MyFootprintFragment;
import com.by.yuquan.app.myselft.mymessage.MyMsgActivity;
import com.by.yuquan.app.myselft.mymessage.MyMsgFragment;
import com.by.yuquan.app.myselft.myorder.FindOrderActivity;
import com.by.yuquan.app.myselft.myorder.FindOrderFragment;
import com.by.yuquan.app.myselft.myorder.MyOrderHomeActivity;
import com.by.yuquan.app.myselft.myorder.MyOrderHomeFragment;
import com.by.yuquan.app.myselft.profit.v3.MyProfitV3Fragment;
import com.by.yuquan.app.myselft.profit.v4.MyProfitV4Activity;
import com.by.yuquan.app.myselft.setting.MySettingMainActivity;
import com.by.yuquan.app.myselft.signin.SigninActivity;
import com.by.yuquan.app.myselft.signin.SigninFragment;
import com.by.yuquan.app.myselft.transactionpassword.MySmsTransactionPasswordActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.superSearch.SuperSearchFragment;
import com.by.yuquan.app.superSearch.SuperSearchFragmentActivity;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;
import com.by.yuquan.app.webview.AutoTitleWebViewFragment1;
import com.by.yuquan.app.webview.AutoTitleWebViewFragment1_forApi;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.AutoWebViewFragment1;
import com.by.yuquan.app.webview.CheyoubangWebViewActivity;
import com.by.yuquan.app.webview.KuaidianWebViewActivity;
import com.by.yuquan.app.webview.LaxinActivity_zhisheng;
import com.by.yuquan.app.webview.LaxinFragment_zhisheng;
import com.by.yuquan.app.webview.ShenQDaiLiActivity;
import com.by.yuquan.app.webview.ShenQDaiLiFragment;
import com.by.yuquan.app.webview.UshangchengWebViewActivity;
import com.by.yuquan.app.webview.UshangchengWebViewFragment;
import com.by.yuquan.app.webview.UxiaodianWebViewActivity1;
import com.by.yuquan.app.webview.UxiaodianWebViewFragment1;
import com.by.yuquan.app.webview.base1.CompletionHandler;
import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.PackageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every route constant is compared with equals against String.valueOf(linked.get("url")). A link
 * without a url therefore compares as the four-letter text "null" and matches no exact route, so
 * only the type-code tests can still pick it up.
 */
public class ActivityManager {

    /**
     * These four constants are static, so they can be read without getInstance; every other route
     * is an instance field and is reachable only through the shared instance.
     */
    public static final String HOME = "/home";
    public static final String JUDGEDEALISNO = "/judgeDealisno";
    public static final String NEWHOME = "/newhome";
    public static final String TOLOGIN = "/tologin";//登录
    public final String JUDGEMOBILE = "/judgemobile";//判断手机号
    public final String TAOBAOAUTH ="/taobaoauth";//淘宝认证
    public final String DINGZHI = "/dingzhi";//定制

    private final String TAG = "ActivityManager";

    private final String NEWINDEX = "/newIndex";//首页
    private final String SUPER = "/super";//所有搜索页
    private final String MATERIALS_1 = "/materials1";//视频
    private final String MATERIALS = "/materials";// 素材
    private final String MYSELFT = "/my";//我的
    private final String MY1 = "/my1";//我的
    private final String MY2 = "/my2";//我的
    private final String MY3 = "/my3";//我的
    private final String SORT = "/sort";//搜索对比
    /**
     * SUPERPAGE holds the same text as SUPER. The fragment router tests SUPER and the Intent
     * router tests SUPERPAGE, so one "/super" link resolves in both.
     */
    private final String SUPERPAGE = "/super";//搜索页
    private final String MATERIALS2 = "/materials2";//爆文

    private final String PERSONSPEAK = "/personSpeak";//精选爆文

    private final String MALL_HOME ="/mall/home";//商城首页
    private final String MALL_UNDERSHOP ="/mall/underShop";//下线小店
    private final String MALL_UNDERSHOP2_0 ="/mall/underShop2_0";//下线小店2_0小店列表
    /**
     * These routes include their query string, so a link matches only when its whole url text is
     * identical, parameter order included; the same parameters in a different order match none of
     * them. The Intent router repeats the same literals inline instead of reading these fields.
     */
    private final String OTHERCLASSIFY_JD = "/otherclassify?title=京东&type=21";//京东
    private final String OTHERCLASSIFY_PDD = "/otherclassify?title=拼多多&type=31";//拼多多
    private final String OTHERCLASSIFY_WPH = "/otherclassify?title=唯品会&type=41";//唯品会
    private final String OTHERCLASSIFY_KAOLA = "/otherclassify?title=考拉&type=301";//考拉
    private final String OTHERCLASSIFY_SUNING = "/otherclassify?title=苏宁&type=401";//苏宁
    private final String OTHERCLASSIFY_TKQ = "/tkq";//拓客圈
    /**
     * CLASSIFY_SD and CLASSIFY_YSQG are exact paths. The first opens a login-guarded web page, and
     * the second opens the limited-time goods page without any login check.
     */
    private final String CLASSIFY_SD = "/dayingList";//9.9
    private final String CLASSIFY_YSQG = "/fastrob";

    public final String NOTICE = "/notice";//消息中心
    private final String SIGNIN = "/signIn";//每日签到
    private final String BLOCK = "/block";//新手尝鲜购
    private final String PULLNEW = "/pullNew";//拉新赚钱
    private final String SELECT = "/select";//限时秒杀
    private final String MEIQIA = "/meiqia";//客服
    private final String ZHIBO = "/zhibo";//商品直播
    private final String LIVEHOST = "/livehost";//主播申请
    private final String YUEMENG = "/yuemeng";//读书
    private final String TBK = "tbk";
    private final String HHTJ = "hhtj";
    private final String MALL_BUSINESS = "/mall/business";//商家订单
    private final String MALL_CART = "/mall/cart";//购物车
    private final String MALL_MY = "/mall/my";//个人中心
    private final String MALL_NEWS = "/mall/news";//消息
    private final String MALL_BALANCE = "/mall/balance";//余额
    private final String MALL_MYPOINTS = "/mall/myPoints";//我的积分
    private final String MALL_COMMISSION = "/mall/commission";//佣金
    private final String FIXING_ORDER_0 = "/mall/fixing_order?id=0";//下单后的状态
    private final String FIXING_ORDER_1 = "/mall/fixing_order?id=1";//分享
    private final String FIXING_ORDER_2 = "/mall/fixing_order?id=2";//购买商品
    private final String FIXING_ORDER_3 = "/mall/fixing_order?id=3";//3个好友助力
    private final String FIXING_ORDER_4 = "/mall/fixing_order?id=4";//开团成功
    private final String FIXING_ORDER_5 = "/mall/fixing_order?id=5";//等待成团
    private final String MALL_ADDRESS = "/mall/address";//地址管理
    private final String UNDERORDERLIST = "/mall/underOrderList";//下线订单
    private final String UNDERGOODSLIST = "/mall/underGoodsList";//下线商品
    private final String GRADE = "/mall/grade";//确认
    private final String MYCLUB = "/mall/myClub";//我的会员
    private final String MYCOUPON = "/mall/myCoupon";//优惠券
    private final String APPLYSHOP = "/mall/applyShop";//申请开店
    private final String FOOTPRINT = "/footprint";//足迹
    private final String COLLECT = "/collect";//收藏夹
    private final String INVITE = "/invite";//邀请注册
    private final String PROFIT = "/profit";//我的返利
    private final String LINKMAN = "/linkman";
    private final String INFO = "/info";//设置
    private final String TEAM = "/team";//我的团队
    private final String ORDER = "/order";//我的订单
    private final String UPGRADEAGENCY = "/upgradeAgency";//0元升级渠道商
    private final String PARTNERSHIP = "/partnership";//申请合伙人
    private final String JIFENBAO = "/jifenbao";//提现
    private final String WITHDRAW = "/withdraw";//大额提现
    private final String VIDEOHOME = "/videoHome";//视频首页
    private final String VIDEOLIST = "/videoList";//视频列表
    private final String WEIGHTING = "/weighting";//购物红包
    private final String FREEUPGRADE = "/freeUpgrade";//自主升级
    private final String SINGLE = "/single";//疯抢榜
    private final String BEGINNERGUIDER = "/beginnerGuider";//新手教程
    private final String ORDERQUERY = "/orderQuery";//订单查询
    private final String HELPCENTER = "/helpCenter";//帮助中心
    private final String UPGRADEOPERATOR = "/upgradeOperator";//升级为专属伙伴
    private final String ABOUTUS = "/aboutUs";//关于
    private final String TICKETEXIST = "/ticketexist";//优惠券消失
    private final String CONTACTS = "/contacts";//客服中心
    private final String CLOCKIN = "/clockIn";//打卡
    private final String RIGHTSCONTER = "/rightsConter";//权益中心
    private final String NEWACTIVITIES = "/newactivities";//新人专享
    private final String NEWFREE = "/newFree";//新人零元购
    private final String BUSINESSPAGES = "/BusinessPages";//商务合作
    /**
     * MYPOINTS has the same text as MALL_MYPOINTS, so both name the one link that the branches
     * test through MALL_MYPOINTS.
     */
    private final String MYPOINTS = "/mall/myPoints";//我的积分
    private final String QIINCOME = "/qiincome";//转赚收益


    /**
     * Created on the first getInstance call and kept for the life of the process. Every caller
     * shares its context, click timestamp, loading dialog and Handler.
     */
    private static ActivityManager manager;

    /**
     * Last Context passed to getFragmentFromLink_formDialog or startActivity.
     * checkHasDataRetrnFragment, checkIsHasDataRetrnIntent, the network callbacks and the Handler
     * use this field rather than a parameter, and they cast it to Activity or BaseActivity. Each
     * routing call replaces it, so a later asynchronous answer acts on whichever screen routed
     * last.
     */
    private Context context;

    /**
     * Time in milliseconds of the last accepted startActivity call. A call is accepted only when
     * more than 1000 ms have passed. If a call was accepted at 5000, a call at 5800 or at exactly
     * 6000 is dropped, while a call at 6001 is accepted and becomes the new mark.
     */
    private long mLastClickTime = 0;

    /**
     * Built lazily by gotoKuaidian on first use and then reused, bound to the context that was
     * current at that first call.
     */
    private BaiduLocationUtils_2 baiduLocationUtils_2;
    /**
     * Set by gotoKuaidian when stored lon/lat values let it send the request at once. The location
     * callback reads it so the request is sent there only when no stored pair existed; while it is
     * false, a loading dialog covers the wait.
     */
    private boolean isHasLonLat = false;

    /**
     * Reused while its base context is the current context and recreated otherwise, so the dialog
     * belongs to the screen that asked for the location. It is dismissed on the Handler's thread
     * when the location answer arrives.
     */
    private LoadingDialog loadingDialog = null;

    /**
     * Receives the fragment chosen by getFragmentFromLink. The argument can be null. Branches that
     * open the login screen or a phone-binding step return without calling it, so a caller may get
     * no callback at all.
     */
    public interface OnGetFragmentCallbcak {
        void callbackFragment(BaseFragment fragment);
    }

    /**
     * Private so that the only instance comes from getInstance.
     */
    private ActivityManager() {

    }

    /**
     * Creates the shared instance on the first call and returns the same object afterwards; the
     * Handler field is built during that first construction.
     */
    public static ActivityManager getInstance() {
        if (null == manager) {
            manager = new ActivityManager();
        }

        return manager;
    }

    /**
     * Null guard in front of getFragmentFromLink_formDialog. A null link answers the callback with
     * null at once and leaves the stored context untouched; any other link is passed on unchanged.
     */
    public void getFragmentFromLink(final Context context, LinkedTreeMap linked, OnGetFragmentCallbcak onGetFragmentCallbcak) {
        if (linked == null) {
            onGetFragmentCallbcak.callbackFragment(null);
            return;
        }

        getFragmentFromLink_formDialog(context, linked, onGetFragmentCallbcak);
    }

    /**
     * Picks the page to embed for a link. Parameters for the chosen fragment are not set on the
     * fragment; they are written as extras on the hosting Activity's own Intent, which is the only
     * channel this method uses for url, type, cid and name. Unlike startActivity, there is no
     * one-second debounce and no popup handling. Exact url routes are tested first, then type
     * codes, then substring tests, and a link that matches nothing gets a null callback.
     */
    public void getFragmentFromLink_formDialog(final Context context, LinkedTreeMap linked, OnGetFragmentCallbcak onGetFragmentCallbcak) {
        // Stored before any branch runs because checkHasDataRetrnFragment reads this field, not
        // the parameter.
        this.context = context;

        // String.valueOf turns a missing url into "null", which matches no route here. Such a link
        // falls through to the type-code tests and, failing those, to the null callback at the
        // end.
        if (HOME.equals(String.valueOf(linked.get("url")))) {//首页
            onGetFragmentCallbcak.callbackFragment(new HomeFrament());
        } else if (NEWINDEX.equals(String.valueOf(linked.get("url")))) {
            onGetFragmentCallbcak.callbackFragment(new ClassifyFragment());
        } else if (SUPER.equals(String.valueOf(linked.get("url")))) {
            onGetFragmentCallbcak.callbackFragment(new SuperSearchFragment());
        } else if (MATERIALS_1.equals(String.valueOf(linked.get("url")))) {

            onGetFragmentCallbcak.callbackFragment(new MaterialFragment1());
        } else if (MYSELFT.equals(String.valueOf(linked.get("url")))) {
            onGetFragmentCallbcak.callbackFragment(new MyselftFragment1());
        } else if (ABOUTUS.equals(String.valueOf(linked.get("url")))) {//关于我们
            onGetFragmentCallbcak.callbackFragment(new AboutFragment());
        } else if (PROFIT.equals(String.valueOf(linked.get("url")))) {//我的返利
            // An empty stored TOKEN means signed out. The login screen then opens through
            // startLoginActivity and the callback is not called, so the host keeps whatever it was
            // showing. The same test guards most branches below.
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                onGetFragmentCallbcak.callbackFragment(new MyProfitV3Fragment());
            }
        } else if (COLLECT.equals(String.valueOf(linked.get("url")))) {//我的收藏
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                // Unlike the other guarded routes, a signed-out user gets the login page as an
                // embedded MyLoginSelectFragment through the callback instead of a new Activity.
                onGetFragmentCallbcak.callbackFragment(new MyLoginSelectFragment());
            } else {

                onGetFragmentCallbcak.callbackFragment(new MyCollectionMainFragment());
            }
        } else if (HELPCENTER.equals(String.valueOf(linked.get("url")))) {//帮助中心
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                // Lets the link's "data" map replace the built-in page. A status of 1, 2 or 3
                // returns a ready web fragment. Status 0, any other status, or no data returns
                // null, and the fixed HELPCENTER address is used instead.
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().HELPCENTER);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if (String.valueOf(linked.get("url")).contains(DINGZHI)) {//定制
            // Matched with contains rather than equals, so any url holding "/dingzhi", with or
            // without query parameters, lands here ahead of the later substring tests. The
            // relative url is appended to BASE_HTML_URL, so "/dingzhi?id=5" becomes BASE_HTML_URL
            // + "/dingzhi?id=5".
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                ((Activity) context).getIntent().putExtra("url", Url.getInstance().BASE_HTML_URL + linked.get("url"));
                onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
            }

        } else if (MALL_MYPOINTS.equals(String.valueOf(linked.get("url")))) {//我的积分

            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().BASE_HTML_URL + linked.get("url"));
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }


        } else if (FOOTPRINT.equals(String.valueOf(linked.get("url")))) {//我的足迹
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {

                onGetFragmentCallbcak.callbackFragment(new MyFootprintFragment());
            }
        } else if (JIFENBAO.equals(String.valueOf(linked.get("url")))) {//提现
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                // Withdrawal needs a bound mobile number. Without one, the toast is shown first.
                // Then either the one-tap binding through JpushLoginUtils runs (when
                // JVerificationInterface reports the device supported and PHONE_LOGIN_MODE is "1"
                // or "2"), or MyLoginMobileActivity opens in binding mode. No fragment is returned
                // in either case.
                if (TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())) {
                    ToastUtils.showCenter(context, "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~");
                    // USER_CONFIG is null-checked before its mode is read, so with no server
                    // config the SMS binding screen is used even on a supported device.
                    if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                        JpushLoginUtils.getInstance(context).bindPhone_jpush("", UserInfoUtils.getInstance(context).getToken());
                    } else {
                        Intent intent = new Intent(context, MyLoginMobileActivity.class);
                        // isAllowJump false and isBind true are the pair of extras that every
                        // binding path in this class gives MyLoginMobileActivity.
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        context.startActivity(intent);
                    }
                } else {

                    onGetFragmentCallbcak.callbackFragment(new MyIntegralFragment());
                }

            }
        } else if (WITHDRAW.equals(String.valueOf(linked.get("url")))) {//大额提现
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                if (TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())) {
                    // Same binding rules as the JIFENBAO branch, except that the toast appears
                    // only on the SMS binding path and not before the one-tap binding.
                    if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                        JpushLoginUtils.getInstance(context).bindPhone_jpush("", UserInfoUtils.getInstance(context).getToken());
                    } else {
                        ToastUtils.showCenter(context, "您还未绑定手机号，设置后才可以完成操作，赶快去设置吧~");
                        Intent intent = new Intent(context, MyLoginMobileActivity.class);
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        context.startActivity(intent);
                    }
                } else {

                    onGetFragmentCallbcak.callbackFragment(new ExtractCash_tx_Fragment());
                }

            }
        } else if (TEAM.equals(String.valueOf(linked.get("url")))) {

            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {

                // FansStyleUtils decides which team fragment to return; this branch only adds the
                // login check.
                onGetFragmentCallbcak.callbackFragment(FansStyleUtils.getFansFragment());
            }
        } else if (WEIGHTING.equals(String.valueOf(linked.get("url")))) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {//购物红包

                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().WEIGHTING);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if (NOTICE.equals(String.valueOf(linked.get("url")))) {//消息中心
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {

                onGetFragmentCallbcak.callbackFragment(new MyMsgFragment());
            }
        } else if (ORDER.equals(String.valueOf(linked.get("url")))) {//我的订单
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                onGetFragmentCallbcak.callbackFragment(new MyOrderHomeFragment());
            }

        } else if (SIGNIN.equals(String.valueOf(linked.get("url")))) {//每日签到
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {

                onGetFragmentCallbcak.callbackFragment(new SigninFragment());
            }
        } else if (!TextUtils.isEmpty(String.valueOf(linked.get("type"))) && ("19".equals(String.valueOf(linked.get("type"))) || "19.0".equals(String.valueOf(linked.get("type"))))) {//19 api链接跳转
            String mUrl = String.valueOf(linked.get("url"));
            ((Activity) context).getIntent().putExtra("url", mUrl);
            onGetFragmentCallbcak.callbackFragment(new AutoTitleWebViewFragment1_forApi());

        } else if (String.valueOf(linked.get("url")).startsWith("/classify?")) { // classify方式的类目跳转
            // Reads title and type from the query string. For "/classify?title=Shoes&type=abc_9",
            // title is "Shoes", type is "abc_9" and identification is "9", the piece after the
            // first underscore. A type with no underscore keeps identification "-1" and takes the
            // default case.
            Uri uri = Uri.parse(String.valueOf(linked.get("url")));
            String title = "";
            String identification = "-1";
            String type = "";

            try {
                // A parameter absent from the url yields null, not the "" default. The catch
                // blocks cover only a parse failure and leave the defaults in place.
                title = uri.getQueryParameter("title");
            } catch (Exception e) {
            }
            try {
                type = uri.getQueryParameter("type");
                if (!TextUtils.isEmpty(type)) {
                    String[] strings = type.split("_");
                    if (strings.length > 1) {
                        identification = strings[1];

                    }
                }
            } catch (Exception e) {
            }

            // Extras are added to the host Activity's existing Intent. Values left by an earlier
            // routing call on the same Activity, such as "cid", therefore stay visible unless they
            // are overwritten here.
            Intent intent = ((Activity) context).getIntent();
            switch (identification) {
                case "9":
                    intent.putExtra("type", identification);
                    intent.putExtra("key", type);
                    intent.putExtra("name", title);
                    onGetFragmentCallbcak.callbackFragment(new HomeTianmaoSearchFragment());
                    break;
                case "10"://有券必买
                    // Case "10" is the only identification that consults the data override; the
                    // others ignore "data". Its default address is VODELBUGURL.
                    BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                    if (baseFragment != null) {
                        onGetFragmentCallbcak.callbackFragment(baseFragment);
                    } else {
                        intent.putExtra("url", Url.getInstance().VODELBUGURL);
                        onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                    }
                    break;
                // Identifications "2" and "3" share the tab-layout search page. Unlike the other
                // cases, they put no "type" extra, and the full type text goes in as "key".
                case "2": //京东
                case "3": //拼多多
                    intent.putExtra("key", type);
                    intent.putExtra("name", title);
                    onGetFragmentCallbcak.callbackFragment(new HomeTabLayoutSearchFragment());
                    break;
                default:
                    intent.putExtra("type", identification);
                    intent.putExtra("key", type);
                    intent.putExtra("name", title);
                    onGetFragmentCallbcak.callbackFragment(new HomeSearchFragment());
                    break;
            }

        } else if (OTHERCLASSIFY_JD.equals(String.valueOf(linked.get("url")))) {//京东

            // The fixed routes put "type" as an int (2, 3, 4, 5), while the classify branch above
            // puts strings. The receiving page therefore sees different extra types under the same
            // key depending on the route taken.
            Intent intent = ((Activity) context).getIntent();
            intent.putExtra("type", 2);
            intent.putExtra("name", "京东");
            onGetFragmentCallbcak.callbackFragment(new HomeTabLayoutSearchFragment());
        } else if (OTHERCLASSIFY_PDD.equals(String.valueOf(linked.get("url")))) {//拼多多

            Intent intent = ((Activity) context).getIntent();
            intent.putExtra("type", 3);
            intent.putExtra("name", "拼多多");
            onGetFragmentCallbcak.callbackFragment(new HomeTabLayoutSearchFragment());
        } else if (OTHERCLASSIFY_WPH.equals(String.valueOf(linked.get("url")))) {//唯品会

            Intent intent = ((Activity) context).getIntent();
            intent.putExtra("type", 4);
            intent.putExtra("name", "唯品会");
            onGetFragmentCallbcak.callbackFragment(new HomeTabLayoutSearchFragment());
        } else if (OTHERCLASSIFY_KAOLA.equals(String.valueOf(linked.get("url")))) {//考拉

            // This route opens the plain search page with cid and type both set to the string
            // "301", matching the number in the route text.
            Intent intent = ((Activity) context).getIntent();
            intent.putExtra("cid", "301");
            intent.putExtra("type", "301");
            intent.putExtra("name", "考拉");
            onGetFragmentCallbcak.callbackFragment(new HomeSearchFragment());
        } else if (OTHERCLASSIFY_SUNING.equals(String.valueOf(linked.get("url")))) {//苏宁

            // The page receives cid and type set to the string "61" and opens as the tab-layout
            // search page.
            Intent intent = ((Activity) context).getIntent();
            intent.putExtra("cid", "61");
            intent.putExtra("type", "61");
            intent.putExtra("name", "苏宁");
            onGetFragmentCallbcak.callbackFragment(new HomeTabLayoutSearchFragment());
        } else if (OTHERCLASSIFY_TKQ.equals(String.valueOf(linked.get("url")))) {//拓客圈

            Intent intent = ((Activity) context).getIntent();
            intent.putExtra("type", 5);
            // The page name comes from the link's "label"; a missing label is passed as the text
            // "null".
            intent.putExtra("name", String.valueOf(linked.get("label")));
            onGetFragmentCallbcak.callbackFragment(new HomeTabLayoutSearchFragment());
        }else if (INVITE.equals(String.valueOf(linked.get("url")))) {//邀请注册

            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {

                onGetFragmentCallbcak.callbackFragment(new InvitationFragment());
            }
        } else if (PARTNERSHIP.equals(String.valueOf(linked.get("url")))) {//申请合伙人
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().PARTNERSHIP);
                    // The only route here whose default page is ShenQDaiLiFragment rather than
                    // AutoWebViewFragment1; a data override still returns AutoWebViewFragment1.
                    onGetFragmentCallbcak.callbackFragment(new ShenQDaiLiFragment());
                }
            }
        } else if (UPGRADEAGENCY.equals(String.valueOf(linked.get("url")))) {//0元升级渠道商
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().UPGRADEAGENCY);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }

        } else if (MALL_ADDRESS.equals(String.valueOf(linked.get("url")))) {//地址管理
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().MALL_ADDRESS);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if (BEGINNERGUIDER.equals(String.valueOf(linked.get("url")))) {//新手教程
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().BEGINNERGUIDER);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if (!TextUtils.isEmpty(String.valueOf(linked.get("url"))) && String.valueOf(linked.get("url")).toLowerCase().contains("/help?")) {//帮助

            // The url is matched case-insensitively by lowercasing it, and unlike most web routes
            // there is no login check. The empty test rejects only an empty url, because a missing
            // url has already become "null".
            BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
            if (baseFragment != null) {
                onGetFragmentCallbcak.callbackFragment(baseFragment);
            } else {
                ((Activity) context).getIntent().putExtra("url", Url.getInstance().BASE_HTML_URL + linked.get("url"));
                onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
            }

        } else if (PULLNEW.equals(String.valueOf(linked.get("url")))) {//拉新赚钱
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().PULLNEW);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }

        } else if (UPGRADEOPERATOR.equals(String.valueOf(linked.get("url")))) {//升级为专属伙伴
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().UPGRADEOPERATOR);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if (String.valueOf(linked.get("url")).contains("/list")) {

            Intent intent = ((Activity) context).getIntent();
            // Any url containing "/list" reaches here unless an earlier test took it. urlSplit
            // lowercases the url, so "/list?type=3&title=Abc&cid=7" gives type "3", title "abc"
            // and cid "7", and type is stored as Integer 3. A non-numeric type makes
            // Integer.valueOf throw NumberFormatException.
            Map<String, String> map = urlSplit(String.valueOf(linked.get("url")));
            if (!TextUtils.isEmpty(map.get("type"))) {
                intent.putExtra("type", Integer.valueOf(map.get("type")));
            } else {
                // The host Intent is reused, so without this removal a "type" left by an earlier
                // route would reach the search page for a link that has none.
                intent.removeExtra("type");
            }
            intent.putExtra("name", map.get("title"));
            intent.putExtra("CenterTitle", true);
            intent.putExtra("cid", map.get("cid"));
            onGetFragmentCallbcak.callbackFragment(new HomeSearchFragment());
        } else if (SELECT.equals(String.valueOf(linked.get("url")))) { //限时秒杀
            onGetFragmentCallbcak.callbackFragment(new GoodGoodsFragment());
        } else if (LINKMAN.equals(String.valueOf(linked.get("url"))) || CONTACTS.equals(String.valueOf(linked.get("url")))) {//进入聊天
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                onGetFragmentCallbcak.callbackFragment(new CustomerServiceFragment());
            }
        } else if (ORDERQUERY.equals(String.valueOf(linked.get("url")))) {//订单查询
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {

                onGetFragmentCallbcak.callbackFragment(new FindOrderFragment());
            }
        } else if (TICKETEXIST.equals(String.valueOf(linked.get("url")))) {//优惠券即将消失
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().TICKETEXIST);
                    // This default uses the titled web fragment, while most fixed pages in this
                    // method use AutoWebViewFragment1.
                    onGetFragmentCallbcak.callbackFragment(new AutoTitleWebViewFragment1());
                }
            }

        } else if (CLASSIFY_SD.equals(String.valueOf(linked.get("url")))) {//9.9
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {

                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().CLASSIFY_SD);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }

        } else if (CLOCKIN.equals(String.valueOf(linked.get("url")))) {//打卡
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {

                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().CLOCKIN_URL);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }

        } else if (NEWACTIVITIES.equals(String.valueOf(linked.get("url")))) {//新人专享
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                ((Activity) context).getIntent().putExtra("url", Url.getInstance().NEWACTIVITIES);
                // The two new-user routes skip the data override and always use
                // LaxinFragment_zhisheng with their fixed address.
                onGetFragmentCallbcak.callbackFragment(new LaxinFragment_zhisheng());
            }
        } else if (NEWFREE.equals(String.valueOf(linked.get("url")))) {//新人零元购
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                ((Activity) context).getIntent().putExtra("url", Url.getInstance().NEWFREE);
                onGetFragmentCallbcak.callbackFragment(new LaxinFragment_zhisheng());
            }
        } else if (BUSINESSPAGES.equals(String.valueOf(linked.get("url")))) {//商务合作
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().BUSINESSPAGES);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if (SINGLE.equals(String.valueOf(linked.get("url")))) {//疯抢榜
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().SINGLE);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if (VIDEOHOME.equals(String.valueOf(linked.get("url")))) {//视频首页
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().VIDEOHOME);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if (VIDEOLIST.equals(String.valueOf(linked.get("url")))) {//视频列表

            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().VIDEOLIST);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if (INFO.equals(String.valueOf(linked.get("url")))) {//设置
            // 设置页没有对应的Fragment，不回调
        } else if (RIGHTSCONTER.equals(String.valueOf(linked.get("url")))) { //权益中心
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                // EquityUtils builds this fragment from the Activity; the branch only adds the
                // login check.
                onGetFragmentCallbcak.callbackFragment(EquityUtils.getEquityFrament((Activity) context));

            }


        } else if (MALL_HOME.equals(String.valueOf(linked.get("url")))) {//商城首页
            // Sets the global ISMALLSHOP flag to 1 before returning the store web fragment. None
            // of the three store routes checks the login.
            AppApplication.ISMALLSHOP = 1;
            ((Activity) context).getIntent().putExtra("url", Url.getInstance().MALL_HOME);
            onGetFragmentCallbcak.callbackFragment(new UshangchengWebViewFragment());
        } else if (MALL_UNDERSHOP.equals(String.valueOf(linked.get("url")))) {//下线小店
            // Both shop routes set ISMALLUNDERSHOP to 1 and share UxiaodianWebViewFragment1; they
            // differ only in the address placed on the Intent.
            AppApplication.ISMALLUNDERSHOP = 1;
            ((Activity) context).getIntent().putExtra("url", Url.getInstance().MALL_UNDERSHOP);
            onGetFragmentCallbcak.callbackFragment(new UxiaodianWebViewFragment1());
        } else if (MALL_UNDERSHOP2_0.equals(String.valueOf(linked.get("url")))) {//下线小店
            AppApplication.ISMALLUNDERSHOP = 1;
            ((Activity) context).getIntent().putExtra("url", Url.getInstance().MALL_UNDERSHOP2_0);
            onGetFragmentCallbcak.callbackFragment(new UxiaodianWebViewFragment1());
        } else if (BLOCK.equals(String.valueOf(linked.get("url")))) {//新手尝鲜
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().BLOCK);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if (CLASSIFY_YSQG.equals(String.valueOf(linked.get("url")))) { //限时秒杀
            ((Activity) context).getIntent().putExtra("url", Url.getInstance().GOODS_NEW);
            // The GOODS_NEW address is put on the host Intent before LimitedTimeFragment is
            // returned; no login check applies.
            onGetFragmentCallbcak.callbackFragment(new LimitedTimeFragment());
        } else if ("4.0".equals(String.valueOf(linked.get("type"))) || "4".equals(String.valueOf(linked.get("type")))) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                onGetFragmentCallbcak.callbackFragment(new MyShakeCouponModuleFragment());
            }
        } else if ("3.0".equals(String.valueOf(linked.get("type"))) || "3".equals(String.valueOf(linked.get("type")))) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            }
        } else if ("5.0".equals(String.valueOf(linked.get("type"))) || "5".equals(String.valueOf(linked.get("type")))) {

            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().ORDER_RED_BAG);
                    // Types 5 and 6 follow the same override-then-default pattern, with the fixed
                    // addresses ORDER_RED_BAG and XIYONGKA.
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if ("6.0".equals(String.valueOf(linked.get("type"))) || "6".equals(String.valueOf(linked.get("type")))) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().XIYONGKA);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if ("12.0".equals(String.valueOf(linked.get("type"))) || "12".equals(String.valueOf(linked.get("type")))) {//原生跳转H5
            Activity activity = (Activity) context;
            String url = String.valueOf(linked.get("url"));
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }
            activity.getIntent().putExtra("url", url);
            if (url.contains("/uqWeb/html/rightCenter/index.html")) {
                onGetFragmentCallbcak.callbackFragment(EquityUtils.getEquityFrament(activity));

            } else {
                onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
            }
        } else if ("20.0".equals(String.valueOf(linked.get("type"))) || "20".equals(String.valueOf(linked.get("type")))) {//自动生成页面
            // For type 20 the url field holds an id rather than an address; it is passed on as
            // "autoactivity_id".
            String autoactivityId = String.valueOf(linked.get("url"));
            ((Activity) context).getIntent().putExtra("autoactivity_id", autoactivityId);
            onGetFragmentCallbcak.callbackFragment(new AutoCreateFragment());
        } else if (String.valueOf(linked.get("url")) != null && String.valueOf(linked.get("url")).contains("diy?id")) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {

                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().BASE_HTML_URL + linked.get("url"));
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }

        } else if (FREEUPGRADE.equals(String.valueOf(linked.get("url")))) {//自主升级
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().FREEUPGRADE);
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if (PERSONSPEAK.equals(String.valueOf(linked.get("url")))) {//精选爆文
            // PERSONSPEAK has no login check, unlike the web routes around it.
            BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
            if (baseFragment != null) {
                onGetFragmentCallbcak.callbackFragment(baseFragment);
            } else {
                ((Activity) context).getIntent().putExtra("url", Url.getInstance().PERSONSPEAK);
                onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());

            }
        } else if (String.valueOf(linked.get("url")).contains("classList")) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", Url.getInstance().BASE_HTML_URL + linked.get("url"));
                    onGetFragmentCallbcak.callbackFragment(new AutoWebViewFragment1());
                }
            }
        } else if (String.valueOf(linked.get("url")).contains("http")) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                startLoginActivity(context);
            } else {
                BaseFragment baseFragment = checkHasDataRetrnFragment(linked);
                if (baseFragment != null) {
                    onGetFragmentCallbcak.callbackFragment(baseFragment);
                } else {
                    ((Activity) context).getIntent().putExtra("url", String.valueOf(linked.get("url")));
                    onGetFragmentCallbcak.callbackFragment(new AutoTitleWebViewFragment1());
                }
            }
        } else {
            // Nothing matched, so the callback receives null, the same answer as for a null link.
            onGetFragmentCallbcak.callbackFragment(null);
        }
    }


    /**
     * 自定义H5返回类型
     */

    private BaseFragment checkHasDataRetrnFragment(LinkedTreeMap linked) {
        // Lets a link's "data" map override a branch's built-in page. Status 1 loads BASE_HTML_URL
        // plus the relative url; status 2 and 3 load the url as given. Each writes url,
        // injection_js and isopenapp onto the host Activity's Intent and returns a new
        // AutoWebViewFragment1. Any other outcome returns null, so the caller keeps its default
        // page. The flag is read from the key "Isopenapp" with a capital I.
        LinkedTreeMap datalinked = null;
        try {
            // A "data" value that is not a map throws ClassCastException here. The exception is
            // caught, so the method behaves as if no data were present.
            datalinked = (LinkedTreeMap) linked.get("data");

        } catch (Exception e) {
        }


        if (datalinked != null) {
            String status = String.valueOf(datalinked.get("status"));
            String injection_js = String.valueOf(datalinked.get("injection_js"));
            String isopenapp = String.valueOf(datalinked.get("Isopenapp"));
            String gohome = String.valueOf(datalinked.get("gohome"));
            String ishidetitle = String.valueOf(datalinked.get("ishidetitle"));
            String remark = String.valueOf(datalinked.get("remark"));
            // Gson returns numbers as Double, so "1" and "1.0" are both accepted. A missing status
            // reads as "null" and falls through to the final null.
            if (!TextUtils.isEmpty(status) && ("0".equals(status) || "0.0".equals(status))) {
                return null;
            } else if (!TextUtils.isEmpty(status) && ("1".equals(status) || "1.0".equals(status))) {
                ((Activity) context).getIntent().putExtra("url", Url.getInstance().BASE_HTML_URL + linked.get("url"));
                ((Activity) context).getIntent().putExtra("injection_js", injection_js);
                ((Activity) context).getIntent().putExtra("isopenapp", isopenapp);
                return new AutoWebViewFragment1();
            } else if (!TextUtils.isEmpty(status) && ("2".equals(status) || "2.0".equals(status))) {
                ((Activity) context).getIntent().putExtra("url", String.valueOf(linked.get("url")));
                ((Activity) context).getIntent().putExtra("injection_js", injection_js);
                ((Activity) context).getIntent().putExtra("isopenapp", isopenapp);
                return new AutoWebViewFragment1();
            } else if (!TextUtils.isEmpty(status) && ("3".equals(status) || "3.0".equals(status))) {

                ((Activity) context).getIntent().putExtra("url", String.valueOf(linked.get("url")));
                ((Activity) context).getIntent().putExtra("injection_js", injection_js);
                ((Activity) context).getIntent().putExtra("isopenapp", isopenapp);
                return new AutoWebViewFragment1();
            }
        }
        return null;
    }


    /**
     * Opens MyLoginSelectActivity unless AppUtils.getTopActivity reports it already on top, so
     * repeated taps on guarded routes do not stack login screens. The cast means the context must
     * be an Activity.
     */
    private void startLoginActivity(Context context) {
        if (!MyLoginSelectActivity.class.getName().equals(AppUtils.getTopActivity((Activity) context))) {
            Intent intent = new Intent();
            intent.setClass(context, MyLoginSelectActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Intent form of checkHasDataRetrnFragment, built against the context field. Status 1 targets
     * AutoWebViewActivity1 with BASE_HTML_URL plus the relative url, and status 2 the same
     * Activity with the url as given. Status 3 targets AutoTitleWebViewActivity1 with the url as
     * given plus ishidetitle. All three carry injection_js, isopenapp and gohome. Any other
     * status, missing data or non-map data returns null, so the caller builds its default Intent.
     */
    private Intent checkIsHasDataRetrnIntent(LinkedTreeMap linked) {
        Intent intent = new Intent();

        LinkedTreeMap datalinked = null;
        try {
            datalinked = (LinkedTreeMap) linked.get("data");

        } catch (Exception e) {
        }

        if (datalinked != null) {
            String status = String.valueOf(datalinked.get("status"));
            String injection_js = String.valueOf(datalinked.get("injection_js"));
            String isopenapp = String.valueOf(datalinked.get("Isopenapp"));
            String gohome = String.valueOf(datalinked.get("gohome"));
            String ishidetitle = String.valueOf(datalinked.get("ishidetitle"));
            String remark = String.valueOf(datalinked.get("remark"));
            if (!TextUtils.isEmpty(status) && ("0".equals(status) || "0.0".equals(status))) {
                return null;
            } else if (!TextUtils.isEmpty(status) && ("1".equals(status) || "1.0".equals(status))) {

                intent.setClass(context, AutoWebViewActivity1.class);
                intent.putExtra("injection_js", injection_js);
                intent.putExtra("isopenapp", isopenapp);
                intent.putExtra("gohome", gohome);
                intent.putExtra("url", Url.getInstance().BASE_HTML_URL + linked.get("url"));

            } else if (!TextUtils.isEmpty(status) && ("2".equals(status) || "2.0".equals(status))) {
                intent.setClass(context, AutoWebViewActivity1.class);
                intent.putExtra("injection_js", injection_js);
                intent.putExtra("isopenapp", isopenapp);
                intent.putExtra("gohome", gohome);
                intent.putExtra("url", String.valueOf(linked.get("url")));
            } else if (!TextUtils.isEmpty(status) && ("3".equals(status) || "3.0".equals(status))) {
                intent.setClass(context, AutoTitleWebViewActivity1.class);
                intent.putExtra("injection_js", injection_js);
                intent.putExtra("isopenapp", isopenapp);
                intent.putExtra("ishidetitle", ishidetitle);
                intent.putExtra("gohome", gohome);
                intent.putExtra("url", String.valueOf(linked.get("url")));
            } else {
                return null;
            }
        } else {
            return null;
        }

        return intent;
    }

    /**
     * Resolves a link to one Intent and starts it at the end, inside a try that turns any
     * startActivity failure into a "not online yet" toast. Branches that act another way (external
     * app, network lookup, dialog, phone binding, helper utilities) return before that point. For
     * a signed-out user on most guarded routes, the Intent is simply pointed at
     * MyLoginSelectActivity and started like any other target. Within this method, only the
     * CLASSIFY_SD and classList branches use startLoginActivity's top-of-stack check.
     */
    private void startActivity_fromDialog(Context context, LinkedTreeMap linked) {
        Intent intent = new Intent();

        LinkedTreeMap datalinked = null;
        try {
            datalinked = (LinkedTreeMap) linked.get("data");

        } catch (Exception e) {
        }
        if (ABOUTUS.equals(String.valueOf(linked.get("url")))) {//关于我们
            intent.setClass(context, AboutActivity.class);
        } else if (COLLECT.equals(String.valueOf(linked.get("url")))) {//我的收藏
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                intent.setClass(context, MyCollectionMainActivity.class);
            }
        } else if (SUPERPAGE.equals(String.valueOf(linked.get("url")))) {//搜索页
            intent.setClass(context, SuperSearchFragmentActivity.class);
        } else if (HOME.equals(String.valueOf(linked.get("url")))) {//首页

            intent.setClass(context, HomeActivity.class);
        } else if (JUDGEDEALISNO.equals(String.valueOf(linked.get("url")))) {//设置交易密码

            // Replaces the Intent with one aimed at MySmsTransactionPasswordActivity; this route
            // has no login check.
            intent = new Intent(context, MySmsTransactionPasswordActivity.class);

        } else if (NEWHOME.equals(String.valueOf(linked.get("url")))) {//新首页

            // 只有一个tab时直接打开该tab
            LinkedTreeMap linkedTreeMap = BottonTabUtils.isOneTab();
            // The single tab's link is routed by calling this method again, which bypasses the
            // debounce and popup handling that startActivity applies.
            if (linkedTreeMap != null) {
                startActivity_fromDialog(context, linkedTreeMap);
                return;
            } else {
                // With several tabs, MainTabAcitivity opens with "gohome" set to "/home".
                intent.setClass(context, MainTabAcitivity.class);
                intent.putExtra("gohome", "/home");
            }
        } else if (MATERIALS_1.equals(String.valueOf(linked.get("url")))) {//视频

            intent.setClass(context, MaterialFragment1Activity.class);
        } else if (MYSELFT.equals(String.valueOf(linked.get("url")))) {//我的

            intent.setClass(context, MyselftFragment1Activity.class);
        } else if (NEWINDEX.equals(String.valueOf(linked.get("url")))) {//首页

            intent.setClass(context, ClassifyFragmentActivity.class);
        } else if (TOLOGIN.equals(String.valueOf(linked.get("url")))) {//登录
            intent.setClass(context, MyLoginSelectActivity.class);
        } else if (HOME.equals(String.valueOf(linked.get("url")))) {//首页
            LinkedTreeMap linkedTreeMap = BottonTabUtils.isOneTab();
            if (linkedTreeMap != null) {
                ActivityManager.getInstance().startActivity(context, linkedTreeMap);
                return;
            } else {
                intent.setClass(context, MainTabAcitivity.class);
                intent.putExtra("gohome", "/home");
            }
        } else if (PROFIT.equals(String.valueOf(linked.get("url")))) {//我的返利
            // This branch treats the user as signed in when the stored USERINFO entry is
            // non-empty, rather than testing TOKEN as the other branches do.
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                intent.setClass(context, MyProfitV4Activity.class);
            }
        } else if (HELPCENTER.equals(String.valueOf(linked.get("url")))) {//帮助中心
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                // A status of 1 to 3 in the link's data replaces the whole Intent, target class
                // included; otherwise the fixed HELPCENTER page opens.
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().HELPCENTER);
                }
            }
        } else if (String.valueOf(linked.get("url")).contains(DINGZHI)) {//定制
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {

                intent.setClass(context, AutoWebViewActivity1.class);
                intent.putExtra("url", Url.getInstance().BASE_HTML_URL + linked.get("url"));
            }
        } else if (JUDGEMOBILE.equals(String.valueOf(linked.get("url")))) {//绑定手机号

            // The one-tap binding starts its own flow, so the branch returns. Otherwise the SMS
            // binding Intent built below is started by the shared code at the end.
            if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                JpushLoginUtils.getInstance(context).bindPhone_jpush("", UserInfoUtils.getInstance(context).getToken());
                return;
            } else {
                intent = new Intent(context, MyLoginMobileActivity.class);
                intent.putExtra("isAllowJump", false);
                intent.putExtra("isBind", true);
            }

        } else if (MALL_MYPOINTS.equals(String.valueOf(linked.get("url")))) {//我的积分

            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().BASE_HTML_URL + linked.get("url"));
                }
            }


        } else if (FOOTPRINT.equals(String.valueOf(linked.get("url")))) {//我的足迹
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                intent.setClass(context, MyFootprintActivity.class);
            }
        } else if (JIFENBAO.equals(String.valueOf(linked.get("url")))) {//提现
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                // When no mobile number is bound, the binding screen is started right here and the
                // branch returns. The shared start at the end therefore runs only for
                // MyIntegralActivity itself.
                if (TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())) {
                    if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                        JpushLoginUtils.getInstance(context).bindPhone_jpush("", UserInfoUtils.getInstance(context).getToken());
                    } else {
                        intent = new Intent(context, MyLoginMobileActivity.class);
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        context.startActivity(intent);
                    }
                    return;
                } else {
                    intent.setClass(context, MyIntegralActivity.class);
                }
            }
        } else if (WITHDRAW.equals(String.valueOf(linked.get("url")))) {//大额提现
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                if (TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())) {
                    if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                        JpushLoginUtils.getInstance(context).bindPhone_jpush("", UserInfoUtils.getInstance(context).getToken());
                    } else {
                        intent = new Intent(context, MyLoginMobileActivity.class);
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        context.startActivity(intent);

                    }
                    return;
                } else {
                    intent.setClass(context, ExtractCash_tx_Activity.class);
                }
            }
        } else if (TEAM.equals(String.valueOf(linked.get("url")))) {//我的团队

            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                // FansStyleUtils supplies the whole Intent, target class included.
                intent = FansStyleUtils.getFansActivity(context);
            }
        } else if (WEIGHTING.equals(String.valueOf(linked.get("url")))) {

            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().WEIGHTING);
                }
            }

        } else if (INFO.equals(String.valueOf(linked.get("url")))) {//设置

            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                intent.setClass(context, MySettingMainActivity.class);
            }
        } else if (NOTICE.equals(String.valueOf(linked.get("url")))) {//消息中心
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                intent.setClass(context, MyMsgActivity.class);
            }
        } else if (ORDER.equals(String.valueOf(linked.get("url")))) {//我的订单
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                intent.setClass(context, MyOrderHomeActivity.class);
            }
        } else if (!TextUtils.isEmpty(String.valueOf(linked.get("type"))) && ("19".equals(String.valueOf(linked.get("type"))) || "19.0".equals(String.valueOf(linked.get("type"))))) {//19 api链接跳转
            String url = String.valueOf(linked.get("url"));
            intent.setClass(context, AutoTitleWebViewActivity_forApi.class);
            intent.putExtra("url", url);
        } else if (SIGNIN.equals(String.valueOf(linked.get("url")))) {//每日签到

            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                intent.setClass(context, SigninActivity.class);
            }
        } else if (String.valueOf(linked.get("url")).startsWith("/classify?")) { // classify方式的类目跳转
            // Same query parsing as in the fragment router. For "/classify?title=T&type=k_2",
            // title is "T", type is "k_2" and identification is "2".
            Uri uri = Uri.parse(String.valueOf(linked.get("url")));
            String title = "";
            String identification = "-1";
            String type = "";

            try {
                title = uri.getQueryParameter("title");
            } catch (Exception e) {
            }
            try {
                type = uri.getQueryParameter("type");
                if (!TextUtils.isEmpty(type)) {
                    String[] strings = type.split("_");
                    if (strings.length > 1) {
                        identification = strings[1];

                    }
                }
            } catch (Exception e) {
            }

            switch (identification) {
                case "9":
                    intent.setClass(context, HomeTianmaoSearchActivity.class);
                    intent.putExtra("type", identification);
                    intent.putExtra("key", type);
                    intent.putExtra("name", title);
                    break;
                case "10"://有券必买
                    // As in the fragment router, case "10" is the only identification that
                    // consults the data override.
                    Intent datainent = checkIsHasDataRetrnIntent(linked);
                    if (datainent != null) {
                        intent = datainent;
                    } else {
                        intent.setClass(context, AutoWebViewActivity1.class);
                        intent.putExtra("url", Url.getInstance().VODELBUGURL);
                    }
                    break;
                case "2": //京东
                case "3": //拼多多

                    // The search page gets type and cid equal to the identification and the full
                    // type as key, so type "k_3" gives cid "3" and key "k_3". An empty type, or
                    // the text "null", selects the tab-layout page instead.
                    if (!TextUtils.isEmpty(type) && !"null".equals(type)) {
                        intent.setClass(context, HomeSearchActivity.class);
                        intent.putExtra("type", identification);
                        intent.putExtra("cid", identification);
                        intent.putExtra("key", type);
                        intent.putExtra("name", title);

                    } else {
                        intent.setClass(context, HomeTabLayoutSearchActivity.class);
                        intent.putExtra("type", identification);
                        intent.putExtra("name", title);
                    }
                    break;
                // Any other identification, including "-1" when type has no underscore, opens the
                // plain search page with cid and type set to that identification.
                default:
                    intent.setClass(context, HomeSearchActivity.class);
                    intent.putExtra("cid", identification);
                    intent.putExtra("type", identification);
                    intent.putExtra("key", type);
                    intent.putExtra("name", title);
                    break;

            }

        } else if ("/otherclassify?title=京东&type=21".equals(String.valueOf(linked.get("url")))) {//京东
            // These are the same literal route texts as the OTHERCLASSIFY constants, compared
            // inline; for the fixed routes, type is put as an int.
            intent.setClass(context, HomeTabLayoutSearchActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("name", "京东");
        } else if ("/otherclassify?title=拼多多&type=31".equals(String.valueOf(linked.get("url")))) {//拼多多
            intent.setClass(context, HomeTabLayoutSearchActivity.class);
            intent.putExtra("type", 3);
            intent.putExtra("name", "拼多多");
        } else if ("/otherclassify?title=唯品会&type=41".equals(String.valueOf(linked.get("url")))) {//唯品会
            intent.setClass(context, HomeTabLayoutSearchActivity.class);
            intent.putExtra("type", 4);
            intent.putExtra("name", "唯品会");
        } else if ("/otherclassify?title=考拉&type=301".equals(String.valueOf(linked.get("url")))) {//考拉
            intent.setClass(context, HomeSearchActivity.class);
            // String.valueOf makes these the strings "301", unlike the int types of the
            // neighbouring routes.
            intent.putExtra("type", String.valueOf(301));
            intent.putExtra("cid", String.valueOf(301));
            intent.putExtra("name", "考拉");
        } else if ("/otherclassify?title=苏宁&type=401".equals(String.valueOf(linked.get("url")))) {//苏宁
            intent.setClass(context, HomeTabLayoutSearchActivity.class);
            intent.putExtra("type", 61);
            intent.putExtra("name", "苏宁");
        } else if ("/tkq".equals(String.valueOf(linked.get("url")))) {//拓客圈
            intent.setClass(context, HomeTabLayoutSearchActivity.class);
            intent.putExtra("type", 5);
            intent.putExtra("name", String.valueOf(linked.get("label")));
        } else if (INVITE.equals(String.valueOf(linked.get("url")))) {//邀请注册
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                // This Intent path requires a bound mobile number before the invitation page,
                // unlike the fragment router's INVITE branch. The binding screen is started here
                // and the branch returns.
                if (TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())) {
                    ToastUtils.showCenter(context, "您还未绑定手机号，赶快去设置吧~");
                    if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                        JpushLoginUtils.getInstance(context).bindPhone_jpush("", UserInfoUtils.getInstance(context).getToken());
                    } else {
                        intent = new Intent(context, MyLoginMobileActivity.class);
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        context.startActivity(intent);
                    }

                    return;
                } else {
                    intent.setClass(context, InvitationActivity.class);
                }
            }
        } else if (PARTNERSHIP.equals(String.valueOf(linked.get("url")))) { //申请合伙人
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {

                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    // As in the fragment router, the default for this route is ShenQDaiLiActivity
                    // rather than AutoWebViewActivity1.
                    intent.setClass(context, ShenQDaiLiActivity.class);
                    intent.putExtra("url", Url.getInstance().PARTNERSHIP);
                }
            }
        } else if (UPGRADEAGENCY.equals(String.valueOf(linked.get("url")))) {//0元升级渠道商
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().UPGRADEAGENCY);
                }
            }

        } else if (MALL_ADDRESS.equals(String.valueOf(linked.get("url")))) {//地址管理
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().MALL_ADDRESS);
                }
            }
        } else if (BEGINNERGUIDER.equals(String.valueOf(linked.get("url")))) {//新手教程
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().BEGINNERGUIDER);
                }
            }
        } else if (!TextUtils.isEmpty(String.valueOf(linked.get("url"))) && String.valueOf(linked.get("url")).contains("/help?")) {//帮助

            // No login check. Unlike the fragment router, the test here is case-sensitive, so
            // "/HELP?" does not match.
            intent.setClass(context, AutoWebViewActivity1.class);
            intent.putExtra("url", Url.getInstance().BASE_HTML_URL + linked.get("url"));

        } else if (PULLNEW.equals(String.valueOf(linked.get("url")))) {//拉新赚钱
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {

                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().PULLNEW);
                }
            }

        } else if (UPGRADEOPERATOR.equals(String.valueOf(linked.get("url")))) {//升级为专属伙伴
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {

                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().UPGRADEOPERATOR);
                }
            }
        } else if (String.valueOf(linked.get("url")).contains("/list")) {
            // Same urlSplit parsing as the fragment router, but type stays a String, or null when
            // absent, instead of being converted to Integer. All values come back lowercased.
            Map<String, String> map = urlSplit(String.valueOf(linked.get("url")));
            intent.setClass(context, HomeSearchActivity.class);
            intent.putExtra("type", map.get("type"));
            intent.putExtra("name", map.get("title"));
            intent.putExtra("CenterTitle", true);
            intent.putExtra("cid", map.get("cid"));
        } else if (SELECT.equals(String.valueOf(linked.get("url")))) {//限时秒杀
            // The page name comes from the link's "label"; this route has no login check.
            intent.putExtra("name", String.valueOf(linked.get("label")));

            intent.setClass(context, GoodGoodsActivity.class);
        } else if (LINKMAN.equals(String.valueOf(linked.get("url"))) || CONTACTS.equals(String.valueOf(linked.get("url")))) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                intent.setClass(context, CustomerServiceActivity.class);
            }
        } else if (MEIQIA.equals(String.valueOf(linked.get("url")))) {//客服
            // MeiqiaUtils.startChar takes over and the branch returns; there is no login check.
            MeiqiaUtils.startChar(context);
            return;
        } else if (ZHIBO.equals(String.valueOf(linked.get("url")))) {//商品直播
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                // ZhiboUtils returns true when it opened a screen. On false, the Intent is still
                // empty and the final start reports the "not online yet" toast.
                if (ZhiboUtils.startZhiBoActivity(context)) {
                    return;
                }
            }
        } else if (LIVEHOST.equals(String.valueOf(linked.get("url")))) {//主播申请
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                if (ZhiboUtils.startLiveActivity(context)) {
                    return;
                }
            }
        } else if (YUEMENG.equals(String.valueOf(linked.get("url")))) {//读书
            // ReadBookUtils.startRead takes over and the branch returns; there is no login check.
            ReadBookUtils.startRead(context);
            return;

        } else if (ORDERQUERY.equals(String.valueOf(linked.get("url")))) {//订单查询
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                intent.setClass(context, FindOrderActivity.class);
            }
        } else if (CLASSIFY_SD.equals(String.valueOf(linked.get("url")))) {//9.9
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                // Unlike its neighbours, this branch uses startLoginActivity and returns, so a
                // login screen already on top is not opened again.
                startLoginActivity(context);
                return;
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.putExtra("url", Url.getInstance().CLASSIFY_SD);
                    intent.setClass(context, AutoWebViewActivity1.class);
                }
            }

        } else if (TICKETEXIST.equals(String.valueOf(linked.get("url")))) {//优惠券即将消失
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().TICKETEXIST);
                }
            }
        } else if (CLOCKIN.equals(String.valueOf(linked.get("url")))) {//打卡
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().CLOCKIN_URL);
                }
            }
        } else if (NEWACTIVITIES.equals(String.valueOf(linked.get("url")))) {//新人专享
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    // Unlike the fragment router, the new-user pages here accept the data override
                    // before falling back to LaxinActivity_zhisheng.
                    intent.setClass(context, LaxinActivity_zhisheng.class);
                    intent.putExtra("url", Url.getInstance().NEWACTIVITIES);
                }
            }
        } else if (NEWFREE.equals(String.valueOf(linked.get("url")))) {//新人零元购
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, LaxinActivity_zhisheng.class);
                    intent.putExtra("url", Url.getInstance().NEWFREE);
                }
            }
        } else if (BUSINESSPAGES.equals(String.valueOf(linked.get("url")))) {//商务合作
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().BUSINESSPAGES);
                }
            }
        } else if (SINGLE.equals(String.valueOf(linked.get("url")))) {//疯抢榜
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().SINGLE);
                }
            }
        } else if (VIDEOHOME.equals(String.valueOf(linked.get("url")))) {//视频
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().VIDEOHOME);
                }
            }
        } else if (VIDEOLIST.equals(String.valueOf(linked.get("url")))) {//视频列表
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().VIDEOLIST);
                }
            }
        } else if (RIGHTSCONTER.equals(String.valueOf(linked.get("url")))) { //权益中心
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                intent = EquityUtils.getEquityIntent((Activity) context);
            }
        } else if (MALL_HOME.equals(String.valueOf(linked.get("url")))) {//商城首页
            // Same global flag as in the fragment router, set before the store Activity is
            // started; no login check.
            AppApplication.ISMALLSHOP = 1;
            intent.setClass(context, UshangchengWebViewActivity.class);
            intent.putExtra("url", Url.getInstance().MALL_HOME);
        } else if (MALL_UNDERSHOP.equals(String.valueOf(linked.get("url")))) {//下线小店

            AppApplication.ISMALLUNDERSHOP = 1;
            intent.setClass(context, UxiaodianWebViewActivity1.class);
            intent.putExtra("url", Url.getInstance().MALL_UNDERSHOP);
        } else if (MALL_UNDERSHOP2_0.equals(String.valueOf(linked.get("url")))) {//下线小店2_0

            AppApplication.ISMALLUNDERSHOP = 1;
            intent.setClass(context, UxiaodianWebViewActivity1.class);
            intent.putExtra("url", Url.getInstance().MALL_UNDERSHOP2_0);
        } else if (BLOCK.equals(String.valueOf(linked.get("url")))) {//新手尝鲜
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().BLOCK);
                }
            }
        } else if (CLASSIFY_YSQG.equals(String.valueOf(linked.get("url")))) { //限时秒杀

            intent.setClass(context, LimitedTimeActivity.class);
            intent.putExtra("url", Url.getInstance().GOODS_NEW);
        } else if ("4.0".equals(String.valueOf(linked.get("type"))) || "4".equals(String.valueOf(linked.get("type")))) {
            // In this Intent path, type 4 opens without any login check, unlike the fragment
            // router.
            intent.setClass(context, MyShakeCouponModuleActivity.class);
        } else if ("3.0".equals(String.valueOf(linked.get("type"))) || "3".equals(String.valueOf(linked.get("type")))) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Toast.makeText(context, "不在支持", Toast.LENGTH_SHORT).show();
            }
        } else if ("5.0".equals(String.valueOf(linked.get("type"))) || "5".equals(String.valueOf(linked.get("type")))) {

            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().ORDER_RED_BAG);
                }
            }
        } else if ("6.0".equals(String.valueOf(linked.get("type"))) || "6".equals(String.valueOf(linked.get("type")))) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {

                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().XIYONGKA);
                }
            }
        } else if ("13.0".equals(String.valueOf(linked.get("type"))) || "13".equals(String.valueOf(linked.get("type")))) {//跳转taobaoApp
            // Type 13 needs a login. When the user is signed in, gototype_13 asks the server for
            // the real address and the Handler opens it later, so nothing is started here.
            if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                gototype_13(linked);
                return;
            } else {
                intent.setClass(context, MyLoginSelectActivity.class);
            }
        } else if ("18.0".equals(String.valueOf(linked.get("type"))) || "18".equals(String.valueOf(linked.get("type")))) {//跳转到其它App
            if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                // The link's "data" is serialized back to JSON with Gson and sent with the url to
                // GoodService.getRealUrl; openAppBy18 acts on the answer.
                requestJumpApp(String.valueOf(linked.get("url")), new Gson().toJson(linked.get("data")));
                return;
            } else {
                intent.setClass(context, MyLoginSelectActivity.class);
            }
        } else if ("12.0".equals(String.valueOf(linked.get("type"))) || "12".equals(String.valueOf(linked.get("type")))) {//原生跳转H5
            // Type 12 opens a web page without a login check, except when the address ends in
            // "orderQuery". Then tbAuth must pass: it requires a login, a bound mobile number and
            // a stored TBAUTH value other than 1, and it starts the missing step itself.
            intent.setClass(context, AutoWebViewActivity1.class);
            String url = String.valueOf(linked.get("url"));
            if (!url.startsWith("http")) {
                url = "http://" + url;
            }

            if (url.endsWith("orderQuery")) {//订单查询
                if (!tbAuth()) {
                    return;
                }
            }

            // The data override is applied first, then its url is overwritten with the normalized
            // one. A status-1 override therefore keeps its target Activity and extras but not its
            // BASE_HTML_URL address.
            Intent datainent = checkIsHasDataRetrnIntent(linked);
            if (datainent != null) {
                intent = datainent;
                datainent.putExtra("url", url);
            } else {
                intent.putExtra("url", url);
            }

            // The rightCenter page replaces the Intent entirely, dropping the url and override
            // extras set above.
            if (url.contains("/uqWeb/html/rightCenter/index.html")) {

                intent = EquityUtils.getEquityIntent((Activity) context);
            }
            // A goodsListTemplate1 link from "zixuanview_v2" loads its page config first and then
            // opens the native search page; getValueByName gives null for an absent parameter. If
            // the config load fails, nothing opens, and the return keeps the shared start from
            // also opening the web page.
            String formpage = String.valueOf(linked.get("formpage"));
            if (url.contains("/goodsListTemplate1.html?") && "zixuanview_v2".equals(formpage)) {
                String platform = getValueByName(url, "platform");
                String apiplatform = getValueByName(url, "apiplatform");
                String cid = getValueByName(url, "cid");
                String type = getValueByName(url, "type");
                HomeSearchPageConfig.getPageConfig(context, url, new OnLoadListener() {
                    @Override
                    public void success(Object data) {
                        // Posted to the Handler so the search Activity starts on the Handler's
                        // thread, whatever thread the listener runs on. The captured context is
                        // the one passed to this call.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                String title = String.valueOf(linked.get("title"));
                                // A missing title, which String.valueOf has turned into "null",
                                // becomes an empty name.
                                if (TextUtils.isEmpty(title) || "null".equals(title)) {
                                    title = "";
                                }
                                Intent intent3 = new Intent(context, HomeSearchActivity.class);
                                intent3.putExtra("type", type);
                                intent3.putExtra("name", title);
                                intent3.putExtra("CenterTitle", true);
                                intent3.putExtra("cid", cid);
                                intent3.putExtra("platform", platform);
                                intent3.putExtra("apiplatform", apiplatform);
                                intent3.putExtra("isShowCoupon", String.valueOf(linked.get("isShowCoupon")));
                                intent3.putExtra("isshow_commission_money", String.valueOf(linked.get("isshow_commission_money")));
                                context.startActivity(intent3);
                            }
                        });
                    }

                    @Override
                    public void fail(Object data) {

                    }
                });
                return;
            }


        } else if ("14.0".equals(String.valueOf(linked.get("type"))) || "14".equals(String.valueOf(linked.get("type")))) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                String url = String.valueOf(linked.get("url"));
                ArrayList arrayList = new ArrayList();
                try {
                    // For type 14 the url holds a JSON array. A parse failure, or a value that is
                    // not a list, leaves the empty list, which is still passed as "obj" to the
                    // order page.
                    arrayList = (ArrayList) JsonUtils.stringToJsonObject(url);
                } catch (Exception e) {
                }
                intent.setClass(context, MyOrderHomeActivity.class);
                intent.putExtra("obj", arrayList);
            }
        } else if ("15.0".equals(String.valueOf(linked.get("type"))) || "15".equals(String.valueOf(linked.get("type")))) {//店铺详情

            if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                // For type 15 the url has the form "platform:id". goToShopDetail splits it and
                // starts the lookup, and the detail page opens from the Handler.
                goToShopDetail(String.valueOf(linked.get("url")));
                return;
            } else {
                intent.setClass(context, MyLoginSelectActivity.class);
            }
        } else if ("17.0".equals(String.valueOf(linked.get("type"))) || "17".equals(String.valueOf(linked.get("type")))) {//打开微信小程序
            // WxiaochengxuUrtils.startWx receives the label and url and the branch returns; no
            // login check applies.
            WxiaochengxuUrtils.startWx(context, String.valueOf(linked.get("label")), String.valueOf(linked.get("url")));
            return;

        } else if ("22.0".equals(String.valueOf(linked.get("type"))) || "22".equals(String.valueOf(linked.get("type")))) {//页面悬浮按钮
            // This branch acts only when both BXM ids are set and neither is the text "null". When
            // either is missing, the Intent stays empty and the final start shows the "not online
            // yet" toast.
            if (!TextUtils.isEmpty(AppApplication.BXM_APPID) && !"null".equals(AppApplication.BXM_APPID) && !TextUtils.isEmpty(AppApplication.BXM_FLOATBTNID) && !"null".equals(AppApplication.BXM_FLOATBTNID)) {
                if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                    GamesBxmUtils.loadFoaltButtomAds((Activity) context, AppApplication.BXM_FLOATBTNID);
                    return;
                } else {
                    intent.setClass(context, MyLoginSelectActivity.class);
                }
            }
        } else if (FREEUPGRADE.equals(String.valueOf(linked.get("url")))) {//自主升级
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().FREEUPGRADE);
                }
            }
        } else if (String.valueOf(linked.get("url")) != null && String.valueOf(linked.get("url")).contains("diy?id")) {

            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                intent.setClass(context, MyLoginSelectActivity.class);
            } else {

                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().BASE_HTML_URL + linked.get("url"));
                }
            }

        } else if (PERSONSPEAK.equals(String.valueOf(linked.get("url")))) {//精选爆文
            Intent datainent = checkIsHasDataRetrnIntent(linked);
            if (datainent != null) {
                intent = datainent;
            } else {
                intent.setClass(context, AutoWebViewActivity1.class);
                intent.putExtra("url", Url.getInstance().PERSONSPEAK);
            }
        } else if (String.valueOf(linked.get("url")).contains("classList")) {
            if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                // As in the CLASSIFY_SD branch, startLoginActivity avoids stacking a second login
                // screen.
                startLoginActivity(context);
                return;
            } else {
                Intent datainent = checkIsHasDataRetrnIntent(linked);
                if (datainent != null) {
                    intent = datainent;
                } else {
                    intent.setClass(context, AutoWebViewActivity1.class);
                    intent.putExtra("url", Url.getInstance().BASE_HTML_URL + linked.get("url"));
                }
            }
        } else if (!String.valueOf(linked.get("url")).contains("http") && !String.valueOf(linked.get("url")).toLowerCase().contains("http")) {
            if ("20.0".equals(String.valueOf(linked.get("type"))) || "20".equals(String.valueOf(linked.get("type")))) {//自动生成页面
                String autoactivityId = String.valueOf(linked.get("url"));
                intent.setClass(context, AutoCreateActivity.class);
                intent.putExtra("autoactivity_id", autoactivityId);
            } else if ("21.0".equals(String.valueOf(linked.get("type"))) || "21".equals(String.valueOf(linked.get("type")))) {//按地址拉起其它应用
                String androidUrl = String.valueOf(linked.get("androidurl"));
                // This cast throws for a non-map "params" value.
                LinkedTreeMap params = (LinkedTreeMap) linked.get("params");
                StringBuffer buffer = new StringBuffer(androidUrl);
                if (params != null) {
                    int i = 0;
                    // Gson's LinkedTreeMap iterates in insertion order, so the parameters keep the
                    // order they had in the JSON.
                    for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                        if (entry != null) {
                            // i counts only appended entries, so the first pair gets "?" and each
                            // later pair gets "&".
                            if (i == 0) {
                                buffer.append("?");
                            } else {
                                buffer.append("&");
                            }
                            buffer.append((String) entry.getKey());
                            buffer.append("=");
                            buffer.append(String.valueOf(entry.getValue()));
                            i++;
                        }
                    }
                }
                // A VIEW Intent lets whichever installed app claims the scheme open the address.
                // If none does, startActivity throws, the install toast shows, and control goes on
                // to the final start with the still-empty Intent.
                try {
                    Intent viewIntent = new Intent();
                    viewIntent.setAction("android.intent.action.VIEW");
                    viewIntent.addCategory("android.intent.category.DEFAULT");
                    viewIntent.setData(Uri.parse(buffer.toString()));
                    context.startActivity(viewIntent);
                    return;
                } catch (Exception e) {
                    ToastUtils.showCenter(context, "未安装应用，请到应用市场下载...");
                }
            } else if (TAOBAOAUTH.equals(String.valueOf(linked.get("url")))) {//淘宝认证授权
                // Shows TaoBaoQuanDaoDialog; only a confirm starts BaiChuanUtils authorization
                // with the configured OAUTHURL. The dialog handles the rest, so the branch
                // returns.
                new TaoBaoQuanDaoDialog(context, R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            BaiChuanUtils.getInstance(context).auth(AppApplication.OAUTHURL);
                        }
                    }
                }).setTitle("淘宝渠道认证").show();
                return;
            }
        } else if (!jumpToShopDetail(String.valueOf(linked.get("url")))) {
            Intent datainent = checkIsHasDataRetrnIntent(linked);
            if (datainent != null) {
                intent = datainent;
            } else {
                intent.setClass(context, AutoTitleWebViewActivity1.class);
                intent.putExtra("url", String.valueOf(linked.get("url")));
            }
        } else {
            // A goods page link opens its detail once the lookup answers.
            return;
        }

        // Shared start for every branch that did not return. Failures such as an Intent with no
        // target become the "not online yet" toast.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showCenter(context, "该功能还未上线，敬请期待");
        }
    }

    /**
     * Asks the server for the real target of a type-18 link. The success answer is handled on the
     * Handler's thread, and its "data" must be a map; otherwise the ClassCastException is caught
     * and only printed. A failed request is logged and nothing opens.
     */
    private void requestJumpApp(String url, String data) {
        GoodService.getInstance(context).getRealUrl(url, data, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap map = (HashMap) hashMap.get("data");
                            openAppBy18(map);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap hashMap) {
                Log.i("ActivityManager", "============type=18==請求失敗");
            }
        });
    }

    /**
     * Opens a resolved type-18 target. open_type "app" hands the url to the app named by app_type
     * and accepts only "taobao", "jingdong" and "other"; any other value does nothing. open_type
     * "h5", in any letter case, opens a plain web page with allow_jump. Anything else, including a
     * missing open_type, opens a titled web page that may carry down_layout_data built from
     * extras.
     */
    private void openAppBy18(HashMap map) {
        String openUrl = String.valueOf(map.get("url"));
        String open_type = String.valueOf(map.get("open_type"));
        String app_type = String.valueOf(map.get("app_type"));
        String allow_jump = String.valueOf(map.get("allow_jump"));
        HashMap extras = null;
        try {
            extras = (HashMap) map.get("extras");
        } catch (Exception e) {
        }
        if ("app".equals(open_type)) {
            if ("taobao".equals(app_type)) {


                // While the stored TBAUTH value is 1, which is also the default when unset, the
                // authorization dialog is shown instead of opening the link, and only while the
                // Activity is alive. In either case the method returns.
                if (1 == (int) SharedPreferencesUtils.get(context, "TBAUTH", 1)) {
                    if (((BaseActivity) context).isAlive()) {
                        new TaoBaoQuanDaoDialog(context, R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {

                                if (confirm) {

                                    BaiChuanUtils.getInstance(context).auth(AppApplication.OAUTHURL);

                                }
                            }
                        }).setTitle("淘宝渠道认证").show();
                    }
                    return;
                }
                // The resolved address is wrapped in a new link map so gototype_13 can request it
                // like a type-13 link; a url of "kuaidian" takes the location path.
                LinkedTreeMap linked = new LinkedTreeMap<>();
                linked.put("url", openUrl);
                gototype_13(linked);
            } else if ("jingdong".equals(app_type)) {
                // KaipuleUtils opens the resolved address in its target app.
                KaipuleUtils.getInstance(context).openUrlToApp(openUrl);
            } else if ("other".equals(app_type)) {
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    // Any app that claims the url scheme may open it; when none does, the install
                    // toast is shown.
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setData(Uri.parse(openUrl));
                    context.startActivity(intent);
                } catch (Exception exception) {
                    ToastUtils.showCenter(context, "未安装应用，请到应用市场下载...");
                }
            }
        } else if (!TextUtils.isEmpty(open_type) && "h5".equals(open_type.toLowerCase())) {
            Intent intent = new Intent();
            intent.setClass(context, AutoWebViewActivity1.class);
            intent.putExtra("url", openUrl);
            intent.putExtra("allow_jump", allow_jump);
            context.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(context, AutoTitleWebViewActivity1.class);
            if (extras != null) {

                // When extras exist, their tip and the rule's url and open_type are copied into
                // one map. Absent values become the text "null".
                HashMap rule = new HashMap();
                try {
                    // A missing rule falls back to an empty map, so the reads below give "null".
                    rule = (HashMap) extras.get("rule");
                } catch (Exception e) {
                }
                if (rule == null) {
                    rule = new HashMap();
                }
                String tip = String.valueOf(extras.get("tip"));//备注
                String ruleurl = String.valueOf(rule.get("url"));
                String ruleopen_type = String.valueOf(rule.get("open_type"));
                HashMap downLayoutData = new HashMap();
                downLayoutData.put("tip", tip);
                downLayoutData.put("url", ruleurl);
                downLayoutData.put("open_type", ruleopen_type);
                intent.putExtra("down_layout_data", downLayoutData);
            }

            // The titled page receives the resolved url and allow_jump whether or not extras were
            // present.
            intent.putExtra("url", openUrl);
            intent.putExtra("allow_jump", allow_jump);
            context.startActivity(intent);
        }
    }

    /**
     * Public entry for opening a link as a new screen. It records the context and rejects a null
     * link with the "not online yet" toast. It then drops calls within one second of the last
     * accepted one. Finally it routes at once or, when ispopup is 1, after a one-button dialog
     * showing the link's content. A null link is rejected before the debounce, so it never moves
     * mLastClickTime.
     */
    public void startActivity(final Context context, final LinkedTreeMap linked) {
        // The helpers behind startActivity_fromDialog read the context field.
        this.context = context;
        if (linked == null) {
            ToastUtils.showCenter(context, "该功能还未上线，敬请期待");
            return;
        }

        // Two quick taps on the same entry route only once; the second returns here without any
        // feedback.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime > 1000) {
            mLastClickTime = currentTimeMillis;
        } else {
            return;
        }

        if (String.valueOf(linked.get("url")) == null) {
            return;
        }
        // The log line prints label and url only when the url text is non-empty.
        if (!TextUtils.isEmpty(String.valueOf(linked.get("url"))))
            Log.i("TAG", linked.get("label") + "===" + linked.get("url"));
        if ("1".equals(String.valueOf(linked.get("ispopup"))) || "1.0".equals(String.valueOf(linked.get("ispopup")))) {
            // The popup is shown only while the Activity is alive; otherwise nothing happens at
            // all, not even the routing.
            if (((BaseActivity) context).isAlive()) {
                CommomDialog dialog = new CommomDialog(context, R.style.dialog, String.valueOf(linked.get("content")), new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialogs, boolean confirm) {
                        // Any button press routes the link, whatever the confirm flag, and then
                        // closes the dialog.
                        startActivity_fromDialog(context, linked);
                        dialogs.dismiss();
                    }
                });
                dialog.isShowCancel(View.GONE);
                dialog.setPositiveButton("知道了");
                dialog.show();
            }
        } else {
            startActivity_fromDialog(context, linked);
        }


    }



    /**
     * Sends the location-based request for a "kuaidian" link. With a stored lon/lat pair, the
     * request goes out at once. A fresh location is still fetched on a new thread and stored for
     * later calls, but the request is resent only when no stored pair existed. Without a stored
     * pair, a loading dialog and a toast cover the wait.
     */
    private void gotoKuaidian(String url, OnLoadListener onLoadListener) {
        isHasLonLat = false;
        String lon = String.valueOf(SharedPreferencesUtils.get(context, "lon", ""));
        String lat = String.valueOf(SharedPreferencesUtils.get(context, "lat", ""));
        if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
            isHasLonLat = true;
            GoodService.getInstance(context).getTaobaoActivity(url, lat, lon, onLoadListener);
        }

        if (baiduLocationUtils_2 == null) {
            baiduLocationUtils_2 = new BaiduLocationUtils_2(context);
        }
        if (!isHasLonLat) {
            // The dialog's context is a ContextWrapper around its screen. Comparing its base
            // context with the current one decides whether the cached dialog belongs to this
            // screen.
            if (loadingDialog == null || ((ContextWrapper) loadingDialog.getContext()).getBaseContext() != context) {
                loadingDialog = new LoadingDialog(context, R.style.common_dialog);
            }
            if (loadingDialog != null) {
                loadingDialog.show();
                ToastUtils.showCenter(context, "正在获取位置信息...");
            }
        }


        // BaiduLocationUtils_2.start runs on a plain background thread, and all UI work from its
        // callback goes through the Handler.
        new Thread() {
            public void run() {
                super.run();
                baiduLocationUtils_2.start(new CompletionHandler() {
                    @Override
                    public void complete() {

                    }

                    @Override
                    public void complete(Object result) {
                        try {
                            // Dismissal is posted before parsing, so the loading dialog closes
                            // whether or not the answer is usable.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (loadingDialog != null) {
                                        loadingDialog.dismiss();
                                    }
                                }
                            });
                            // The result is JSON text with "code" and "data".
                            // {"code":200,"data":{"lon":"1.5","lat":"2.5"}} stores lon 1.5 and lat
                            // 2.5 and, if no pair was stored before, sends the request with lat
                            // before lon. Any other code, an empty coordinate or any parse failure
                            // sends message -1, which shows the failure toast.
                            HashMap hashMap = (HashMap) JsonUtils.stringToJsonObject(String.valueOf(result));
                            int code = Integer.valueOf(String.valueOf(hashMap.get("code")));
                            if (code == 200) {
                                HashMap data = (HashMap) hashMap.get("data");
                                String lon = String.valueOf(data.get("lon"));
                                String lat = String.valueOf(data.get("lat"));
                                if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Storing the pair lets the next kuaidian request take
                                            // the immediate path.
                                            SharedPreferencesUtils.put(context, "lon", lon);
                                            SharedPreferencesUtils.put(context, "lat", lat);
                                            // Read when the posted task runs, so the request goes
                                            // out here only if gotoKuaidian did not already send
                                            // it with stored values.
                                            if (!isHasLonLat) {
                                                GoodService.getInstance(context).getTaobaoActivity(url, lat, lon, onLoadListener);
                                            }

                                        }
                                    });

                                } else {
                                    handler.sendEmptyMessage(-1);
                                }
                            } else {
                                handler.sendEmptyMessage(-1);
                            }

                        } catch (Exception e) {
                            handler.sendEmptyMessage(-1);
                        }
                    }

                    @Override
                    public void setProgressData(Object data) {
                    }
                }, "jsLocationnew");
            }
        }.start();

    }


    /**
     * Requests the real address for a type-13 link. A url of "kuaidian" goes through gotoKuaidian
     * with the device location, and any other url goes straight to GoodService.getTaobaoActivity.
     * Both share the listener below: its success posts message 0 for the Handler, and its failure
     * may show the authorization dialog.
     */
    private void gototype_13(LinkedTreeMap linked) {
        String url = String.valueOf(linked.get("url"));
        OnLoadListener onLoadListener = new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                // Only code "0" proceeds, and other success codes are ignored. The address comes
                // either directly from "data" as text or from a data map, which can also carry
                // "seq".
                if ("0".equals(String.valueOf(hashMap.get("code")))) {
                    Message message = new Message();
                    Bundle bundle = new Bundle();
                    if (hashMap.get("data") instanceof String) {
                        String url = String.valueOf(hashMap.get("data"));
                        bundle.putString("url", url);
                    } else if (hashMap.get("data") instanceof HashMap) {
                        HashMap hashMap1 = (HashMap) hashMap.get("data");
                        String url = String.valueOf(hashMap1.get("url"));
                        String seq = String.valueOf(hashMap1.get("seq"));
                        bundle.putString("url", url);
                        bundle.putString("seq", seq);
                    }
                    // "info" becomes the openType the Handler uses to choose between BaiChuanUtils
                    // and a web page. The original link travels in the Bundle so the Handler can
                    // check its url.
                    String openType = String.valueOf(hashMap.get("info"));
                    bundle.putString("openType", openType);
                    bundle.putSerializable("obj", linked);
                    message.what = 0;
                    message.arg1 = 1;
                    message.setData(bundle);
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap hashMap) {

                if (hashMap != null) {
                    String code = String.valueOf(hashMap.get("code"));
                    String auth_url = String.valueOf(hashMap.get("data"));
                    // Code "2" with a data value carries an authorization address. The dialog is
                    // posted to the Handler's thread, and only a confirm starts authorization with
                    // that address.
                    if ("2".equals(code) && !TextUtils.isEmpty(auth_url)) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                new TaoBaoQuanDaoDialog(context, R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {

                                        if (confirm) {
                                            BaiChuanUtils.getInstance(context).auth(auth_url);
                                        }
                                    }
                                }).setTitle("淘宝渠道认证").show();
                            }
                        });
                    }

                }
            }
        };
        if ("kuaidian".equals(url)) {
            gotoKuaidian(url, onLoadListener);

        } else {

            GoodService.getInstance(context).getTaobaoActivity(url, onLoadListener);
        }
    }

    /**
     * Gate used before opening an "orderQuery" page. Returns true only for a signed-in user with a
     * bound mobile number and a stored TBAUTH other than 1. Otherwise it starts the first missing
     * step (login screen, then phone binding, then the authorization dialog) and returns false.
     */
    private boolean tbAuth() {
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
            Intent intent = new Intent(context, MyLoginSelectActivity.class);
            context.startActivity(intent);
            return false;
        } else {
            if (TextUtils.isEmpty(UserInfoUtils.getInstance(context).getMobile())) {

                ToastUtils.showCenter(context, "您还未绑定手机号，赶快去设置吧~");
                if (JVerificationInterface.checkVerifyEnable(context) && AppApplication.USER_CONFIG != null && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                    JpushLoginUtils.getInstance(context).bindPhone_jpush("", UserInfoUtils.getInstance(context).getToken());
                } else {
                    Intent intents = new Intent(context, MyLoginMobileActivity.class);
                    intents.putExtra("isAllowJump", false);
                    intents.putExtra("isBind", true);
                    context.startActivity(intents);
                }
                return false;
            } else if (1 == (int) SharedPreferencesUtils.get(context, "TBAUTH", 1)) {

                new TaoBaoQuanDaoDialog(context, R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            BaiChuanUtils.getInstance(context).auth(AppApplication.OAUTHURL);
                        }
                    }
                }).setTitle("淘宝渠道认证").show();

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 店铺详情，url 形如 "平台:商品id"
     */
    private void goToShopDetail(String url) {

        // Splits "platform:id" and looks up the goods item. "21:12345" gives platform "21" and id
        // "12345", so getGoodsInfo(21, "12345") is called. "11:" splits into one piece, the index
        // error is caught, the id stays empty and nothing happens. Any platform other than 11, 12,
        // 21 or 31 is also ignored, and in "11:22:33" only "22" is used.
        String taobaoId = "";
        if (!TextUtils.isEmpty(url) && url.contains(":")) {
            String platform = "";
            try {
                String[] strings = url.split(":");
                platform = strings[0];
                taobaoId = strings[1];
            } catch (Exception e) {
            }
            if (!TextUtils.isEmpty(taobaoId) && "11".equals(platform)) {
                getGoodsInfo(11, taobaoId);
            } else if (!TextUtils.isEmpty(taobaoId) && "12".equals(platform)) {
                getGoodsInfo(12, taobaoId);
            } else if (!TextUtils.isEmpty(taobaoId) && "21".equals(platform)) {
                getGoodsInfo(21, taobaoId);
            } else if (!TextUtils.isEmpty(taobaoId) && "31".equals(platform)) {
                getGoodsInfo(31, taobaoId);
            }
        }
    }

    /**
     * Returns true when a native detail lookup was started. Taobao and Tmall need an "id" query
     * parameter and "detail" in the url. JD is recognised by "jd", "product" and ".html".
     */
    private boolean jumpToShopDetail(String url) {
        Log.e("===", "跳转URL=" + url);
        // Uri.getQueryParameter throws on an opaque URI such as "mailto:x". The catch turns that
        // into false, so the caller opens the url as a web page instead.
        Uri uri = Uri.parse(url);
        String goodId = "";
        try {
            goodId = uri.getQueryParameter("id");
        } catch (Exception e) {
            return false;
        }

        // The id must come from the "id" query parameter, and the url must also contain both
        // listed words; codes 11 and 12 share one lookup.
        if (!TextUtils.isEmpty(goodId) && url.contains("taobao") && url.contains("detail")) {
            getGoodsInfo(11, goodId);
            return true;
        } else if (!TextUtils.isEmpty(goodId) && url.contains("tmall") && url.contains("detail")) {
            getGoodsInfo(12, goodId);
            return true;
        } else if (url.contains("jd") && url.contains("product") && url.contains(".html")) {
            // The id is the text between the last "/" and ".html", so ".../product/100234.html"
            // gives "100234".
            String orign_id = url.substring(url.lastIndexOf("/") + 1, url.indexOf(".html"));
            getGoodsInfo(21, orign_id);
            return true;
        }

        return false;
    }

    /**
     * Fetches goods details by platform code and reports through the Handler with what set to that
     * code. Codes 11 and 12 send the "data" value. Code 21 sends the first entry of the "data"
     * list and needs a non-empty origin_id there. Code 31 sends the "data" map only when present.
     * Failures for 11, 12 and 21 send what -1, while for 31 nothing is sent. Other codes make no
     * request.
     */
    private void getGoodsInfo(int type, String origin_id) {
        if (type == 11 || type == 12) {
            GoodService.getInstance(context).getGoodsInfoFromId(origin_id, new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap hashObj) {
                    if (handler != null) {
                        Message message = new Message();
                        message.what = type;
                        message.obj = hashObj.get("data");
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void fail(HashMap hashMap) {
                    if (handler != null) {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                    }
                }
            });
        } else if (type == 21) {
            GoodService.getInstance(context).getmaterial_detail(String.valueOf(type), origin_id, new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap hashObj) {
                    if (hashObj.get("data") != null) {

                        try {
                            List<HashMap> hashMaps = (ArrayList) hashObj.get("data");
                            String origin_id1 = String.valueOf(hashMaps.get(0).get("origin_id"));
                            // An empty origin_id in the first entry ends the callback silently,
                            // with no message sent.
                            if (TextUtils.isEmpty(origin_id1)) {
                                return;
                            }
                            Message message = new Message();
                            message.what = type;
                            message.obj = hashMaps.get(0);
                            handler.sendMessage(message);
                        } catch (Exception e) {
                            Message message = new Message();
                            message.what = -1;
                            handler.sendMessage(message);
                        }
                    } else {
                        Message message = new Message();
                        message.what = -1;
                        handler.sendMessage(message);
                    }

                }

                @Override
                public void fail(HashMap hashMap) {
                    Message message = new Message();
                    message.what = -1;
                    handler.sendMessage(message);

                }
            });
        } else if (type == 31) {
            GoodService.getInstance(context).getGoods_pdd_DetailFromId(origin_id, new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap hashObj) {
                    HashMap data = (HashMap) hashObj.get("data");
                    if (data != null) {
                        Message message = new Message();
                        message.what = type;
                        message.obj = data;
                        handler.sendMessage(message);
                    }
                }

                @Override
                public void fail(HashMap hashMap) {
                }
            });
        }
    }

    /**
     * Built during singleton construction, so it runs on the Looper of the thread that first
     * called getInstance. Message -1 shows the failure toast. Messages 11, 12, 21 and 31 open the
     * matching goods detail page with the map as "good". Message 0 opens a type-13 result. Every
     * path returns false.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    ToastUtils.showCenter(context, "获取位置失败，请检查是否开启权限或GPS。");
                    break;
                case 11:
                case 12:
                    if (msg.obj != null) {
                        Intent intent = new Intent();
                        intent.setClass(context, ShopTaobaoInfoactivity.class);
                        try {
                            // If msg.obj is not a HashMap, the cast fails inside the try and
                            // nothing opens.
                            intent.putExtra("good", (HashMap) msg.obj);
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }

                    break;

                case 21:
                    if (msg.obj != null) {
                        Intent intent = new Intent();
                        intent.setClass(context, ShopJingDongInfoactivity.class);
                        try {
                            intent.putExtra("good", (HashMap) msg.obj);
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                    break;
                case 31:
                    if (msg.obj != null) {
                        Intent intent = new Intent();
                        intent.setClass(context, ShopPddInfoactivity.class);
                        try {
                            intent.putExtra("good", (HashMap) msg.obj);
                            context.startActivity(intent);
                        } catch (Exception e) {
                        }
                    }

                    break;
                case 0:
                    Bundle bundle = msg.getData();
                    // The Bundle carries the link back from gototype_13 as a Serializable,
                    // alongside the resolved url, seq and openType.
                    LinkedTreeMap linked = (LinkedTreeMap) bundle.getSerializable("obj");

                    // 原链接地址，用来判断特殊入口
                    String linkUrl = String.valueOf(linked.get("url"));
                    String url = bundle.getString("url");
                    String openType = bundle.getString("openType");
                    // For openType "2" or "2.0", the resolved address opens through BaiChuanUtils.
                    // While the stored TBAUTH is still 1, the authorization dialog is shown
                    // instead.
                    if ("2".equals(openType) || "2.0".equals(openType)) {
                        if (1 == (int) SharedPreferencesUtils.get(context, "TBAUTH", 1)) {
                            if (((BaseActivity) context).isAlive()) {
                                new TaoBaoQuanDaoDialog(context, R.style.dialog, "由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {
                                    @Override
                                    public void onClick(Dialog dialog, boolean confirm) {
                                        if (confirm) {
                                            BaiChuanUtils.getInstance(context).auth(AppApplication.OAUTHURL);
                                        }
                                    }
                                }).setTitle("淘宝渠道认证").show();
                            }
                            return false;
                        }
                        if (!TextUtils.isEmpty(url)) {
                            BaiChuanUtils.getInstance(context).openTaobaoFormUrl(url);
                        }
                    } else {

                        Intent intent = new Intent();
                        // Other openTypes need a login. With a data override, the override Intent
                        // is kept and its class becomes the special screen for "cheyoubang" or
                        // "kuaidian", or otherwise the plain titled web Activity.
                        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", "")))) {
                            startLoginActivity(context);
                        } else {
                            Intent datainent = checkIsHasDataRetrnIntent(linked);
                            if (datainent != null) {
                                if ("cheyoubang".equals(linkUrl)) {
                                    Uri.parse(url);
                                    datainent.putExtra("url", url);
                                    datainent.setClass(context, CheyoubangWebViewActivity.class);
                                } else if ("kuaidian".equals(linkUrl)) {
                                    String seq = bundle.getString("seq");
                                    datainent.putExtra("url", url);
                                    datainent.putExtra("seq", seq);
                                    datainent.setClass(context, KuaidianWebViewActivity.class);
                                } else {

                                    datainent.setClass(context, AutoTitleWeb_googel_ViewActiuvity.class);
                                }
                                // The resolved address overwrites the url that
                                // checkIsHasDataRetrnIntent built from the link, for every
                                // override target.
                                datainent.putExtra("url", url);
                                context.startActivity(datainent);
                            } else {
                                // Without an override, the order is: the "cheyoubang" screen, the
                                // "kuaidian" screen with its seq, an installed app for either
                                // listed host, and finally the titled web Activity.
                                if ("cheyoubang".equals(linkUrl)) {
                                    Uri.parse(url);
                                    intent.putExtra("url", url);
                                    intent.setClass(context, CheyoubangWebViewActivity.class);
                                    context.startActivity(intent);
                                    return false;
                                }
                                if ("kuaidian".equals(linkUrl)) {
                                    String seq = bundle.getString("seq");
                                    intent.putExtra("url", url);
                                    intent.putExtra("seq", seq);
                                    intent.setClass(context, KuaidianWebViewActivity.class);
                                    context.startActivity(intent);
                                    return false;
                                }
                                // When the address contains the listed host and
                                // PackageUtils.checkPackage accepts the listed package name, a
                                // VIEW Intent hands the address to that app instead of a web page.
                                if (url.contains("cps.kaola.com") && PackageUtils.checkPackage(context, "com.kaola")) {
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    intent.setData(Uri.parse(url));
                                    context.startActivity(intent);
                                    return false;
                                }
                                if (url.contains("sugs.suning.com") && PackageUtils.checkPackage(context, "com.suning.mobile.ebuy")) {
                                    intent.setAction("android.intent.action.VIEW");
                                    intent.addCategory("android.intent.category.DEFAULT");
                                    intent.setData(Uri.parse(url));
                                    context.startActivity(intent);
                                    return false;
                                }
                                intent.setClass(context, AutoTitleWeb_googel_ViewActiuvity.class);
                                intent.putExtra("url", url);
                                context.startActivity(intent);
                            }
                        }
                    }
                    break;
            }
            return false;
        }
    });


    /**
     * Returns the text after the last "?" of the trimmed, lowercased url, or null when there is no
     * "?" or the url is a single character. "/List?A=1" gives "a=1". "/x?a=1?b=2" gives "b=2",
     * because the loop keeps only the final segment.
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;
        String[] arrSplit = null;
        strURL = strURL.trim().toLowerCase();
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllParam = arrSplit[i];
                }
            }
        }
        return strAllParam;
    }

    //解析出url参数中的键值对
    //如 "index.jsp?Action=del&id=123"，解析出action:del,id:123存入map中

    public static Map<String, String> urlSplit(String URL) {
        // Splits a url's query into a map whose keys and values are lowercased and not
        // URL-decoded. "/list?Type=3&title=Ab&x" gives {type: "3", title: "ab", x: ""}. A repeated
        // key keeps its last value, and "a=b=c" stores a as "b". A url without a query gives an
        // empty map, never null.
        Map<String, String> mapRequest = new HashMap<String, String>();
        String[] arrSplit = null;
        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");
            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // An empty segment, such as the one between "&&", adds nothing.
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * Reads one query parameter with Android's Uri, which decodes percent-escapes; returns null
     * when the parameter is absent.
     */
    private String getValueByName(String url, String name) {

        Uri uri = Uri.parse(url);
        String value = uri.getQueryParameter(name);

        return value;
    }
}
