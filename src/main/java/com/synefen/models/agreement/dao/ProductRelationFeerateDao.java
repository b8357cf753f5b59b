/*
 * Declares MyBatis mapper operations on product-to-fee-rate relations whose primary key is the
 * composite ProductRelationFeerateKey, so delete and select take that key object rather than a
 * single id value.
 */
package com.synefen.models.agreement.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.agreement.entity.ProductRelationFeerate;
import com.synefen.models.agreement.entity.ProductRelationFeerateKey;
import com.synefen.spring.annotation.MyBatisDao;

@MyBatisDao
public interface ProductRelationFeerateDao extends BaseDao<ProductRelationFeerate> {
    int deleteByPrimaryKey(ProductRelationFeerateKey key);

    int insertSimple(ProductRelationFeerate productRelationFeerate);

    int insertSelective(ProductRelationFeerate record);

    ProductRelationFeerate selectByPrimaryKey(ProductRelationFeerateKey key);

    int updateByPrimaryKeySelective(ProductRelationFeerate record);

    int updateByPrimaryKey(ProductRelationFeerate record);
}
