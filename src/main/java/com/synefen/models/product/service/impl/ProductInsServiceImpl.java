/*
 * Implements ProductInsService on BaseServiceImpl, using the dao field and selectCount that it
 * provides. findPage and get pass straight to ProductInsDao, and checkData counts matching rows
 * through an EntityWrapper.
 */
package com.synefen.models.product.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.models.product.dao.ProductInsDao;
import com.synefen.models.product.entity.ProductIns;
import com.synefen.models.product.service.ProductInsService;

import org.springframework.stereotype.Service;

@Service
public class ProductInsServiceImpl extends BaseServiceImpl<ProductInsDao, ProductIns> implements ProductInsService {

    @Override
    public Page<ProductIns> findPage(Page<ProductIns> page, ProductIns entity) {
        // The caller's page object is filled and returned, so that same instance holds the records
        // afterwards.
        page.setRecords(dao.findList(page, entity));
        return page;
    }

    @Override
    public ProductIns get(ProductIns entity) {
        return dao.get(entity);
    }

    @Override
    public String checkData(ProductIns entity) {
        EntityWrapper<ProductIns> wrapper = new EntityWrapper<>();
        wrapper.addFilter("name = {0}", entity.getName());
        // When an id is set (editing), the entity's own row is excluded. For example, name A with
        // id 5 counts only the other rows named A; a new entity with a null id counts every row
        // named A.
        wrapper.addFilterIfNeed(entity.getId() != null, "id <> {0}", entity.getId());
        return selectCount(wrapper) > 0 ? "产品名称已存在" : null;
    }
}
