/*
 * Maintains product_relation rows and their per-tier fee rates. The class-level Transactional
 * makes each public method one Spring transaction, so a runtime failure partway through rolls back
 * that method's earlier writes. checkSave inserts the missing product-company pairs, and
 * saveRangeFee inserts or updates a ProductRelationFeerate keyed by relation and agreement fee.
 */
package com.synefen.models.product.service.impl;

import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.models.agreement.dao.ProductRelationFeerateDao;
import com.synefen.models.agreement.entity.ProductRelationFeerate;
import com.synefen.models.product.dao.ProductRelationDao;
import com.synefen.models.product.entity.ProductRelation;
import com.synefen.models.product.service.ProductRelationService;
import com.synefen.util.toolbox.DateUtil;
import com.synefen.util.toolbox.StrUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProductRelationServiceImpl extends BaseServiceImpl<ProductRelationDao, ProductRelation> implements ProductRelationService {

    @Autowired
    private ProductRelationFeerateDao productRelationFeerateDao;

    @Override
    public List<Long> getCompanyListId(Map<String, Object> params) {
        return dao.getCompanyListId(params);
    }

    @Override
    public void checkSave(String productIds, String relationIds, Integer type) {
        // Both lists go through StringUtils.split, which drops empty tokens: "1,,2" gives two ids
        // and an empty string gives no work. A null list makes split answer null, so neither list
        // may be null.
        for (String productId : StrUtil.split(productIds, ",")) {
            for (String relationId : StrUtil.split(relationIds, ",")) {
                // Every pair is checked: products "1,2" with relations "7,8,9" run six counts. A
                // pair repeated in the input is skipped the second time, because the row inserted
                // first is counted within the same transaction.
                int count = selectCount(new EntityWrapper<ProductRelation>().addFilter(
                        "product_id = {0} and relation_id = {1} and type = {2}", productId, relationId, type));
                if (count == 0) {
                    ProductRelation relation = new ProductRelation();
                    relation.setProductId(StrUtil.toLong(productId));
                    relation.setRelationId(StrUtil.toLong(relationId));
                    relation.setType(type);
                    // Each new row is stamped with the insert time.
                    relation.setUpdateTime(DateUtil.getTimestamp());
                    insert(relation);
                }
            }
        }
    }

    @Override
    public void saveRangeFee(BigDecimal fee, Long productRelationId, Long agreementFeeId, BigDecimal taxScopeStart, BigDecimal taxScopeEnd) {
        ProductRelationFeerate feerate = new ProductRelationFeerate();
        feerate.setFee(fee);
        feerate.setProductRelationId(productRelationId);
        feerate.setAgreementFeeId(agreementFeeId);
        feerate.setTaxScopeStart(taxScopeStart);
        feerate.setTaxScopeEnd(taxScopeEnd);
        // Rows are matched on relation and agreement fee only; the tax range is written but not
        // used to find the row. Saving twice with the same pair updates the first row instead of
        // adding a second.
        EntityWrapper<ProductRelationFeerate> key = new EntityWrapper<>();
        key.addFilter("product_relation_id = {0} and agreement_fee_id = {1}", productRelationId, agreementFeeId);
        if (productRelationFeerateDao.selectCount(key) > 0) {
            productRelationFeerateDao.update(feerate, key);
        } else {
            productRelationFeerateDao.insert(feerate);
        }
    }
}
