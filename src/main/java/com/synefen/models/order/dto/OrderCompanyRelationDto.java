/*
 * Plain Lombok data holder for a company tied to an order, with generated accessors.
 */
package com.synefen.models.order.dto;

import lombok.Data;

/**
 * 订单关联的公司：关联类型、公司名称、分销等级
 */
@Data
public class OrderCompanyRelationDto {

    private Integer type;
    private String companyName;
    private String distributionLevel;
}
