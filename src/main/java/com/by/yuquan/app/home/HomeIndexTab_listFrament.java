/*
 * Sets the inherited list fields from a component's link, so the list requests the goods that the
 * link names.
 */
package com.by.yuquan.app.home;

import android.net.Uri;

import com.google.gson.internal.LinkedTreeMap;

/**
 * 首页频道条的首页（精选），首页配的是新商品列表组件（edit-new-goods-list）时：
 * 组件 params.link 的地址给出商品来源——链接类型 12 时地址参数 type、platform、apiplatform、cid；
 * 其它类型时 type=x_N 的 N。
 */
public class HomeIndexTab_listFrament extends HomeIndex_listFrament {

    /**
     * Must run before the first load, because loadData reads these fields each time it sends a
     * request.
     */
    public void setConfigData(LinkedTreeMap config) {
        try {
            // A missing params or link, or a value that is not a map, throws and is swallowed,
            // leaving the fields unchanged.
            LinkedTreeMap link = (LinkedTreeMap) ((LinkedTreeMap) config.get("params")).get("link");
            Uri uri = Uri.parse(String.valueOf(link.get("url")));
            String linkType = String.valueOf(link.get("type"));
            // Gson reads numeric JSON as a double, so a type written as 12 arrives as "12.0"; both
            // spellings are accepted.
            if ("12".equals(linkType) || "12.0".equals(linkType)) {
                type = valueOf(uri.getQueryParameter("type"));
                platform = valueOf(uri.getQueryParameter("platform"));
                apiPlatform = valueOf(uri.getQueryParameter("apiplatform"));
                cid = valueOf(uri.getQueryParameter("cid"));
            } else {
                // Example: type=x_7 splits into [x, 7] and type becomes "7"; without an
                // underscore, type keeps its value.
                String[] types = valueOf(uri.getQueryParameter("type")).split("_");
                if (types.length > 1) {
                    type = types[1];
                }
            }
        } catch (Exception e) {
        }
    }

    private static String valueOf(String value) {
        return value == null ? "" : value;
    }
}
