/*
 * Holds the app-wide settings that pages read as static fields, and tracks whether the app is in
 * the foreground. setConfig copies the backend config into these fields. onCreate stores the
 * singleton, sets up Url with the application context, and registers lifecycle callbacks that
 * count started activities. When that count goes from 0 to 1, the callbacks set IS_ON_FRONT and
 * post sticky EventBus Message 86. When the count drops back to 0, they clear the flag.
 */
package com.by.yuquan.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Message;

import com.by.yuquan.base.Url;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 应用：各页面共用的全局数据（由启动页取得的应用配置填入，见 setConfig），启动时取回保存的服务地址，
 * 并在应用回到前台时通知首页（Message 86，粘性发送：冷启动时首页稍后注册也能收到）。
 */
public class AppApplication extends Application {

    /** 底部导航项（Gson 解析，每项带 link） */
    public static List FOOTERDATA;
    /** H5 首页配置，link 为跳转链接 */
    public static Map H5_SHOUYE;
    /** 首页组件 {name, params} */
    public static List HOMEN_CHILD_CONTENT;
    /** 我的页组件 */
    public static ArrayList MYSELFTCONFIG;
    /** 首页分类轮播图，键为分类 key */
    public static Map HOME_SLIDES_DATA;
    /** 用户配置，值为字符串（PHONE_LOGIN_MODE、FADAN_OPEN、IS_ORDER） */
    public static Map USER_CONFIG;
    /** 商品详情页配置 */
    public static Map SHOPINFO_PAGE_CONFIG;
    /** 会员权益类型 {type} */
    public static Map USER_EQUITY_TYPE;
    /** 消息类型及条数 */
    public static List<HashMap> MESSAGE_TYPE;
    /** 淘宝授权地址 */
    public static String OAUTHURL;
    /** 领券背景图 */
    public static String GOODINFOLINGQUANBG;
    /** 列表无数据时的提示 */
    public static String NODATA_TEXT;
    /** 宝象盟 */
    public static String BXM_APPID;
    public static String BXM_FLOATBTNID;
    /** 调试：允许调试网页 */
    public static boolean ISDUG = false;
    /** 应用刚回到前台（首页查过剪贴板后清除，应用退到后台时也清除） */
    public static boolean IS_ON_FRONT = false;
    public static boolean IS_SHOW_SEARCH = false;
    public static boolean isLevelYqmShow = false;
    public static int ISMALLSHOP = 0;
    public static int ISMALLUNDERSHOP = 0;

    /**
     * Assigned in onCreate; stays null until the process has created the Application.
     */
    private static AppApplication instance;

    /** 处于 started 状态的页面数，由 0 变 1 即回到前台 */
    private int startedActivities = 0;

    /**
     * Returns null if called before onCreate has run.
     */
    public static AppApplication getInstance() {
        return instance;
    }

    /**
     * 用后台的应用配置填全局数据，键与字段同名。导航、H5 首页和首页组件由 Gson 转成 LinkedTreeMap（页面按此类型读取），
     * USER_CONFIG 的值转为字符串（页面不经 String.valueOf 直接比较）。
     */
    public static void setConfig(HashMap config) {
        // A null config returns at once, so every global keeps its previous value.
        if (config == null) {
            return;
        }
        Gson gson = new Gson();
        // USER_CONFIG is replaced only when the value is a Map; otherwise the old map stays.
        if (config.get("USER_CONFIG") instanceof Map) {
            HashMap<String, String> userConfig = new HashMap<>();
            for (Object entry : ((Map) config.get("USER_CONFIG")).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                // Keys and values are turned into strings, for example Integer 1 becomes "1". A
                // null value stays null instead of becoming the text "null".
                userConfig.put(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
            USER_CONFIG = userConfig;
        }
        // Serialising to JSON and parsing back turns any list of maps into
        // ArrayList<LinkedTreeMap>. Gson reads numbers in such maps back as Double, so 1 comes
        // back as 1.0. A missing key keeps the old value.
        if (config.get("FOOTERDATA") != null) {
            FOOTERDATA = gson.fromJson(gson.toJson(config.get("FOOTERDATA")), new TypeToken<ArrayList<LinkedTreeMap>>() {
            }.getType());
        }
        if (config.get("H5_SHOUYE") != null) {
            H5_SHOUYE = gson.fromJson(gson.toJson(config.get("H5_SHOUYE")), LinkedTreeMap.class);
        }
        if (config.get("HOMEN_CHILD_CONTENT") != null) {
            HOMEN_CHILD_CONTENT = gson.fromJson(gson.toJson(config.get("HOMEN_CHILD_CONTENT")), new TypeToken<ArrayList<LinkedTreeMap>>() {
            }.getType());
        }
        // Unlike the fields above, these four are overwritten even when the key is missing, and
        // then become null. A value of another type throws ClassCastException.
        SHOPINFO_PAGE_CONFIG = (Map) config.get("SHOPINFO_PAGE_CONFIG");
        HOME_SLIDES_DATA = (Map) config.get("HOME_SLIDES_DATA");
        MYSELFTCONFIG = (ArrayList) config.get("MYSELFTCONFIG");
        USER_EQUITY_TYPE = (Map) config.get("USER_EQUITY_TYPE");
        // String.valueOf is applied only to non-null values, so a missing key gives null rather
        // than "null".
        NODATA_TEXT = config.get("NODATA_TEXT") == null ? null : String.valueOf(config.get("NODATA_TEXT"));
        GOODINFOLINGQUANBG = config.get("GOODINFOLINGQUANBG") == null ? null : String.valueOf(config.get("GOODINFOLINGQUANBG"));
        OAUTHURL = config.get("OAUTHURL") == null ? null : String.valueOf(config.get("OAUTHURL"));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code running from the calls below can already reach getInstance().
        instance = this;
        // Url is initialised before any activity starts, so saved service addresses are loaded by
        // the time pages make requests.
        Url.getInstance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                // Post-increment compares the old count, so only the first started activity (0 to
                // 1) fires. Sticky posting keeps Message 86, so a subscriber that registers later
                // still receives it.
                if (startedActivities++ == 0) {
                    IS_ON_FRONT = true;
                    Message message = new Message();
                    message.what = 86;
                    EventBus.getDefault().postSticky(message);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The check keeps the count at zero or above, and the flag clears only when the
                // last started activity stops.
                if (startedActivities > 0 && --startedActivities == 0) {
                    IS_ON_FRONT = false;
                }
            }

            // The remaining lifecycle callbacks are required by the interface and do nothing.
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
