/*
 * Holds one settlement statement for a partner company: product and agreement type, fee cycle
 * month, contract count, premium volume, commission and management fee totals, settler, verifier,
 * settle time and batch number. Only companyId, productType and type carry constraints, and these
 * apply only when validating under StatementsCalcGroup.
 */
package com.synefen.models.statements.entity;

import com.synefen.models.agreement.SimpleEntity;
import com.synefen.models.statements.controller.valid.StatementsCalcGroup;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.hibernate.validator.constraints.NotBlank;

/**
 * callSuper makes equality and toString include the inherited SimpleEntity state, not only the
 * fields declared here.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class Statements extends SimpleEntity<Statements> {
    /**
     * 合作方id
     */
    @NotNull(message = "合作机构不能为空", groups = StatementsCalcGroup.class)
    private Long companyId;

    /**
     * 产品分类
     */
    @NotBlank(message = "产品分类不能为空", groups = StatementsCalcGroup.class)
    private String productType;

    /**
     * 协议类型
     */
    @NotBlank(message = "协议类型不能为空", groups = StatementsCalcGroup.class)
    private String type;

    /**
     * 结算周期(月份)
     */
    private String feeCycle;

    /**
     * 缴费合同
     */
    private Integer sumCount;

    /**
     * 保费规模
     */
    private BigDecimal totalFcy;

    /**
     * 应结算总佣金
     */
    private BigDecimal totalCost;

    /**
     * 管理费总额
     */
    private BigDecimal totalExpense;

    /**
     * 结算人
     */
    private String settlePeople;

    /**
     * 核销人
     */
    private String verification;

    /**
     * 结算时间
     */
    private Date settleTime;

    /**
     * 结算批次号
     */
    private String settleId;

    /**
     * Fixed at 1 so serialized instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

}
