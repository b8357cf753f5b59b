/*
 * Maps one order_form row: buyer, product, region, amount, source sign and order date. Lombok
 * generates the accessors and a toString; without callSuper, that toString prints only the fields
 * declared here.
 */
package com.synefen.models.order.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;
import com.synefen.core.base.entity.DataEntity;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 订单信息Entity：sign 为 PSS 的是按区域归属的订单
 */
@TableName("order_form")
@Getter
@Setter
@ToString
public class OrderForm extends DataEntity<OrderForm> {

	@TableField(exist = false)
	private static final long serialVersionUID = 1L;

	private Long webOrderFormId;		// 平台订单ID
	private String webUserId;		// 购买人（平台用户ID）
	private String orderNumber;		// 订单号
	private Long productId;		// 产品ID
	private String productType;		// 产品类型
	private String distributorId;		// 分销商（或分享标识）
	private String province;		// 省
	private String city;		// 市
	private String district;		// 区县
	private BigDecimal fcy;		// 订单金额
	private String sign;		// 订单来源标识
	private Date orderDate;		// 订单日期
	/**
	 * The column is named explicitly as risk_activity_id, so the upper-case ID in the field name
	 * never decides the column by naming convention.
	 */
	@TableField("risk_activity_id")
	private String riskActivityID;		// 风评活动ID
	private String projectName;		// 项目名称
	private String step;		// 环节

	public OrderForm() {
		super();
	}

	/**
	 * Forwards the id to DataEntity, the same way the no-argument constructor defers to it.
	 */
	public OrderForm(Long id) {
		super(id);
	}
}
