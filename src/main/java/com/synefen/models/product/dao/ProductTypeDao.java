/*
 * Declares MyBatis data access for ProductType records: a single-record lookup taking a
 * ProductType as its condition and a list query, plus an overload that takes a Page for paged
 * results.
 */
package com.synefen.models.product.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.product.entity.ProductType;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;

/**
 * @Description: 保险产品字典保险产品类型表DAO接口
 */
@MyBatisDao
public interface ProductTypeDao extends BaseDao<ProductType> {
	
	public ProductType get(ProductType productType);
	
	public List<ProductType> findList(ProductType productType);
	
	public List<ProductType> findList(Page<ProductType> page, ProductType productType);
	
}
