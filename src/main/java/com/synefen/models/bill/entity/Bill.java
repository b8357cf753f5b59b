/*
 * Maps one row of the bill table through MyBatis-Plus. Each row carries references to settlement,
 * order, agreement, order payment, company and product rows, plus BigDecimal amounts, string
 * status and type codes, dates and pricing parameters. Each of the 25 fields has a plain getter
 * and setter that store and return values unchanged, null included. Jackson writes the Long ids to
 * JSON as strings through ToStringSerializer. toString, equals and hashCode read all 25 fields
 * through their getters, and equals and hashCode also fold in SimpleEntity state through super.
 */
package com.synefen.models.bill.entity;

import com.synefen.models.agreement.SimpleEntity;
import com.baomidou.mybatisplus.annotations.TableName;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 账单
 */
@TableName("bill")
public class Bill extends SimpleEntity<Bill> {
    /**
     * Used by Java serialization when a Bill is serialized; changing it makes streams written
     * before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;


    /**
     * 结算单ID，外键
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long settleId;

    /**
     * 订单ID，来源于order主键id,外键
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long orderId;

    /**
     * 协议ID，来源于agreement主键id，外键
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long agreementId;

    /**
     * 成本ID，来源于order_payment主键id，外键
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long orderPaymentId;

    /**
     * 分公司id
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long companyId;

    /**
     * 订单外币金额
     */
    private BigDecimal fcy;

    /**
     * 订单金额
     */
    private BigDecimal price;

    /**
     * 订单lu（里程数）（根据结算方式为固定金额结算冗余一份对应的订单金额，用于结算时使用）
     */
    private BigDecimal netPrice;

    /**
     * 运费(已处理好的运费字段，实际结算用的字段)
     */
    private BigDecimal cost;

    /**
     * 代垫费(结算单中使用)
     */
    private BigDecimal variableCost;

    /**
     * 代垫费备注(结算单中使用)
     */
    private String variableRemarks;

    /**
     * 核销状态：1:未匹配 2:生成结算单 3:匹配结算单 4:提交审核 5:核销完成 6:部分核销
     */
    private String verification;

    /**
     * 付款日期
     */
    private Date payDate;

    /**
     * 订单日期
     */
    private Date orderDate;

    /**
     * 产品
     */
    @JsonSerialize(using = ToStringSerializer.class)
    private Long productId;

    /**
     * 账单类型：0:订单 12:雇员运费 13:雇员月薪 14:雇员补贴
     */
    private String type;

    /**
     * FIXED_COST
     */
    private BigDecimal fixedCost;

    /**
     * 费率
     */
    private BigDecimal feeRate;

    /**
     * 计算方式
     */
    private String calcMethod;

    /**
     * 固定金额
     */
    private BigDecimal fixedAmount;

    /**
     * 国内：税点
     */
    private BigDecimal taxRate;

    /**
     * 国内：保额下限
     */
    private BigDecimal taxScopeStart;

    /**
     * 国内：保额上限
     */
    private BigDecimal taxScopeEnd;

    /**
     * 省：国内需要按运营中心管理的需要传，其他的传
     */
    private String province;

    /**
     * 单号，订单号 ,关联自增长id，表order主键id,唯一索引
     */
    private String orderNumber;


    /**
     * 获取结算单ID，外键
     *
     * @return 结算单ID，外键
     */
    public Long getSettleId() {
        // Returned as a Long; only JSON output turns it into text, so 123 is written as "123"
        // because of the serializer on the field.
        return settleId;
    }

    /**
     * 获取订单ID，来源于order主键id,外键
     *
     * @return 订单ID，来源于order主键id,外键
     */
    public Long getOrderId() {
        return orderId;
    }

    /**
     * 获取协议ID，来源于agreement主键id，外键
     *
     * @return 协议ID，来源于agreement主键id，外键
     */
    public Long getAgreementId() {
        return agreementId;
    }

    /**
     * 获取成本ID，来源于order_payment主键id，外键
     *
     * @return 成本ID，来源于order_payment主键id，外键
     */
    public Long getOrderPaymentId() {
        // Follows the same string-in-JSON rule as the other Long ids, since the field carries the
        // same ToStringSerializer.
        return orderPaymentId;
    }

    /**
     * 获取分公司id
     *
     * @return 分公司id
     */
    public Long getCompanyId() {
        return companyId;
    }

    /**
     * 获取订单外币金额
     *
     * @return 订单外币金额
     */
    public BigDecimal getFcy() {
        // Returns the BigDecimal as stored, scale included, which matters for equals and hashCode
        // below.
        return fcy;
    }

    /**
     * 获取订单金额
     *
     * @return 订单金额
     */
    public BigDecimal getPrice() {
        // Returned with the scale it was stored with, so a price of 10 and one of 10.00 print
        // differently in toString.
        return price;
    }

    /**
     * 获取订单lu（里程数）（根据结算方式为固定金额结算冗余一份对应的订单金额，用于结算时使用）
     *
     * @return 订单lu（里程数）（根据结算方式为固定金额结算冗余一份对应的订单金额，用于结算时使用）
     */
    public BigDecimal getNetPrice() {
        // No link to price or fixedAmount is enforced here; any value set, including null, comes
        // back as is.
        return netPrice;
    }

    /**
     * 获取运费(已处理好的运费字段，实际结算用的字段)
     *
     * @return 运费(已处理好的运费字段，实际结算用的字段)
     */
    public BigDecimal getCost() {
        // Returns the stored amount, or null if none was set; no default of zero is applied here.
        return cost;
    }

    /**
     * 获取代垫费(结算单中使用)
     *
     * @return 代垫费(结算单中使用)
     */
    public BigDecimal getVariableCost() {
        return variableCost;
    }

    /**
     * 获取代垫费备注(结算单中使用)
     *
     * @return 代垫费备注(结算单中使用)
     */
    public String getVariableRemarks() {
        // Free text returned as stored; equals compares it exactly, including case and spaces.
        return variableRemarks;
    }

    /**
     * 获取核销状态：1:未匹配 2:生成结算单 3:匹配结算单 4:提交审核 5:核销完成 6:部分核销
     *
     * @return 核销状态：1:未匹配 2:生成结算单 3:匹配结算单 4:提交审核 5:核销完成 6:部分核销
     */
    public String getVerification() {
        // Status is a string code, e.g. "5" for finished verification per the field note, so
        // compare with string equality; an Integer 5 never equals it.
        return verification;
    }

    /**
     * 获取付款日期
     *
     * @return 付款日期
     */
    public Date getPayDate() {
        // Returns the stored Date object itself, or null when no pay date was set.
        return payDate;
    }

    /**
     * 获取订单日期
     *
     * @return 订单日期
     */
    public Date getOrderDate() {
        // Returns the same Date object that was set, not a copy.
        return orderDate;
    }

    /**
     * 获取产品
     *
     * @return 产品
     */
    public Long getProductId() {
        // Long id, written to JSON as a string like the other ids through the field's serializer.
        return productId;
    }

    /**
     * 获取账单类型：0:订单 12:雇员运费 13:雇员月薪 14:雇员补贴
     *
     * @return 账单类型：0:订单 12:雇员运费 13:雇员月薪 14:雇员补贴
     */
    public String getType() {
        // Type codes are strings such as "0" or "12", so they compare by text, not by number.
        return type;
    }

    /**
     * 获取FIXED_COST
     *
     * @return FIXED_COST
     */
    public BigDecimal getFixedCost() {
        // Returned as stored; nothing here derives it from fixedAmount or feeRate.
        return fixedCost;
    }

    /**
     * 获取费率
     *
     * @return 费率
     */
    public BigDecimal getFeeRate() {
        // The rate keeps whatever scale it was set with, since nothing here rounds or normalizes
        // it.
        return feeRate;
    }

    /**
     * 获取计算方式
     *
     * @return 计算方式
     */
    public String getCalcMethod() {
        // Method code as a string; equals treats differently cased values as different.
        return calcMethod;
    }

    /**
     * 获取固定金额
     *
     * @return 固定金额
     */
    public BigDecimal getFixedAmount() {
        return fixedAmount;
    }

    /**
     * 获取国内：税点
     *
     * @return 国内：税点
     */
    public BigDecimal getTaxRate() {
        // A rate of 0.06 and one of 0.060 are distinct values for equals because of BigDecimal
        // scale.
        return taxRate;
    }

    /**
     * 获取国内：保额下限
     *
     * @return 国内：保额下限
     */
    public BigDecimal getTaxScopeStart() {
        return taxScopeStart;
    }

    /**
     * 获取国内：保额上限
     *
     * @return 国内：保额上限
     */
    public BigDecimal getTaxScopeEnd() {
        // Returned as stored; nothing here compares it with taxScopeStart.
        return taxScopeEnd;
    }

    /**
     * 获取省：国内需要按运营中心管理的需要传，其他的传
     *
     * @return 省：国内需要按运营中心管理的需要传，其他的传
     */
    public String getProvince() {
        // Plain text that may be null; equals compares it case-sensitively.
        return province;
    }

    /**
     * 获取单号，订单号 ,关联自增长id，表order主键id,唯一索引
     *
     * @return 单号，订单号 ,关联自增长id，表order主键id,唯一索引
     */
    public String getOrderNumber() {
        // Kept as a String, unlike the Long ids, so JSON carries it as text without any custom
        // serializer.
        return orderNumber;
    }

    /**
     * 设置结算单ID，外键
     *
     * @param settleId 结算单ID，外键
     */
    public void setSettleId(Long settleId) {
        // Stores null as well; a null settleId then equals only another null settleId in equals.
        this.settleId = settleId;
    }

    /**
     * 设置订单ID，来源于order主键id,外键
     *
     * @param orderId 订单ID，来源于order主键id,外键
     */
    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    /**
     * 设置协议ID，来源于agreement主键id，外键
     *
     * @param agreementId 协议ID，来源于agreement主键id，外键
     */
    public void setAgreementId(Long agreementId) {
        this.agreementId = agreementId;
    }

    /**
     * 设置成本ID，来源于order_payment主键id，外键
     *
     * @param orderPaymentId 成本ID，来源于order_payment主键id，外键
     */
    public void setOrderPaymentId(Long orderPaymentId) {
        // Replaces the stored reference; passing null clears it.
        this.orderPaymentId = orderPaymentId;
    }

    /**
     * 设置分公司id
     *
     * @param companyId 分公司id
     */
    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * 设置订单外币金额
     *
     * @param fcy 订单外币金额
     */
    public void setFcy(BigDecimal fcy) {
        // Keeps the given scale, so setting 2.50 on one bill and 2.5 on another makes the two
        // unequal in equals.
        this.fcy = fcy;
    }

    /**
     * 设置订单金额
     *
     * @param price 订单金额
     */
    public void setPrice(BigDecimal price) {
        // No rounding: a price set with three decimals keeps them and shows them in toString.
        this.price = price;
    }

    /**
     * 设置订单lu（里程数）（根据结算方式为固定金额结算冗余一份对应的订单金额，用于结算时使用）
     *
     * @param netPrice 订单lu（里程数）（根据结算方式为固定金额结算冗余一份对应的订单金额，用于结算时使用）
     */
    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    /**
     * 设置运费(已处理好的运费字段，实际结算用的字段)
     *
     * @param cost 运费(已处理好的运费字段，实际结算用的字段)
     */
    public void setCost(BigDecimal cost) {
        this.cost = cost;
    }

    /**
     * 设置代垫费(结算单中使用)
     *
     * @param variableCost 代垫费(结算单中使用)
     */
    public void setVariableCost(BigDecimal variableCost) {
        // Stored as given; equals and hashCode then use its exact scale.
        this.variableCost = variableCost;
    }

    /**
     * 设置代垫费备注(结算单中使用)
     *
     * @param variableRemarks 代垫费备注(结算单中使用)
     */
    public void setVariableRemarks(String variableRemarks) {
        this.variableRemarks = variableRemarks;
    }

    /**
     * 设置核销状态：1:未匹配 2:生成结算单 3:匹配结算单 4:提交审核 5:核销完成 6:部分核销
     *
     * @param verification 核销状态：1:未匹配 2:生成结算单 3:匹配结算单 4:提交审核 5:核销完成 6:部分核销
     */
    public void setVerification(String verification) {
        // No check against the listed codes; any string, such as "9", is stored.
        this.verification = verification;
    }

    /**
     * 设置付款日期
     *
     * @param payDate 付款日期
     */
    public void setPayDate(Date payDate) {
        this.payDate = payDate;
    }

    /**
     * 设置订单日期
     *
     * @param orderDate 订单日期
     */
    public void setOrderDate(Date orderDate) {
        // Stores the caller's Date reference, so later changes the caller makes to that Date show
        // in this bill.
        this.orderDate = orderDate;
    }

    /**
     * 设置产品
     *
     * @param productId 产品
     */
    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * 设置账单类型：0:订单 12:雇员运费 13:雇员月薪 14:雇员补贴
     *
     * @param type 账单类型：0:订单 12:雇员运费 13:雇员月薪 14:雇员补贴
     */
    public void setType(String type) {
        // Accepts any string; nothing here restricts it to the documented codes.
        this.type = type;
    }

    /**
     * 设置FIXED_COST
     *
     * @param fixedCost FIXED_COST
     */
    public void setFixedCost(BigDecimal fixedCost) {
        // No sign or range check; a negative value is stored unchanged.
        this.fixedCost = fixedCost;
    }

    /**
     * 设置费率
     *
     * @param feeRate 费率
     */
    public void setFeeRate(BigDecimal feeRate) {
        this.feeRate = feeRate;
    }

    /**
     * 设置计算方式
     *
     * @param calcMethod 计算方式
     */
    public void setCalcMethod(String calcMethod) {
        this.calcMethod = calcMethod;
    }

    /**
     * 设置固定金额
     *
     * @param fixedAmount 固定金额
     */
    public void setFixedAmount(BigDecimal fixedAmount) {
        // Independent of fixedCost and netPrice; setting one does not update the others.
        this.fixedAmount = fixedAmount;
    }

    /**
     * 设置国内：税点
     *
     * @param taxRate 国内：税点
     */
    public void setTaxRate(BigDecimal taxRate) {
        // Stored without any range or sign check.
        this.taxRate = taxRate;
    }

    /**
     * 设置国内：保额下限
     *
     * @param taxScopeStart 国内：保额下限
     */
    public void setTaxScopeStart(BigDecimal taxScopeStart) {
        this.taxScopeStart = taxScopeStart;
    }

    /**
     * 设置国内：保额上限
     *
     * @param taxScopeEnd 国内：保额上限
     */
    public void setTaxScopeEnd(BigDecimal taxScopeEnd) {
        this.taxScopeEnd = taxScopeEnd;
    }

    /**
     * 设置省：国内需要按运营中心管理的需要传，其他的传
     *
     * @param province 省：国内需要按运营中心管理的需要传，其他的传
     */
    public void setProvince(String province) {
        // No trimming: "GD" and "GD " are different values for equals and hashCode.
        this.province = province;
    }

    /**
     * 设置单号，订单号 ,关联自增长id，表order主键id,唯一索引
     *
     * @param orderNumber 单号，订单号 ,关联自增长id，表order主键id,唯一索引
     */
    public void setOrderNumber(String orderNumber) {
        // Stored as given; this setter does no format or uniqueness check.
        this.orderNumber = orderNumber;
    }

    /**
     * Lists all 25 fields through their getters but not SimpleEntity state, since super.toString
     * is not called.
     */
    public String toString() {
        // Nulls print as "null" and Dates use Date.toString. BigDecimals use their own toString,
        // e.g. new BigDecimal("1E+3") prints as 1E+3 rather than 1000.
        return "Bill(settleId=" + this.getSettleId() + ", orderId=" + this.getOrderId() + ", agreementId=" + this.getAgreementId() + ", orderPaymentId=" + this.getOrderPaymentId() + ", companyId=" + this.getCompanyId() + ", fcy=" + this.getFcy() + ", price=" + this.getPrice() + ", netPrice=" + this.getNetPrice() + ", cost=" + this.getCost() + ", variableCost=" + this.getVariableCost() + ", variableRemarks=" + this.getVariableRemarks() + ", verification=" + this.getVerification() + ", payDate=" + this.getPayDate() + ", orderDate=" + this.getOrderDate() + ", productId=" + this.getProductId() + ", type=" + this.getType() + ", fixedCost=" + this.getFixedCost() + ", feeRate=" + this.getFeeRate() + ", calcMethod=" + this.getCalcMethod() + ", fixedAmount=" + this.getFixedAmount() + ", taxRate=" + this.getTaxRate() + ", taxScopeStart=" + this.getTaxScopeStart() + ", taxScopeEnd=" + this.getTaxScopeEnd() + ", province=" + this.getProvince() + ", orderNumber=" + this.getOrderNumber() + ")";
    }

    @Override
    public boolean equals(Object o) {
        // The same reference short-circuits before any field is read.
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false without a separate null
        // check.
        if (!(o instanceof Bill)) return false;
        final Bill other = (Bill) o;
        // Asks the other side whether it accepts a Bill. A subclass that overrides canEqual to
        // require its own type therefore makes both directions of equals return false together.
        if (!other.canEqual(this)) return false;
        // Inherited SimpleEntity state must match too; passing o keeps the superclass comparison
        // on the same object.
        if (!super.equals(o)) return false;
        // Fields are read through getters, so a subclass that overrides a getter changes what
        // equals compares.
        final Object this$settleId = this.getSettleId();
        final Object other$settleId = other.getSettleId();
        // Null-safe test: two nulls match and one null against a value fails; otherwise
        // Long.equals decides, e.g. 7L against 7L is equal.
        if (this$settleId == null ? other$settleId != null : !this$settleId.equals(other$settleId)) return false;
        final Object this$orderId = this.getOrderId();
        final Object other$orderId = other.getOrderId();
        if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
        final Object this$agreementId = this.getAgreementId();
        final Object other$agreementId = other.getAgreementId();
        if (this$agreementId == null ? other$agreementId != null : !this$agreementId.equals(other$agreementId))
            return false;
        final Object this$orderPaymentId = this.getOrderPaymentId();
        final Object other$orderPaymentId = other.getOrderPaymentId();
        if (this$orderPaymentId == null ? other$orderPaymentId != null : !this$orderPaymentId.equals(other$orderPaymentId))
            return false;
        final Object this$companyId = this.getCompanyId();
        final Object other$companyId = other.getCompanyId();
        if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId)) return false;
        final Object this$fcy = this.getFcy();
        final Object other$fcy = other.getFcy();
        // BigDecimal.equals counts scale, so fcy values 1.0 and 1.00 differ here even though
        // compareTo would call them equal.
        if (this$fcy == null ? other$fcy != null : !this$fcy.equals(other$fcy)) return false;
        final Object this$price = this.getPrice();
        final Object other$price = other.getPrice();
        if (this$price == null ? other$price != null : !this$price.equals(other$price)) return false;
        final Object this$netPrice = this.getNetPrice();
        final Object other$netPrice = other.getNetPrice();
        if (this$netPrice == null ? other$netPrice != null : !this$netPrice.equals(other$netPrice)) return false;
        final Object this$cost = this.getCost();
        final Object other$cost = other.getCost();
        if (this$cost == null ? other$cost != null : !this$cost.equals(other$cost)) return false;
        final Object this$variableCost = this.getVariableCost();
        final Object other$variableCost = other.getVariableCost();
        if (this$variableCost == null ? other$variableCost != null : !this$variableCost.equals(other$variableCost))
            return false;
        final Object this$variableRemarks = this.getVariableRemarks();
        final Object other$variableRemarks = other.getVariableRemarks();
        if (this$variableRemarks == null ? other$variableRemarks != null : !this$variableRemarks.equals(other$variableRemarks))
            return false;
        final Object this$verification = this.getVerification();
        final Object other$verification = other.getVerification();
        if (this$verification == null ? other$verification != null : !this$verification.equals(other$verification))
            return false;
        final Object this$payDate = this.getPayDate();
        final Object other$payDate = other.getPayDate();
        // Date.equals compares getTime values, so two dates equal to the millisecond match
        // whatever the object identity.
        if (this$payDate == null ? other$payDate != null : !this$payDate.equals(other$payDate)) return false;
        final Object this$orderDate = this.getOrderDate();
        final Object other$orderDate = other.getOrderDate();
        if (this$orderDate == null ? other$orderDate != null : !this$orderDate.equals(other$orderDate)) return false;
        final Object this$productId = this.getProductId();
        final Object other$productId = other.getProductId();
        if (this$productId == null ? other$productId != null : !this$productId.equals(other$productId)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        // String codes compare by text, so type "12" and "012" are different.
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        final Object this$fixedCost = this.getFixedCost();
        final Object other$fixedCost = other.getFixedCost();
        if (this$fixedCost == null ? other$fixedCost != null : !this$fixedCost.equals(other$fixedCost)) return false;
        final Object this$feeRate = this.getFeeRate();
        final Object other$feeRate = other.getFeeRate();
        if (this$feeRate == null ? other$feeRate != null : !this$feeRate.equals(other$feeRate)) return false;
        final Object this$calcMethod = this.getCalcMethod();
        final Object other$calcMethod = other.getCalcMethod();
        if (this$calcMethod == null ? other$calcMethod != null : !this$calcMethod.equals(other$calcMethod))
            return false;
        final Object this$fixedAmount = this.getFixedAmount();
        final Object other$fixedAmount = other.getFixedAmount();
        if (this$fixedAmount == null ? other$fixedAmount != null : !this$fixedAmount.equals(other$fixedAmount))
            return false;
        final Object this$taxRate = this.getTaxRate();
        final Object other$taxRate = other.getTaxRate();
        if (this$taxRate == null ? other$taxRate != null : !this$taxRate.equals(other$taxRate)) return false;
        final Object this$taxScopeStart = this.getTaxScopeStart();
        final Object other$taxScopeStart = other.getTaxScopeStart();
        if (this$taxScopeStart == null ? other$taxScopeStart != null : !this$taxScopeStart.equals(other$taxScopeStart))
            return false;
        final Object this$taxScopeEnd = this.getTaxScopeEnd();
        final Object other$taxScopeEnd = other.getTaxScopeEnd();
        if (this$taxScopeEnd == null ? other$taxScopeEnd != null : !this$taxScopeEnd.equals(other$taxScopeEnd))
            return false;
        final Object this$province = this.getProvince();
        final Object other$province = other.getProvince();
        if (this$province == null ? other$province != null : !this$province.equals(other$province)) return false;
        final Object this$orderNumber = this.getOrderNumber();
        final Object other$orderNumber = other.getOrderNumber();
        if (this$orderNumber == null ? other$orderNumber != null : !this$orderNumber.equals(other$orderNumber))
            return false;
        // Reached only when the superclass and all 25 fields match.
        return true;
    }

    /**
     * Subclasses that add fields override this so a plain Bill cannot equal them; Bill itself
     * accepts any Bill instance, including subclasses that do not override it.
     */
    protected boolean canEqual(Object other) {
        return other instanceof Bill;
    }

    public int hashCode() {
        // Every step uses the same 59/43 scheme: multiply the running value by 59, then add the
        // field's hash, or 43 for null.
        final int PRIME = 59;
        // Starts from the superclass hash so that inherited state, which equals also compares,
        // feeds the result.
        int result = super.hashCode();
        final Object $settleId = this.getSettleId();
        // Worked step: if super.hashCode() were 1 and settleId null, result becomes 1*59+43 = 102;
        // an orderId of 5 then gives 102*59+5 = 6023.
        result = result * PRIME + ($settleId == null ? 43 : $settleId.hashCode());
        final Object $orderId = this.getOrderId();
        result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
        final Object $agreementId = this.getAgreementId();
        result = result * PRIME + ($agreementId == null ? 43 : $agreementId.hashCode());
        final Object $orderPaymentId = this.getOrderPaymentId();
        result = result * PRIME + ($orderPaymentId == null ? 43 : $orderPaymentId.hashCode());
        final Object $companyId = this.getCompanyId();
        result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
        final Object $fcy = this.getFcy();
        // BigDecimal.hashCode depends on scale like its equals does, so 1.0 and 1.00 may hash
        // differently, which stays consistent with equals.
        result = result * PRIME + ($fcy == null ? 43 : $fcy.hashCode());
        final Object $price = this.getPrice();
        result = result * PRIME + ($price == null ? 43 : $price.hashCode());
        final Object $netPrice = this.getNetPrice();
        result = result * PRIME + ($netPrice == null ? 43 : $netPrice.hashCode());
        final Object $cost = this.getCost();
        result = result * PRIME + ($cost == null ? 43 : $cost.hashCode());
        final Object $variableCost = this.getVariableCost();
        result = result * PRIME + ($variableCost == null ? 43 : $variableCost.hashCode());
        final Object $variableRemarks = this.getVariableRemarks();
        result = result * PRIME + ($variableRemarks == null ? 43 : $variableRemarks.hashCode());
        final Object $verification = this.getVerification();
        result = result * PRIME + ($verification == null ? 43 : $verification.hashCode());
        final Object $payDate = this.getPayDate();
        // Date.hashCode derives from getTime, so dates that are equal also hash the same.
        result = result * PRIME + ($payDate == null ? 43 : $payDate.hashCode());
        final Object $orderDate = this.getOrderDate();
        result = result * PRIME + ($orderDate == null ? 43 : $orderDate.hashCode());
        final Object $productId = this.getProductId();
        result = result * PRIME + ($productId == null ? 43 : $productId.hashCode());
        final Object $type = this.getType();
        // int arithmetic wraps on overflow without error, so large intermediate results can turn
        // negative, which is acceptable for a hash.
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        final Object $fixedCost = this.getFixedCost();
        result = result * PRIME + ($fixedCost == null ? 43 : $fixedCost.hashCode());
        final Object $feeRate = this.getFeeRate();
        result = result * PRIME + ($feeRate == null ? 43 : $feeRate.hashCode());
        final Object $calcMethod = this.getCalcMethod();
        result = result * PRIME + ($calcMethod == null ? 43 : $calcMethod.hashCode());
        final Object $fixedAmount = this.getFixedAmount();
        result = result * PRIME + ($fixedAmount == null ? 43 : $fixedAmount.hashCode());
        final Object $taxRate = this.getTaxRate();
        result = result * PRIME + ($taxRate == null ? 43 : $taxRate.hashCode());
        final Object $taxScopeStart = this.getTaxScopeStart();
        result = result * PRIME + ($taxScopeStart == null ? 43 : $taxScopeStart.hashCode());
        final Object $taxScopeEnd = this.getTaxScopeEnd();
        result = result * PRIME + ($taxScopeEnd == null ? 43 : $taxScopeEnd.hashCode());
        final Object $province = this.getProvince();
        result = result * PRIME + ($province == null ? 43 : $province.hashCode());
        final Object $orderNumber = this.getOrderNumber();
        // Field order is part of the formula: swapping two lines changes the hash values, though
        // equal bills still hash alike.
        result = result * PRIME + ($orderNumber == null ? 43 : $orderNumber.hashCode());
        // Equal bills give equal results because the same fields and super state feed both
        // methods.
        return result;
    }

}
