package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 配置接口：启动广告、页面布局、宝象盟和应用配置。
 */
public class ConfigService extends BaseService {

    private ConfigService(Context context) {
        super(context);
    }

    public static ConfigService getInstance(Context context) {
        return new ConfigService(context);
    }

    /** 启动广告 {ad-config, chuanshanjia-config} */
    public void getAdInfo(OnLoadListener<HashMap> listener) {
        get("/api/config/ad", params(), listener);
    }

    /** 页面布局 {content: 组件数组的 JSON 文本} */
    public void getAppConfig(String type, OnLoadListener<HashMap> listener) {
        get("/api/config/page", params("type", type), listener);
    }

    /** 宝象盟 {appid, menu_pid} */
    public void getBxmConfigInfo(String packageName, OnLoadListener<HashMap> listener) {
        get("/api/config/bxm", params("package", packageName), listener);
    }

    /**
     * 应用配置 {USER_CONFIG, SHOPINFO_PAGE_CONFIG, FOOTERDATA, H5_SHOUYE, HOMEN_CHILD_CONTENT, HOME_SLIDES_DATA,
     * MYSELFTCONFIG, USER_EQUITY_TYPE, NODATA_TEXT, GOODINFOLINGQUANBG, OAUTHURL}；启动页取到后交给 AppApplication.setConfig。
     */
    public void getInitConfig(OnLoadListener<HashMap> listener) {
        get("/api/config/app", params(), listener);
    }
}
