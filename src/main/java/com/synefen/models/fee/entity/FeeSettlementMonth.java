/*
 * Holds one fee_settlement_month row: a company id, a month and two BigDecimal amounts, fee and
 * settledFee. Unlike FeeSettlement, it extends BaseEntity and keeps the company as a bare Long
 * rather than a SysCompany.
 */
package com.synefen.models.fee.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;
import com.synefen.core.base.entity.BaseEntity;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * 费用月度汇总：一个公司一个月的费用
 */
@TableName("fee_settlement_month")
@Getter
@Setter
public class FeeSettlementMonth extends BaseEntity<FeeSettlementMonth> {

	@TableField(exist = false)
	private static final long serialVersionUID = 1L;

	private Long companyId;		// 公司ID
	private String settleMonth;		// 月份 yyyy-MM
	private BigDecimal fee;		// 应结算费用
	private BigDecimal settledFee;		// 已结算费用
}
