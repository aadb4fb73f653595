/*
 * Entry point to the greenDAO schema, version 1 with one table. The constructor registers
 * HistoricalRecordDao's config, both newSession variants hand that config to a new DaoSession, and
 * OpenHelper creates the table when the database file is new.
 */
package com.youquanyun.app.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * 应用数据库的入口：建表与打开会话
 */
public class DaoMaster extends AbstractDaoMaster {

    public static final int SCHEMA_VERSION = 1;

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(HistoricalRecordDao.class);
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        HistoricalRecordDao.createTable(db, ifNotExists);
    }

    @Override
    public DaoSession newSession() {
        // With IdentityScopeType.Session, an entity loaded twice by the same key within one
        // session comes back as the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap.get(HistoricalRecordDao.class));
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap.get(HistoricalRecordDao.class));
    }

    /**
     * 首次打开时建表
     */
    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            // false means no IF NOT EXISTS clause, since onCreate runs only for a new database.
            createAllTables(db, false);
        }
    }
}
