/*
 * Implements ProductTypeService on BaseServiceImpl. Paging and lookup pass to ProductTypeDao, and
 * checkData makes a name unique only within the same type and the same parent.
 */
package com.synefen.models.product.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.models.product.dao.ProductTypeDao;
import com.synefen.models.product.entity.ProductType;
import com.synefen.models.product.service.ProductTypeService;

import org.springframework.stereotype.Service;

@Service
public class ProductTypeServiceImpl extends BaseServiceImpl<ProductTypeDao, ProductType> implements ProductTypeService {

    @Override
    public Page<ProductType> findPage(Page<ProductType> page, ProductType entity) {
        page.setRecords(dao.findList(page, entity));
        return page;
    }

    @Override
    public ProductType get(ProductType entity) {
        return dao.get(entity);
    }

    /**
     * 同一类型、同一上级下（已删除的除外）分类名称不能重复
     */
    @Override
    public String checkData(ProductType entity) {
        // A missing parent gives a null parentId, so exactly one of the next two filters applies.
        Long parentId = entity.getParent() == null ? null : entity.getParent().getId();
        EntityWrapper<ProductType> wrapper = new EntityWrapper<>();
        wrapper.addFilter("type_name = {0} and type = {1} and status <> 2", entity.getTypeName(), entity.getType());
        // In SQL, parent_id = NULL never matches, so entries without a parent need the is null
        // form to be compared.
        wrapper.addFilterIfNeed(parentId == null, "parent_id is null");
        wrapper.addFilterIfNeed(parentId != null, "parent_id = {0}", parentId);
        // Example: name X, type 1, parent 3 and id 10 counts rows with status other than 2 that
        // have name X, type 1, parent 3 and any id but 10.
        wrapper.addFilterIfNeed(entity.getId() != null, "id <> {0}", entity.getId());
        return selectCount(wrapper) > 0 ? "分类名称已存在" : null;
    }
}
