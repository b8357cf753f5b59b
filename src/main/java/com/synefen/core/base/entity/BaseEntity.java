/*
 * Base for MyBatis-Plus entities, holding the Long primary key and a per-query parameter map that
 * is neither a column nor part of the JSON output; dataScopeFilter writes its company restriction
 * there.
 */
package com.synefen.core.base.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableId;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 实体基类：主键 id，以及查询时的数据范围条件 sqlMap（非表字段）
 */
public abstract class BaseEntity<T> implements Serializable {

    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

    /**
     * Written to JSON as a string, so ids above 2^53, such as IdWorker values, keep every digit in
     * JavaScript.
     */
    @TableId
    @JsonSerialize(using = ToStringSerializer.class)
    protected Long id;

    @TableField(exist = false)
    @JsonIgnore
    protected Map<String, Object> sqlMap;

    public BaseEntity() {
    }

    public BaseEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @JsonIgnore
    public Map<String, Object> getSqlMap() {
        // Created lazily so callers can put entries without a null check; setSqlMap(null) gives a
        // fresh map on the next call.
        if (sqlMap == null) {
            sqlMap = new HashMap<>();
        }
        return sqlMap;
    }

    public void setSqlMap(Map<String, Object> sqlMap) {
        this.sqlMap = sqlMap;
    }
}
