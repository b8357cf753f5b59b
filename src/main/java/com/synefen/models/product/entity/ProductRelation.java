/*
 * Maps one product_relation row linking a product to a related id with a type and a fee.
 * ProductRelationServiceImpl.checkSave treats productId, relationId and type together as the key
 * it will not insert twice.
 */
package com.synefen.models.product.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;
import com.synefen.core.base.entity.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 产品与公司的关联：type 1 分销商、2 渠道、4 供应商，fee 为该公司的费率
 */
@TableName("product_relation")
@Getter
@Setter
public class ProductRelation extends BaseEntity<ProductRelation> {

    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

    /**
     * Typed Object; checkSave fills it with a Long parsed from the id list.
     */
    @TableField("product_id")
    private Object productId;///产品ID
    @TableField("relation_id")
    private Long relationId;///关联公司ID
    @TableField("type")
    private Integer type;///关联类型
    @TableField("fee")
    private BigDecimal fee;///费率
    @TableField("update_time")
    private Date updateTime;///更新时间
}
