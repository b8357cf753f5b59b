/*
 * Declares the ProductRisk operations beyond BaseService: a paged search filled by the DAO, a
 * lookup by example entity, and a duplicate-name check that answers a message or null.
 */
package com.synefen.models.product.service;

import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.core.base.service.BaseService;
import com.synefen.models.product.entity.ProductRisk;

/**
 * ProductRisk Service接口
 */
public interface ProductRiskService extends BaseService<ProductRisk> {

    Page<ProductRisk> findPage(Page<ProductRisk> page, ProductRisk entity);

    ProductRisk get(ProductRisk entity);

    /**
     * 同名数据已存在时返回提示，否则返回 null
     */
    String checkData(ProductRisk entity);
}
