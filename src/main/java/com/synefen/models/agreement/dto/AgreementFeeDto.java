/*
 * Extends a fee row with a product name, a line number and a combined id-and-type string, and
 * prints a chosen subset of its fields.
 */
package com.synefen.models.agreement.dto;

import com.synefen.models.agreement.entity.AgreementFee;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AgreementFeeDto extends AgreementFee {

    private String productName;
    private int line;
    private String idAndType;

    @Override
    public String toString() {
        return "AgreementFeeDto{" +
                "productName='" + productName + '\'' +
                ", remarks='" + remarks + '\'' +
                ", createBy=" + createBy +
                ", createTime=" + createTime +
                ", updateBy=" + updateBy +
                ", updateTime=" + updateTime +
                ", status='" + status + '\'' +
                ", id=" + id +
                ", idAndType=" + idAndType +
                ", line=" + line +
                '}';
    }
}
