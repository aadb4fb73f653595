/*
 * Plain entity for one row of the search-history table, filled and read by HistoricalRecordDao.
 * The id stays null until the entity is inserted, when the DAO writes the new row id back into it.
 */
package com.by.yuquan.base.greendao.entity;

/**
 * 一条搜索记录：搜索词与搜索时间（表 HISTORICAL_RECORD，见 HistoricalRecordDao）
 */
public class HistoricalRecord {

    private Long id;
    private String content;
    private String createTime;

    public HistoricalRecord() {
    }

    /**
     * Argument order matches the column order id, content, createTime that
     * HistoricalRecordDao.readEntity passes.
     */
    public HistoricalRecord(Long id, String content, String createTime) {
        this.id = id;
        this.content = content;
        this.createTime = createTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
