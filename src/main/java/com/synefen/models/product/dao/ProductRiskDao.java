/*
 * Declares MyBatis data access for ProductRisk records: a single-record lookup taking a
 * ProductRisk as its condition and a list query, plus an overload that takes a Page for paged
 * results.
 */
package com.synefen.models.product.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.product.entity.ProductRisk;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;

/**
 * @Description: 保险产品字典风险代码表DAO接口
 */
@MyBatisDao
public interface ProductRiskDao extends BaseDao<ProductRisk> {
	
	public ProductRisk get(ProductRisk productRisk);
	
	public List<ProductRisk> findList(ProductRisk productRisk);
	
	public List<ProductRisk> findList(Page<ProductRisk> page, ProductRisk productRisk);
	
}
