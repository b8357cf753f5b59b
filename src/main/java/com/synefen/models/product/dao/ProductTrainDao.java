/*
 * Declares MyBatis data access for ProductTrain records: a single-record lookup taking a
 * ProductTrain as its condition and a list query, plus an overload that takes a Page for paged
 * results.
 */
package com.synefen.models.product.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.product.entity.ProductTrain;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;

/**
 * @Description: 保险产品字典班车接口参数配置表DAO接口
 */
@MyBatisDao
public interface ProductTrainDao extends BaseDao<ProductTrain> {
	
	public ProductTrain get(ProductTrain productTrain);
	
	public List<ProductTrain> findList(ProductTrain productTrain);
	
	public List<ProductTrain> findList(Page<ProductTrain> page, ProductTrain productTrain);
	
}
