/*
 * Declares the ProductType operations beyond BaseService: a paged search filled by the DAO, a
 * lookup by example entity, and a duplicate-name check that answers a message or null.
 */
package com.synefen.models.product.service;

import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.core.base.service.BaseService;
import com.synefen.models.product.entity.ProductType;

/**
 * ProductType Service接口
 */
public interface ProductTypeService extends BaseService<ProductType> {

    Page<ProductType> findPage(Page<ProductType> page, ProductType entity);

    ProductType get(ProductType entity);

    /**
     * 同名数据已存在时返回提示，否则返回 null
     */
    String checkData(ProductType entity);
}
