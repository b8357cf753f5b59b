/*
 * Implements ProductTrainService on BaseServiceImpl. findPage and get delegate to ProductTrainDao,
 * while checkData counts rows through selectCount to find a name already used by another record.
 */
package com.synefen.models.product.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.models.product.dao.ProductTrainDao;
import com.synefen.models.product.entity.ProductTrain;
import com.synefen.models.product.service.ProductTrainService;

import org.springframework.stereotype.Service;

@Service
public class ProductTrainServiceImpl extends BaseServiceImpl<ProductTrainDao, ProductTrain> implements ProductTrainService {

    @Override
    public Page<ProductTrain> findPage(Page<ProductTrain> page, ProductTrain entity) {
        // The DAO fills the given page's records, and that page instance is returned.
        page.setRecords(dao.findList(page, entity));
        return page;
    }

    @Override
    public ProductTrain get(ProductTrain entity) {
        return dao.get(entity);
    }

    @Override
    public String checkData(ProductTrain entity) {
        EntityWrapper<ProductTrain> wrapper = new EntityWrapper<>();
        wrapper.addFilter("name = {0}", entity.getName());
        // The id filter is added only when editing. For example, name C with id 3 counts rows
        // named C except row 3, and a new record counts all rows named C.
        wrapper.addFilterIfNeed(entity.getId() != null, "id <> {0}", entity.getId());
        return selectCount(wrapper) > 0 ? "产品名称已存在" : null;
    }
}
