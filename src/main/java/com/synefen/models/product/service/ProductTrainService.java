/*
 * Declares the ProductTrain operations beyond BaseService: a paged search filled by the DAO, a
 * lookup by example entity, and a duplicate-name check that answers a message or null.
 */
package com.synefen.models.product.service;

import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.core.base.service.BaseService;
import com.synefen.models.product.entity.ProductTrain;

/**
 * ProductTrain Service接口
 */
public interface ProductTrainService extends BaseService<ProductTrain> {

    Page<ProductTrain> findPage(Page<ProductTrain> page, ProductTrain entity);

    ProductTrain get(ProductTrain entity);

    /**
     * 同名数据已存在时返回提示，否则返回 null
     */
    String checkData(ProductTrain entity);
}
