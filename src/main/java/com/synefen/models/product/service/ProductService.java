package com.synefen.models.product.service;

import com.baomidou.mybatisplus.plugins.Page;

import java.util.List;
import java.util.Map;

/**
 * 产品分配查询Service接口
 */
public interface ProductService {

    /** 已分配给公司的产品 */
    Page<Map<String, Object>> getProductAssignedList(Page<Map<String, Object>> page, Map<String, Object> params);

    /** 已分配的产品及其费率阶梯 */
    Page<Map<String, Object>> getProductAssignedListFee(Page<Map<String, Object>> page, Map<String, Object> params);

    /** 未分配给公司的已上架产品 */
    Page<Map<String, Object>> getProductListPage(Page<Map<String, Object>> page, Map<String, Object> params);

    /** 产品的 id 与名称 */
    List<Map<String, Object>> getProductIdAndName(Map<String, Object> params);
}
