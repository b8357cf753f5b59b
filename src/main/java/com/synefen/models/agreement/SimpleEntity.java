/*
 * Base for agreement entities, with accessors, equals, hashCode and toString generated by Lombok.
 * Unlike DataEntity, it stores status as a string, adds remarks, and has no sqlMap and no insert
 * or update hooks.
 */
package com.synefen.models.agreement;

import com.baomidou.mybatisplus.annotations.TableId;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

/**
 * 简单实体基类：主键、备注、创建与更新的人和时间、状态（字符串）
 */
@Data
public abstract class SimpleEntity<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId
    @JsonSerialize(using = ToStringSerializer.class)
    protected Long id;

    protected String remarks;

    protected Long createBy;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    protected Date createTime;

    protected Long updateBy;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
    protected Date updateTime;

    protected String status;
}
