/*
 * Implements ProductRiskService on BaseServiceImpl. findPage and get hand off to ProductRiskDao,
 * and checkData uses BaseServiceImpl.selectCount with an EntityWrapper to detect a name already
 * taken.
 */
package com.synefen.models.product.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.models.product.dao.ProductRiskDao;
import com.synefen.models.product.entity.ProductRisk;
import com.synefen.models.product.service.ProductRiskService;

import org.springframework.stereotype.Service;

@Service
public class ProductRiskServiceImpl extends BaseServiceImpl<ProductRiskDao, ProductRisk> implements ProductRiskService {

    @Override
    public Page<ProductRisk> findPage(Page<ProductRisk> page, ProductRisk entity) {
        // Records are set on the caller's page, and that same object is returned.
        page.setRecords(dao.findList(page, entity));
        return page;
    }

    @Override
    public ProductRisk get(ProductRisk entity) {
        return dao.get(entity);
    }

    @Override
    public String checkData(ProductRisk entity) {
        EntityWrapper<ProductRisk> wrapper = new EntityWrapper<>();
        wrapper.addFilter("name = {0}", entity.getName());
        // The id filter applies only on edit, so a record never clashes with itself. For example,
        // name B with id 8 is reported only if another row named B exists.
        wrapper.addFilterIfNeed(entity.getId() != null, "id <> {0}", entity.getId());
        return selectCount(wrapper) > 0 ? "产品名称已存在" : null;
    }
}
