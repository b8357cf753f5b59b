/*
 * A Bill plus display names for lists and forms. getId is overridden only to add a NotNull check
 * in BillSaveGroup, so validation in that group rejects a bill with no id.
 */
package com.synefen.models.bill.dto;

import com.synefen.models.bill.controller.valid.BillSaveGroup;
import com.synefen.models.bill.entity.Bill;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 账单及其列表、表单显示的名称
 */
@Getter
@Setter
public class BillDto extends Bill {

    private static final long serialVersionUID = 1L;

    private String companyName;//合作方名称
    private String subsidiaryName;//子公司名称
    private String productName;//产品名称

    @Override
    @NotNull(message = "账单ID不能为空", groups = BillSaveGroup.class)
    public Long getId() {
        return super.getId();
    }
}
