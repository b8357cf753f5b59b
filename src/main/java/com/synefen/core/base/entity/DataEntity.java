/*
 * Adds status and audit columns to BaseEntity. BaseServiceImpl.save calls preInsert before
 * inserting any DataEntity and preUpdate before updating one, so ids and timestamps are filled
 * there. Nothing here sets createBy or updateBy; they keep whatever the caller assigned.
 */
package com.synefen.core.base.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.toolkit.IdWorker;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

/**
 * 数据实体基类：状态、创建与更新的时间和人
 */
public abstract class DataEntity<T> extends BaseEntity<T> {

    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

    protected Integer status;
    protected Long createBy;
    protected Date createTime;
    protected Long updateBy;
    protected Date updateTime;

    public DataEntity() {
        super();
    }

    public DataEntity(Long id) {
        super(id);
    }

    /**
     * 插入前：没有 id 时生成 id，并写入创建、更新时间
     */
    public void preInsert() {
        // An id set by the caller is kept. Inside BaseServiceImpl.save this branch always runs,
        // because save only inserts when the id is null.
        if (this.id == null) {
            this.id = IdWorker.getId();
        }
        this.createTime = new Date();
        // Reuses the same Date instance as createTime, so the two timestamps of a new row are
        // equal.
        this.updateTime = this.createTime;
    }

    /**
     * 更新前：写入更新时间
     */
    public void preUpdate() {
        this.updateTime = new Date();
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getCreateBy() {
        return createBy;
    }

    public void setCreateBy(Long createBy) {
        this.createBy = createBy;
    }

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(Long updateBy) {
        this.updateBy = updateBy;
    }

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }
}
