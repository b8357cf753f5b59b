/*
 * Declares MyBatis queries over supplier products. Most take and return loosely typed maps, so the
 * map keys must match the statements bound to each method. Overloads with a leading Page argument
 * return paged rows for the same condition.
 */
package com.synefen.models.product.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.product.dto.ProductRelationDto;
import com.synefen.models.product.entity.ProductRelation;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;
import java.util.Map;

/**
 * @Description: 供应商产品表DAO接口
 */
@MyBatisDao
public interface ProductRelationDao extends BaseDao<ProductRelation> {



    /**
     * Without a Page argument, the full matching list comes back.
     */
    public List<Map<String,Object>> getProductList(Map<String,Object> param);

    public List<Map<String,Object>> getProductList(Page<Map<String,Object>> page, Map<String,Object> param);
    /**
     * 需求--费率表录入公司下拉信息-根据产品ID查询
     * @param param
     * @return
     */
    public List<Map<String,Object>>  getCompanyDList(Map<String,Object>param);

    /**
     * 查询产品信息
     * @param param
     * @return
     */
    public List<Map<String,Object>> getProductListDetails(Map<String,Object> param);

    /**
     * 跟据id和token查询产品列表
     * @return
     */
    public List<Map<String,Object>> getProductAssignedList(Page<Map<String, Object>> page,Map<String,Object> param);
    /**
     * 跟据id和token查询产品列表
     * 包括费率
     * @return
     */
    public List<Map<String,Object>> getProductAssignedListFee(Page<Map<String, Object>> page,Map<String,Object> param);

    /**
     * Returns only ids, one Long per row, rather than whole records.
     */
    public List<Long> getCompanyListId(Map<String, Object> params);

    /**
     * 每个公司本月录入保单数量
     * @param params
     */
    public List<Map<String,Object>> selectToHxxt(Map<String,Object> params);
    
    /**
     * Uses raw Map types, so the compiler checks neither keys nor values.
     */
    List<Map> selectProductRelation(Map productRelation);
    /**
     * 需求-班车接口
     * @param params
     * @return
     */
    public List<Map<String,Object>> getProductIdAndName(Map<String,Object>params);

    /**
     * 获取供应商名称
     * @param productRelationDto
     * @return
     */
    List<ProductRelationDto> getSupplyName(ProductRelationDto productRelationDto);

    /**
     * The keys read from params are fixed by the mapped statement, not by this signature.
     */
    List<Map<String,Object>> getProductIdAndNameBySupply(Map<String,Object> params);

}
