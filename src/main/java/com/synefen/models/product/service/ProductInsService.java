/*
 * Declares the ProductIns operations beyond BaseService: a paged search filled by the DAO, a
 * lookup by example entity, and a duplicate-name check that answers a message or null.
 */
package com.synefen.models.product.service;

import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.core.base.service.BaseService;
import com.synefen.models.product.entity.ProductIns;

/**
 * ProductIns Service接口
 */
public interface ProductInsService extends BaseService<ProductIns> {

    Page<ProductIns> findPage(Page<ProductIns> page, ProductIns entity);

    ProductIns get(ProductIns entity);

    /**
     * 同名数据已存在时返回提示，否则返回 null
     */
    String checkData(ProductIns entity);
}
