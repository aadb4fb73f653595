/*
 * Holds the schema's single DAO for one session, built from the config the master registered.
 */
package com.youquanyun.app.greendao;

import com.by.yuquan.base.greendao.entity.HistoricalRecord;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 一次数据库会话，持有各表的 DAO
 */
public class DaoSession extends AbstractDaoSession {

    private final HistoricalRecordDao historicalRecordDao;

    public DaoSession(Database db, IdentityScopeType type, DaoConfig historicalRecordDaoConfig) {
        super(db);
        // Cloning gives this session its own identity scope, so the caches of separate sessions
        // stay apart and the master's config is left as it was.
        DaoConfig config = historicalRecordDaoConfig.clone();
        config.initIdentityScope(type);
        historicalRecordDao = new HistoricalRecordDao(config, this);
        registerDao(HistoricalRecord.class, historicalRecordDao);
    }

    public HistoricalRecordDao getHistoricalRecordDao() {
        return historicalRecordDao;
    }
}
