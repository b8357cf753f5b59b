/*
 * Holds one fee_settlement row: a company, a month, the fee due and the fee settled. sysType and
 * parentID are marked exist = false, so they only carry query conditions and are never written to
 * the table.
 */
package com.synefen.models.fee.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;
import com.synefen.core.base.entity.DataEntity;
import com.synefen.core.entity.SysCompany;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * 费用结算：一个公司一个结算月的费用
 */
@TableName("fee_settlement")
@Getter
@Setter
public class FeeSettlement extends DataEntity<FeeSettlement> {

	@TableField(exist = false)
	private static final long serialVersionUID = 1L;

	/**
	 * Only sysCompany.id is written, into the company_id column.
	 */
	@TableField(value = "company_id", el = "sysCompany.id")
	private SysCompany sysCompany;		// 结算公司
	private String settleMonth;		// 结算月份 yyyy-MM
	private BigDecimal fee;		// 应结算费用
	private BigDecimal settledFee;		// 已结算费用
	private String remarks;		// 备注
	@TableField(exist = false)
	private String sysType;		// 查询条件：公司类型
	@TableField(exist = false)
	private Long parentID;		// 查询条件：上级公司
}
