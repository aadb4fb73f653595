/*
 * Three equity-center requests over BaseService: the two reads go through get and the upgrade
 * through post, each handing the caller's listener on unchanged.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 权益中心：等级与权益、商品分类、升级。
 */
public class EquityCenterService extends BaseService {

    private EquityCenterService(Context context) {
        super(context);
    }

    /**
     * Returns a fresh instance on every call; nothing is kept between requests.
     */
    public static EquityCenterService getInstance(Context context) {
        return new EquityCenterService(context);
    }

    /** 商品分类 [{id, title}] */
    public void getClassityData(OnLoadListener<HashMap> listener) {
        get("/api/equity/classify", params(), listener);
    }

    /** {list, config, default, userInfo} */
    public void getEquityUserInfo(OnLoadListener<HashMap> listener) {
        get("/api/equity/user", params(), listener);
    }

    /** 升级：data 非空为升级成功；否则 info 与 msg 说明原因 */
    public void updateEquityLevel(OnLoadListener<HashMap> listener) {
        post("/api/equity/upgrade", params(), listener);
    }
}
