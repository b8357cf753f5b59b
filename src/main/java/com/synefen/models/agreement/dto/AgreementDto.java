/*
 * Carries an agreement together with display names and its fee rows, and validates the fee list
 * when the fee-save group is active.
 */
package com.synefen.models.agreement.dto;

import com.synefen.models.agreement.controller.valid.AgreementFeeSaveGroup;
import com.synefen.models.agreement.entity.Agreement;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.hibernate.validator.constraints.NotEmpty;

/**
 * 对象功能:协议签署处理实体类
 */
@JsonIgnoreProperties(value = "delFlag")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class AgreementDto extends Agreement {

    private String companyName;//企业名称
    private String subsidiaryName;//子公司名称
    private String agreementName;//协议名称
    private String fileName;//文件名

    /**
     * Checked only when validation is asked for AgreementFeeSaveGroup; then a null or empty fee
     * list fails with this message.
     */
    @NotEmpty(message = "协议必须要有内容",groups = AgreementFeeSaveGroup.class)
    private List<AgreementFeeDto> agreementFeeDto;//费率信息

    private static final String STATUS_INVALID = "0";
    private static final String STATUS_VALID = "1";
    private static final String STATUS_TERMINATE = "2";
    private static final String STATUS_END = "3";
}
