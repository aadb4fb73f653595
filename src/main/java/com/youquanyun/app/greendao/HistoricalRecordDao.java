/*
 * Maps HistoricalRecord to the HISTORICAL_RECORD table: createTable defines an autoincrement _id
 * and two text columns, bindValues writes an entity into a statement, readKey and readEntity
 * rebuild it from a cursor, and updateKeyAfterInsert stores the new row id in the entity. Column
 * positions are fixed as 0 id, 1 content, 2 create time, and every bind and read method depends on
 * that order together with Properties.
 */
package com.youquanyun.app.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.by.yuquan.base.greendao.entity.HistoricalRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * 搜索记录表 HISTORICAL_RECORD 的 DAO（greenDAO）
 */
public class HistoricalRecordDao extends AbstractDao<HistoricalRecord, Long> {

    public static final String TABLENAME = "HISTORICAL_RECORD";

    /**
     * 实体的各列，用于组织查询条件
     */
    public static class Properties {
        /**
         * Ordinal, Java type, property name, primary-key flag and column name; ordinals must match
         * the column order in createTable and the offsets read below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Content = new Property(1, String.class, "content", false, "CONTENT");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CREATE_TIME");
    }

    public HistoricalRecordDao(DaoConfig config) {
        super(config);
    }

    public HistoricalRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"HISTORICAL_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"CONTENT\" TEXT," +
                "\"CREATE_TIME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HISTORICAL_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HistoricalRecord entity) {
        // A null field skips its bind, so slots are cleared first; if the statement is reused, a
        // slot left unbound is then NULL rather than the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves slot 1 NULL, so SQLite assigns the next row id on insert.
            stmt.bindLong(1, id);
        }
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(2, content);
        }
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HistoricalRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    protected HistoricalRecord readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the id column; content and create time follow at offset +
        // 1 and + 2, and SQL NULL comes back as Java null.
        return new HistoricalRecord(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected void readEntity(Cursor cursor, HistoricalRecord entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setContent(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(HistoricalRecord entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity so it can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    protected Long getKey(HistoricalRecord entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    protected boolean hasKey(HistoricalRecord entity) {
        // hasKey requires a non-null entity, unlike getKey.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
