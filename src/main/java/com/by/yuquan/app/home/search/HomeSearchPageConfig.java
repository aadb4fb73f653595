/*
 * Keeps one page's configuration in a static map: getPageConfig fills it from ConfigService, and
 * getTopbg reads it. getTopbg should therefore be called after the load callback for the page
 * being opened. Each load replaces the map, and a failure or malformed content leaves an empty map
 * rather than the previous page's values.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 商品模板页（goodsListTemplate1）的页面配置：打开前按模板地址的 id（无 id 时用 type）取回，
 * 留给随后打开的 HomeSearchActivity（HomeSearchFragment）读取，如顶部图 topbg。
 */
public class HomeSearchPageConfig {

    private static Map pageConfig = new HashMap();

    /**
     * 取模板页的配置；成功时保存并回调配置，失败时清空并回调失败。
     */
    public static void getPageConfig(Context context, String url, final OnLoadListener listener) {
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("id");
        if (TextUtils.isEmpty(id)) {
            id = uri.getQueryParameter("type");
        }
        ConfigService.getInstance(context).getAppConfig(id, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                try {
                    // data.content holds a JSON string. A result that is not an object (for
                    // example an array) leaves an empty map, and so does a missing data key,
                    // through the catch.
                    Object config = JsonUtils.stringToJsonObject(String.valueOf(((HashMap) map.get("data")).get("content")));
                    pageConfig = config instanceof Map ? (Map) config : new HashMap();
                } catch (Exception e) {
                    pageConfig = new HashMap();
                }
                listener.success(pageConfig);
            }

            @Override
            public void fail(HashMap map) {
                pageConfig = new HashMap();
                listener.fail(map);
            }
        });
    }

    /**
     * 顶部图地址；未配置时为 null 或 "null"
     */
    public static String getTopbg() {
        return String.valueOf(pageConfig.get("topbg"));
    }
}
