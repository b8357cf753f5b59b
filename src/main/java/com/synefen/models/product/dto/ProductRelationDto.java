/*
 * Carries every ProductRelation field plus company and subsidiary name strings, with Lombok
 * generating their accessors.
 */
package com.synefen.models.product.dto;

import com.synefen.models.product.entity.ProductRelation;

import lombok.Data;

@Data
public class ProductRelationDto extends ProductRelation {
    private String companyName;
    private String subsidiaryName;
}
