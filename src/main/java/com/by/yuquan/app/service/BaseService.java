/*
 * Callers build a parameter map with params, then call get, post or getText. Each builds an OkHttp
 * request and hands it to send, which adds the token header and enqueues the request on one shared
 * client. Every outcome ends in deliver. An unusable address is reported through deliver without
 * any request being sent. getText skips both the token and JSON parsing.
 */
package com.by.yuquan.app.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 各接口服务共用的请求：地址为 Url.getInstance().BASEURL（每次请求时读取）加接口路径，登录用户的 TOKEN 放在请求头 token 中。
 * 回复解析为 HashMap/ArrayList（JsonUtils，整数保持为整数），整个回复 {code, msg, data} 交给回调：code 为 0 回调 success，
 * 否则回调 fail。网络不通、服务器出错或回复无法解析时回调 fail({code, msg})。回调都在主线程执行。
 */
class BaseService {

    /** 网络或解析出错时的 code：商品详情页对 400/404 提供重试 */
    static final int NETWORK_ERROR = 400;

    private static final String TAG = "BaseService";

    /**
     * Created on first use inside the synchronized client() and then shared by every instance, so
     * all services use one connection pool and the same timeouts.
     */
    private static OkHttpClient client;

    protected final Context context;

    BaseService(Context context) {
        // Only the application context is kept, so holding a service does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * 参数表：键、值依次排列，值为 null 的参数不发送
     */
    static Map<String, String> params(String... keyValues) {
        Map<String, String> params = new LinkedHashMap<>();
        // Pairs are read two at a time. A trailing key without a value is dropped, and a null
        // value skips its pair: params("a","1","b",null,"c") gives {a=1}. LinkedHashMap keeps the
        // call order for query and form fields.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                params.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return params;
    }

    /**
     * 接口的完整地址（带查询参数）
     */
    static String url(String path, Map<String, String> params) {
        // HttpUrl.get throws IllegalArgumentException for a malformed or non-http(s) address,
        // which get and post catch. addQueryParameter percent-encodes each value.
        HttpUrl.Builder builder = HttpUrl.get(Url.getInstance().BASEURL + path).newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder.build().toString();
    }

    void get(String path, Map<String, String> params, OnLoadListener<HashMap> listener) {
        Request.Builder request;
        try {
            request = new Request.Builder().url(url(path, params));
        } catch (IllegalArgumentException e) {
            deliver(listener, error("服务地址无效"), false);
            return;
        }
        send(request, listener, false);
    }

    void post(String path, Map<String, String> params, OnLoadListener<HashMap> listener) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        Request.Builder request;
        try {
            // Parameters go only in the form body; an empty map leaves the URL without a query
            // string.
            request = new Request.Builder().url(url(path, new HashMap<String, String>())).post(body.build());
        } catch (IllegalArgumentException e) {
            deliver(listener, error("服务地址无效"), false);
            return;
        }
        send(request, listener, false);
    }

    /**
     * 取任意地址的内容，原文放在 data 中：{code: 0, data: "..."}
     */
    void getText(String absoluteUrl, OnLoadListener<HashMap> listener) {
        Request.Builder request;
        try {
            request = new Request.Builder().url(absoluteUrl);
        } catch (IllegalArgumentException e) {
            deliver(listener, error("地址无效"), false);
            return;
        }
        send(request, listener, true);
    }

    private void send(Request.Builder request, final OnLoadListener<HashMap> listener, final boolean rawText) {
        String token = UserInfoUtils.getInstance(context).getToken();
        // Raw-text fetches never carry the token because their address can be any site. A token
        // stored as the text "null" counts as absent.
        if (!rawText && !TextUtils.isEmpty(token) && !"null".equals(token)) {
            request.header("token", token);
        }
        client().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i(TAG, "request failed: " + call.request().url() + " " + e);
                deliver(listener, error("网络连接失败，请检查网络"), false);
            }

            @Override
            public void onResponse(Call call, Response response) {
                HashMap reply;
                boolean ok = false;
                try {
                    // The body is read before the status check, and the finally block closes the
                    // response in every case, including when reading throws.
                    String body = response.body() == null ? "" : response.body().string();
                    // Any non-2xx status goes to fail with that status as code; for example, 502
                    // gives {code: 502, msg: 服务器繁忙(502)}.
                    if (!response.isSuccessful()) {
                        reply = new HashMap();
                        reply.put("code", response.code());
                        reply.put("msg", "服务器繁忙(" + response.code() + ")");
                    } else if (rawText) {
                        reply = new HashMap();
                        reply.put("code", 0);
                        reply.put("data", body);
                        ok = true;
                    } else {
                        Object parsed = JsonUtils.stringToJsonObject(body);
                        if (parsed instanceof HashMap) {
                            reply = (HashMap) parsed;
                            // A code read as the number 0 or as the text "0" both count as
                            // success; a reply without code goes to fail with its own map.
                            ok = "0".equals(String.valueOf(reply.get("code")));
                        } else {
                            // A JSON array or a bare value is not a reply map, so it ends in fail.
                            reply = error("数据格式错误");
                        }
                    }
                } catch (Exception e) {
                    // Reading or parsing errors use NETWORK_ERROR, so callers see 400 for both
                    // network and format problems.
                    reply = error("数据读取失败");
                } finally {
                    response.close();
                }
                deliver(listener, reply, ok);
            }
        });
    }

    static HashMap error(String msg) {
        HashMap reply = new HashMap();
        reply.put("code", NETWORK_ERROR);
        reply.put("msg", msg);
        return reply;
    }

    /**
     * 在主线程回调；回调内抛出的异常只记录，不再转成第二次回调
     */
    static void deliver(final OnLoadListener<HashMap> listener, final HashMap reply, final boolean ok) {
        if (listener == null) {
            return;
        }
        // A new main-looper Handler per call makes success and fail always run on the main thread,
        // never on OkHttp's thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ok) {
                        listener.success(reply);
                    } else {
                        listener.fail(reply);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "callback failed", e);
                }
            }
        });
    }
}
