/*
 * Maps one fee rule of an agreement to the agreement_fee table, with tax scope, costs, calculation
 * method and rate, and Bean Validation constraints that apply when a fee is saved.
 */
package com.synefen.models.agreement.entity;

import com.synefen.models.agreement.SimpleEntity;
import com.synefen.models.agreement.controller.valid.AgreementFeeSaveGroup;
import com.baomidou.mybatisplus.annotations.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import java.math.BigDecimal;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.hibernate.validator.constraints.Range;

/**
 * 协议费率
 */
@TableName(value="agreement_fee")
@Data
@EqualsAndHashCode(callSuper = true)
public class AgreementFee extends SimpleEntity<AgreementFee> {
    /**
     * Serialized as a JSON string, so clients that parse JSON numbers as doubles keep ids above
     * 2^53 exact.
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long agreementId;//协议ID
    private String productId;//产品ID
    private String productType;//费率类型
    @NotNull(message = "税率必填",groups = AgreementFeeSaveGroup.class)
    private BigDecimal taxRate;//费票类型的税率
    @NotNull(message = "价税范围缺少或者出错",groups = AgreementFeeSaveGroup.class)
    @Range(min = 0,max = 999999999)
    private BigDecimal taxScopeStart;//开始范围
    @NotNull(message = "价税范围缺少或者出错",groups = AgreementFeeSaveGroup.class)
    @Range(min = 0,max = 999999999)
    private BigDecimal taxScopeEnd;//结束范围
    @NotNull(message = "固定成本少或者出错",groups = AgreementFeeSaveGroup.class)
    @Range(min = 0)
    private BigDecimal fixedCost;//不含税企业固定成本
    private BigDecimal fixedAmount;//不含年销售额（不含税）
    @NotNull(message = "计费方式必填",groups = AgreementFeeSaveGroup.class)
    private String calcMethod;//计费方式（1=比例，2=固定）
    private BigDecimal feeRate;//费率

    public static final String CALC_METHOD_RATIO = "1"; //比例
    public static final String CALC_METHOD_FIXED = "2"; //固定

}
