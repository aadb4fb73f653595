/*
 * Holds the server addresses as a single shared instance with public fields. The constructor
 * derives the page addresses from the test defaults, because no context is known yet. init must
 * run at startup to load the choice saved in preferences; after that choice changes, call init or
 * setAttributeValue again, or the derived fields keep the old host.
 */
package com.by.yuquan.base;

import android.content.Context;

/**
 * 服务地址：后台地址 BASEURL、H5 地址 BASE_HTML_URL 和由它们推出的页面地址。
 * 启动时取回 SettingIpActivity 保存的地址（ip_state、ip_zdy_url、ip_h5_url）。
 */
public class Url {

    public static final String URL_ZHENGSHI = "http://api.prod.example";
    public static final String URL_CESHI = "http://api.test.example";
    public static final String H5_CESHI = "http://api.test.example/dist/#";

    private static Url instance;

    private Context context;

    public String BASEURL = URL_CESHI;
    public String BASE_HTML_URL = H5_CESHI;
    public int BIZID = 0;

    public String JD_DETAIL;
    public String WEIPEIHUI_DETAIL_URL;
    public String HELPCENTER;
    public String WEIGHTING;
    public String VODELBUGURL;
    public String PARTNERSHIP;
    public String UPGRADEAGENCY;
    public String MALL_ADDRESS;
    public String BEGINNERGUIDER;
    public String PULLNEW;
    public String UPGRADEOPERATOR;
    public String TICKETEXIST;
    public String CLASSIFY_SD;
    public String CLOCKIN_URL;
    public String NEWACTIVITIES;
    public String NEWFREE;
    public String BUSINESSPAGES;
    public String SINGLE;
    public String VIDEOHOME;
    public String VIDEOLIST;
    public String MALL_HOME;
    public String MALL_UNDERSHOP;
    public String MALL_UNDERSHOP2_0;
    public String BLOCK;
    public String GOODS_NEW;
    public String ORDER_RED_BAG;
    public String XIYONGKA;
    public String FREEUPGRADE;
    public String PERSONSPEAK;

    private Url() {
        setAttributeValue();
    }

    /**
     * Created lazily on first call; synchronized so that concurrent first calls still share one
     * instance.
     */
    public static synchronized Url getInstance() {
        if (instance == null) {
            instance = new Url();
        }
        return instance;
    }

    /**
     * 应用启动时调用：记下应用的 Context，取回保存的服务地址（未保存时为测试地址）。
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        // Reset first so that a saved ip_state of 0 always means the test addresses, even if an
        // earlier call had changed them.
        BASEURL = URL_CESHI;
        BASE_HTML_URL = H5_CESHI;
        setAttributeValue();
    }

    /**
     * 先取回 SettingIpActivity 保存的地址（保存过才取），再由 BASEURL、BASE_HTML_URL 推出各页面地址。
     */
    public void setAttributeValue() {
        if (context != null) {
            // ip_state must be stored as an int. 0 keeps the current addresses, 1 is production, 2
            // is test and 3 is the custom ip_zdy_url.
            int ipState = (int) SharedPreferencesUtils.get(context, "ip_state", 0);
            if (ipState == 1) {
                BASEURL = URL_ZHENGSHI;
            } else if (ipState == 2) {
                BASEURL = URL_CESHI;
            } else if (ipState == 3) {
                BASEURL = String.valueOf(SharedPreferencesUtils.get(context, "ip_zdy_url", URL_CESHI));
            }
            // Any non-zero state also loads the saved H5 address, even a state with no BASEURL
            // branch, such as 4.
            if (ipState != 0) {
                BASE_HTML_URL = String.valueOf(SharedPreferencesUtils.get(context, "ip_h5_url", H5_CESHI));
            }
        }
        // The only page address built on BASEURL; callers append the goods id to it.
        JD_DETAIL = BASEURL + "/ext/jd/detail?id=";
        WEIPEIHUI_DETAIL_URL = BASE_HTML_URL + "/weipinhui/detail";
        HELPCENTER = BASE_HTML_URL + "/helpCenter";
        WEIGHTING = BASE_HTML_URL + "/weighting";
        VODELBUGURL = BASE_HTML_URL + "/vodelbug";
        PARTNERSHIP = BASE_HTML_URL + "/partnership";
        UPGRADEAGENCY = BASE_HTML_URL + "/upgradeAgency";
        MALL_ADDRESS = BASE_HTML_URL + "/mall/address";
        BEGINNERGUIDER = BASE_HTML_URL + "/beginnerGuider";
        PULLNEW = BASE_HTML_URL + "/pullNew";
        UPGRADEOPERATOR = BASE_HTML_URL + "/upgradeOperator";
        TICKETEXIST = BASE_HTML_URL + "/ticketexist";
        CLASSIFY_SD = BASE_HTML_URL + "/dayingList";
        CLOCKIN_URL = BASE_HTML_URL + "/clockIn";
        NEWACTIVITIES = BASE_HTML_URL + "/newactivities";
        NEWFREE = BASE_HTML_URL + "/newFree";
        BUSINESSPAGES = BASE_HTML_URL + "/BusinessPages";
        SINGLE = BASE_HTML_URL + "/single";
        VIDEOHOME = BASE_HTML_URL + "/videoHome";
        VIDEOLIST = BASE_HTML_URL + "/videoList";
        MALL_HOME = BASE_HTML_URL + "/mall/home";
        MALL_UNDERSHOP = BASE_HTML_URL + "/mall/underShop";
        MALL_UNDERSHOP2_0 = BASE_HTML_URL + "/mall/underShop2_0";
        BLOCK = BASE_HTML_URL + "/block";
        GOODS_NEW = BASE_HTML_URL + "/fastrob";
        ORDER_RED_BAG = BASE_HTML_URL + "/orderRedBag";
        XIYONGKA = BASE_HTML_URL + "/xiyongka";
        FREEUPGRADE = BASE_HTML_URL + "/freeUpgrade";
        PERSONSPEAK = BASE_HTML_URL + "/personSpeak";
    }
}
