/*
 * Holds one fee_settlement_child row, the fee charged on one order. It links to its settlement by
 * a plain id rather than by an object.
 */
package com.synefen.models.fee.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;
import com.synefen.core.base.entity.DataEntity;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * 费用结算明细：一笔订单的费用
 */
@TableName("fee_settlement_child")
@Getter
@Setter
public class FeeSettlementChild extends DataEntity<FeeSettlementChild> {

	@TableField(exist = false)
	private static final long serialVersionUID = 1L;

	/**
	 * Id of the parent fee_settlement row.
	 */
	private Long feeSettlementId;		// 费用结算ID
	private Long orderFormId;		// 订单ID
	private BigDecimal fcy;		// 订单金额
	private BigDecimal fee;		// 费用
}
