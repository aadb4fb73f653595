/*
 * Opens the app's greenDAO database file and shares one DaoSession across the app. getInstance
 * compares the caller's application context by reference with the one the current instance holds,
 * and builds a new manager and session only when none exists or the two differ.
 */
package com.by.yuquan.base.greendao.entity;

import android.content.Context;

import com.youquanyun.app.greendao.DaoMaster;
import com.youquanyun.app.greendao.DaoSession;

/**
 * 应用数据库（搜索记录等）：全应用一个会话
 */
public class DbManager {

    private static final String DB_NAME = "yuquan.db";

    private static DbManager instance;

    private final Context appContext;
    private final DaoSession daoSession;

    private DbManager(Context context) {
        appContext = context.getApplicationContext();
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(appContext, DB_NAME);
        // getWritableDb runs OpenHelper.onCreate on a new database file, so the table exists
        // before any DAO of this session is used.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized DbManager getInstance(Context context) {
        // 应用重新创建（新的 Application）时重新打开
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new DbManager(context);
        }
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
