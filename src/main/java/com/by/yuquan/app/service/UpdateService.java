/*
 * Two static checks share this class. checkIsUpdateHtml reads the H5 version, compares it with the
 * value last stored under html_version in SharedPreferences, and stores the new one.
 * checkAppVersion passes the app-version reply straight to the caller.
 */
package com.by.yuquan.app.service;

import android.content.Context;

import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 版本检查：H5 页面版本（与上次记下的不同，说明 H5 已更新，回调 updated(true) 让调用方清除网页缓存）和应用的最新版本。
 */
public class UpdateService extends BaseService {

    private static final String KEY = "html_version";

    private UpdateService(Context context) {
        super(context);
    }

    public static void checkIsUpdateHtml(final Context context, final AppUtils.CheckIsUpdatedHtmlLister lister) {
        new UpdateService(context).get("/api/update/html", params(), new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                String version = "";
                // A reply whose data is not a map counts as no update and leaves the stored
                // version untouched.
                if (map.get("data") instanceof HashMap) {
                    version = String.valueOf(((HashMap) map.get("data")).get("version"));
                } else {
                    lister.updated(false);
                    return;
                }
                // Example: stored "3" and server "4" gives true and stores "4", so the next call
                // gives false. On first run the "" default gives false but records the version. A
                // missing version field is stored as the text "null".
                String saved = String.valueOf(SharedPreferencesUtils.get(context, KEY, ""));
                SharedPreferencesUtils.put(context, KEY, version);
                lister.updated(!saved.isEmpty() && !saved.equals(version));
            }

            @Override
            public void fail(HashMap map) {
                // A failed request reports no update and keeps the stored value.
                lister.updated(false);
            }
        });
    }

    /** 应用的最新版本 {version_code, version_name, content, download_url} */
    public static void checkAppVersion(Context context, OnLoadListener<HashMap> listener) {
        new UpdateService(context).get("/api/update/app", params(), listener);
    }
}
