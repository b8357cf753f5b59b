/*
 * Maps one row of the product_relation_feerate table through MyBatis-Plus. Each row holds a tax
 * range, given by a start and an end amount, and the fee for that range. It also holds the product
 * relation id and the agreement fee id that the row belongs to. Equality and hashing cover all
 * five fields on top of whatever the SimpleEntity superclass compares, and toString prints the
 * same five fields.
 */
package com.synefen.models.agreement.entity;

import com.synefen.models.agreement.SimpleEntity;
import com.baomidou.mybatisplus.annotations.TableName;

import java.math.BigDecimal;

/**
 * <p>
 * 费率阶梯表
 * </p>
 *
 */
@TableName("product_relation_feerate")
public class ProductRelationFeerate extends SimpleEntity<ProductRelationFeerate> {

	/**
	 * 税额区间开始
	 */
	private BigDecimal taxScopeStart;

	/**
	 * 税额区间结束
	 */
	private BigDecimal taxScopeEnd;

	/**
	 * 费率
	 */
	private BigDecimal fee;

	/**
	 * 产品关联id
	 */
	private Long productRelationId;

	/**
	 * 协议费用ID
	 */
	private Long agreementFeeId;

	public BigDecimal getTaxScopeStart() {
		return taxScopeStart;
	}

	public BigDecimal getTaxScopeEnd() {
		return taxScopeEnd;
	}

	public BigDecimal getFee() {
		return fee;
	}

	public Long getProductRelationId() {
		return productRelationId;
	}

	public Long getAgreementFeeId() {
		return agreementFeeId;
	}

	public void setTaxScopeStart(BigDecimal taxScopeStart) {
		this.taxScopeStart = taxScopeStart;
	}

	public void setTaxScopeEnd(BigDecimal taxScopeEnd) {
		this.taxScopeEnd = taxScopeEnd;
	}

	public void setFee(BigDecimal fee) {
		this.fee = fee;
	}

	public void setProductRelationId(Long productRelationId) {
		this.productRelationId = productRelationId;
	}

	public void setAgreementFeeId(Long agreementFeeId) {
		this.agreementFeeId = agreementFeeId;
	}

	/**
	 * Prints only the five fields declared here; no superclass state appears in the text.
	 */
	@Override
	public String toString() {
		return "ProductRelationFeerate(taxScopeStart=" + this.getTaxScopeStart() + ", taxScopeEnd=" + this.getTaxScopeEnd() + ", fee=" + this.getFee() + ", productRelationId=" + this.getProductRelationId() + ", agreementFeeId=" + this.getAgreementFeeId() + ")";
	}

	/**
	 * Two rows are equal only when the superclass check passes and all five fields match, and a
	 * null field matches only null. BigDecimal.equals also compares scale, so a fee of 0.5 and a
	 * fee of 0.50 make two rows unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ProductRelationFeerate)) return false;
		ProductRelationFeerate other = (ProductRelationFeerate) o;
		// Calling canEqual on the other object keeps equality symmetric when a subclass overrides
		// canEqual to reject this type.
		if (!other.canEqual(this)) return false;
		if (!super.equals(o)) return false;
		Object this$taxScopeStart = this.getTaxScopeStart();
		Object other$taxScopeStart = other.getTaxScopeStart();
		if (this$taxScopeStart == null ? other$taxScopeStart != null : !this$taxScopeStart.equals(other$taxScopeStart))
			return false;
		Object this$taxScopeEnd = this.getTaxScopeEnd();
		Object other$taxScopeEnd = other.getTaxScopeEnd();
		if (this$taxScopeEnd == null ? other$taxScopeEnd != null : !this$taxScopeEnd.equals(other$taxScopeEnd))
			return false;
		Object this$fee = this.getFee();
		Object other$fee = other.getFee();
		if (this$fee == null ? other$fee != null : !this$fee.equals(other$fee)) return false;
		Object this$productRelationId = this.getProductRelationId();
		Object other$productRelationId = other.getProductRelationId();
		if (this$productRelationId == null ? other$productRelationId != null : !this$productRelationId.equals(other$productRelationId))
			return false;
		Object this$agreementFeeId = this.getAgreementFeeId();
		Object other$agreementFeeId = other.getAgreementFeeId();
		if (this$agreementFeeId == null ? other$agreementFeeId != null : !this$agreementFeeId.equals(other$agreementFeeId))
			return false;
		return true;
	}

	/**
	 * Accepts any instance of this class or of a subclass, and equals calls it on the other
	 * object.
	 */
	@Override
	protected boolean canEqual(Object other) {
		return other instanceof ProductRelationFeerate;
	}

	@Override
	public int hashCode() {
		// Starts from the superclass hash so that it agrees with equals, which also defers to
		// super. Each field is then folded in as result times 59 plus the field's hash, and a null
		// field adds 43 instead.
		final int PRIME = 59;
		int result = super.hashCode();
		Object $taxScopeStart = this.getTaxScopeStart();
		result = result * PRIME + ($taxScopeStart == null ? 43 : $taxScopeStart.hashCode());
		Object $taxScopeEnd = this.getTaxScopeEnd();
		result = result * PRIME + ($taxScopeEnd == null ? 43 : $taxScopeEnd.hashCode());
		Object $fee = this.getFee();
		result = result * PRIME + ($fee == null ? 43 : $fee.hashCode());
		Object $productRelationId = this.getProductRelationId();
		result = result * PRIME + ($productRelationId == null ? 43 : $productRelationId.hashCode());
		Object $agreementFeeId = this.getAgreementFeeId();
		result = result * PRIME + ($agreementFeeId == null ? 43 : $agreementFeeId.hashCode());
		return result;
	}
}
