/*
 * Answers product assignment queries by passing the caller's page and parameter map to
 * ProductRelationDao and storing the returned rows on that page. It keeps no state of its own and,
 * unlike ProductRelationServiceImpl, carries no Transactional annotation.
 */
package com.synefen.models.product.service.impl;

import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.models.product.dao.ProductRelationDao;
import com.synefen.models.product.service.ProductService;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 产品分配查询：由 ProductRelationDao 的同名语句完成
 */
@Service
public class ProductServiceImpl implements ProductService {

    @Autowired
    private ProductRelationDao productRelationDao;

    @Override
    public Page<Map<String, Object>> getProductAssignedList(Page<Map<String, Object>> page, Map<String, Object> params) {
        // setRecords returns the same page, so the caller's filled object is what comes back.
        return page.setRecords(productRelationDao.getProductAssignedList(page, params));
    }

    @Override
    public Page<Map<String, Object>> getProductAssignedListFee(Page<Map<String, Object>> page, Map<String, Object> params) {
        return page.setRecords(productRelationDao.getProductAssignedListFee(page, params));
    }

    @Override
    public Page<Map<String, Object>> getProductListPage(Page<Map<String, Object>> page, Map<String, Object> params) {
        // The interface method name ends in Page, but the DAO statement it uses is getProductList.
        return page.setRecords(productRelationDao.getProductList(page, params));
    }

    @Override
    public List<Map<String, Object>> getProductIdAndName(Map<String, Object> params) {
        // No page here: every matching row is answered in one list.
        return productRelationDao.getProductIdAndName(params);
    }
}
