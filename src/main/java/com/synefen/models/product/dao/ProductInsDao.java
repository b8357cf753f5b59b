/*
 * Declares MyBatis data access for ProductIns records: a single-record lookup taking a ProductIns
 * as its condition and a list query, plus an overload that takes a Page for paged results.
 */
package com.synefen.models.product.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.product.entity.ProductIns;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;

/**
 * @Description: 保险产品字典保险公司表示DAO接口
 */
@MyBatisDao
public interface ProductInsDao extends BaseDao<ProductIns> {
	
	public ProductIns get(ProductIns productIns);
	
	public List<ProductIns> findList(ProductIns productIns);
	
	public List<ProductIns> findList(Page<ProductIns> page, ProductIns productIns);
	
}
