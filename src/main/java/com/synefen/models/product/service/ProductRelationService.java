package com.synefen.models.product.service;

import com.synefen.core.base.service.BaseService;
import com.synefen.models.product.entity.ProductRelation;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 产品与公司关联Service接口
 */
public interface ProductRelationService extends BaseService<ProductRelation> {

    /** 与产品关联的公司 id（productId、type，可选 companyType） */
    List<Long> getCompanyListId(Map<String, Object> params);

    /** 将逗号分隔的每个产品关联到每个公司，已有的关联跳过 */
    void checkSave(String productIds, String relationIds, Integer type);

    /** 保存关联在某协议费用阶梯上的分区费率 */
    void saveRangeFee(BigDecimal fee, Long productRelationId, Long agreementFeeId, BigDecimal taxScopeStart, BigDecimal taxScopeEnd);
}
