/*
 * Pairs a product relation id with an agreement fee id, the same two links a
 * ProductRelationFeerate row carries. Equality and hashing use exactly those two ids and no
 * superclass state.
 */
package com.synefen.models.agreement.entity;

public class ProductRelationFeerateKey {
	/**
	 * 产品关联id
	 */
	private Long productRelationId;

	/**
	 * 协议费用ID
	 */
	private Long agreementFeeId;

	public Long getProductRelationId() {
		return productRelationId;
	}

	public Long getAgreementFeeId() {
		return agreementFeeId;
	}

	public void setProductRelationId(Long productRelationId) {
		this.productRelationId = productRelationId;
	}

	public void setAgreementFeeId(Long agreementFeeId) {
		this.agreementFeeId = agreementFeeId;
	}

	/**
	 * Two keys are equal when both ids match, and two null ids count as a match. Calling canEqual
	 * on the other object keeps the relation symmetric with subclasses.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ProductRelationFeerateKey)) return false;
		ProductRelationFeerateKey other = (ProductRelationFeerateKey) o;
		if (!other.canEqual(this)) return false;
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

	protected boolean canEqual(Object other) {
		return other instanceof ProductRelationFeerateKey;
	}

	@Override
	public int hashCode() {
		// Starts at 1 because there is no superclass hash. With both ids null the result is
		// (1*59+43)*59+43 = 6061, and with ids 5 and 7 it is (1*59+5)*59+7 = 3783.
		final int PRIME = 59;
		int result = 1;
		Object $productRelationId = this.getProductRelationId();
		result = result * PRIME + ($productRelationId == null ? 43 : $productRelationId.hashCode());
		Object $agreementFeeId = this.getAgreementFeeId();
		result = result * PRIME + ($agreementFeeId == null ? 43 : $agreementFeeId.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "ProductRelationFeerateKey(productRelationId=" + this.getProductRelationId() + ", agreementFeeId=" + this.getAgreementFeeId() + ")";
	}
}
