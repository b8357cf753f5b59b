/*
 * Entity for one order_payment row, recording a payment against an order: due date, payment date,
 * method, installment count, payable and actual amounts, pay code, remarks and serial number. Bean
 * Validation annotations name the fields a validator rejects when they are null, or blank for the
 * serial number, each with its own message. Jackson writes both dates as yyyy-MM-dd HH:mm:ss text.
 */
package com.synefen.models.order.entity;

import com.synefen.core.base.entity.BaseEntity;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 订单付款信息Entity
 *
 */
@TableName(value="order_payment")
public class OrderPayment extends BaseEntity<OrderPayment> {
	
	/**
	 * Marked exist = false so no column is mapped for the serial version id.
	 */
	@TableField(exist = false)
	private static final long serialVersionUID = 1L;

	@TableField(value="payment_period")
	private Date paymentPeriod;		// 付款期限
	/**
	 * A validator rejects the payment with the attached message if payDate is null.
	 */
	@NotNull(message = "支付日期不能为空")
	@TableField(value="pay_date")
	private Date payDate;		// 支付日期
	@TableField(value="pay_code")
	private String payCode;		// 支付编号
	@NotNull(message = "支付方式不能为空")
	@TableField(value="payment_method")
	private Integer paymentMethod;		// 付款方式
	/**
	 * Holds the installment number, which the field comment also calls the remaining count, and it
	 * must be non-null.
	 */
	@NotNull(message = "支付期数不能为空")
	@TableField(value="remaining_number")
	private Integer remainingNumber;		// 第N期付款	，剩余期数
	/**
	 * currentPayable and actualPayment are separate BigDecimal values, so a row can record a paid
	 * amount that differs from the amount due.
	 */
	@NotNull(message = "本期应付不能为空")
	@TableField(value="current_payable")
	private BigDecimal currentPayable;		// 本期应付
	@NotNull(message = "实际支付不能为空")
	@TableField(value="actual_payment")
	private BigDecimal actualPayment;		// 实际支付
	@TableField(value="remarks")
	private String remarks;		// 备注
	/**
	 * Holds the order's id as a plain Long, unlike OrderCompanyRelation, which maps an OrderForm
	 * reference through an el expression.
	 */
	@NotNull(message = "订单ID不能为空")
	@TableField(value="order_form_id")
	private Long orderFormId;		// 订单ID

	@NotBlank(message = "支付流水号不能为空")
	@TableField(value="pay_serial_number")
	private String paySerialNumber;		// 支付流水号

	public String getPaySerialNumber() {
		return paySerialNumber;
	}

	public void setPaySerialNumber(String paySerialNumber) {
		this.paySerialNumber = paySerialNumber;
	}

	/**
	 * Leaves every field null.
	 */
	public OrderPayment() {
		super();
	}

	/**
	 * Builds a payment with only orderFormId set and every other field null. The result fits the
	 * filter-style get and findList lookups, which match on the fields that are set.
	 */
	public OrderPayment(Long orderFormId){
		this.orderFormId = orderFormId;
	}

	public Long getOrderFormId() {
		return orderFormId;
	}

	public void setOrderFormId(Long orderFormId) {
		this.orderFormId = orderFormId;
	}

	/**
	 * Jackson serializes this date with a 24-hour yyyy-MM-dd HH:mm:ss pattern instead of a numeric
	 * timestamp.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	public Date getPaymentPeriod() {
		return paymentPeriod;
	}

	public void setPaymentPeriod(Date paymentPeriod) {
		this.paymentPeriod = paymentPeriod;
	}
	/**
	 * Uses the same JSON date pattern as paymentPeriod.
	 */
	@JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss")
	public Date getPayDate() {
		return payDate;
	}

	public void setPayDate(Date payDate) {
		this.payDate = payDate;
	}

	public String getPayCode() {
		return payCode;
	}

	public void setPayCode(String payCode) {
		this.payCode = payCode;
	}

	public Integer getPaymentMethod() {
		return paymentMethod;
	}

	public void setPaymentMethod(Integer paymentMethod) {
		this.paymentMethod = paymentMethod;
	}

	public Integer getRemainingNumber() {
		return remainingNumber;
	}

	public void setRemainingNumber(Integer remainingNumber) {
		this.remainingNumber = remainingNumber;
	}

	public BigDecimal getCurrentPayable() {
		return currentPayable;
	}

	public void setCurrentPayable(BigDecimal currentPayable) {
		this.currentPayable = currentPayable;
	}

	public BigDecimal getActualPayment() {
		return actualPayment;
	}

	public void setActualPayment(BigDecimal actualPayment) {
		this.actualPayment = actualPayment;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}	
}
