/*
 * MyBatis mapper for the order_company_relation rows that link an order to a company, registered
 * through the MyBatisDao annotation and built on BaseDao for the shared operations. The plain and
 * paged lookups return entities. selectToHxxt and findByOrderFormID return rows as column maps
 * keyed by the names the mapped SQL selects.
 */
package com.synefen.models.order.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.order.dto.OrderCompanyRelationDto;
import com.synefen.models.order.entity.OrderCompanyRelation;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 订单公司关联DAO接口
 *
 */
@MyBatisDao
public interface OrderCompanyRelationDao extends BaseDao<OrderCompanyRelation> {


    List<OrderCompanyRelation> findList(OrderCompanyRelation entity);

    /**
     * Paged overload: the MyBatis-Plus Page argument bounds the rows, so the list holds only one
     * page.
     */
    List<OrderCompanyRelation> findList(Page<OrderCompanyRelation> page, OrderCompanyRelation entity);

    /**
     * Paged like findList, but the filter is the relation object passed under the
     * supplyCompanyRelationEntity name.
     */
    List<OrderCompanyRelation> findListUnionSupply(Page<OrderCompanyRelation> page,OrderCompanyRelation supplyCompanyRelationEntity);

    /**
     * @desc 核心系统订单信息
     * @param params
     * @return
     */
    List<Map<String,Object>> selectToHxxt(Map<String,Object> params);

    Map<String,Object> findByOrderFormID(@Param("order_form_id") Long order_form_id);

    //订单相对应的2个公司
    List<OrderCompanyRelationDto> findByOrderIdList(@Param("order_form_id")Long order_form_id);
}
