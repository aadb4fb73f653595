/*
 * Keeps cached data as JSON text, one key per entry, in the private SharedPreferences file
 * "cache_data". setData writes with Gson, and getData returns the raw text for callers to parse. A
 * null context turns each call into a no-op, with getData returning "". The WebView cache is
 * cleared separately, through a short-lived WebView.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.by.yuquan.app.AppApplication;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * 接口数据的本地缓存：以 JSON 文本保存，读出后用 JsonUtils.stringToJsonObject 还原成 HashMap、ArrayList
 * （整数仍为整数），与接口直接返回的类型相同。另可清除网页缓存。
 */
public class CacheUtils {

    private static final String FILE_NAME = "cache_data";

    private static CacheUtils instance;

    /**
     * serializeNulls writes null fields and map values as JSON null, so their keys survive a save
     * and read.
     */
    private final Gson gson = new GsonBuilder().serializeNulls().create();

    /**
     * synchronized keeps two threads from each creating an instance.
     */
    public static synchronized CacheUtils getInstance() {
        if (instance == null) {
            instance = new CacheUtils();
        }
        return instance;
    }

    private SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return 缓存的 JSON 文本，没有时为空串
     */
    public String getData(Context context, String key) {
        if (context == null) {
            return "";
        }
        return sp(context).getString(key, "");
    }

    public void setData(Context context, String key, Object data) {
        if (context == null) {
            return;
        }
        // apply writes to disk in the background, but SharedPreferences updates its memory at
        // once, so a later getData in this process sees the value.
        sp(context).edit().putString(key, gson.toJson(data)).apply();
    }

    public void clearData(Context context, String key) {
        if (context == null) {
            return;
        }
        sp(context).edit().remove(key).apply();
    }

    /**
     * H5 页面更新后清除网页缓存，下次打开时重新加载（须在主线程调用）
     */
    public void clearWebViewCacheData() {
        Context context = AppApplication.getInstance();
        if (context == null) {
            return;
        }
        // The WebView cache is shared across the app, so clearing it through a throwaway WebView
        // clears it for every page; the view is then destroyed.
        android.webkit.WebView webView = new android.webkit.WebView(context);
        webView.clearCache(true);
        webView.destroy();
    }
}
