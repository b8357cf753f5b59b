/*
 * Entity for one order_company_relation row, linking an order to a company and tagging the link
 * with an integer type.
 */
package com.synefen.models.order.entity;

import com.synefen.core.base.entity.BaseEntity;
import com.synefen.core.entity.SysCompany;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;

/**
 * 订单公司关联Entity
 *
 */
@TableName(value="order_company_relation")
public class OrderCompanyRelation extends BaseEntity<OrderCompanyRelation> {
	
	/**
	 * Marked exist = false so MyBatis-Plus maps no column for the serial version id.
	 */
	@TableField(exist = false)
	private static final long serialVersionUID = 1L;
	/**
	 * Persisted in company_id; the el expression makes MyBatis-Plus write sysCompany.id, so only
	 * the company's id is stored.
	 */
	@TableField(value="company_id",el="sysCompany.id")
	private SysCompany sysCompany;
	/**
	 * Persisted in order_form_id from orderForm.id, in the same way.
	 */
	@TableField(value="order_form_id",el="orderForm.id")
	private OrderForm orderForm;
	@TableField(value="type")
	private Integer type;

	public SysCompany getSysCompany() {
		return sysCompany;
	}
	public void setSysCompany(SysCompany sysCompany) {
		this.sysCompany = sysCompany;
	}

	public OrderForm getOrderForm() {
		return orderForm;
	}

	public void setOrderForm(OrderForm orderForm) {
		this.orderForm = orderForm;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}
}
