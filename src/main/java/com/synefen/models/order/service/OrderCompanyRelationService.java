/*
 * Service contract over OrderCompanyRelationDao. Its lookups mirror the DAO, except that paged
 * queries hand back the MyBatis-Plus Page itself. It adds setRelation, which reports its outcome
 * as an AjaxResult, and saveExpertOrder, which takes a free-form parameter map.
 */
package com.synefen.models.order.service;

import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.service.BaseService;
import com.synefen.models.order.dto.OrderCompanyRelationDto;
import com.synefen.models.order.entity.OrderCompanyRelation;
import com.baomidou.mybatisplus.plugins.Page;

import java.util.List;
import java.util.Map;

/**
 * 订单公司关联Service接口
 *
 */
public interface OrderCompanyRelationService extends BaseService<OrderCompanyRelation> {

  List<OrderCompanyRelation> findList(OrderCompanyRelation entity);

  /**
   * Returns the Page, where the matching DAO overload returns a List.
   */
  Page<OrderCompanyRelation> findList(Page<OrderCompanyRelation> page, OrderCompanyRelation entity);

  /**
   * Same Page-returning shape as findList, filtered by the supply-side relation object.
   */
  Page<OrderCompanyRelation> findListUnionSupply(Page<OrderCompanyRelation> page, OrderCompanyRelation supplyCompanyRelationEntity);


	/**
	 * @desc 核心系统订单融资公司合同信息
	 * @param params
	 * @return
	 */
	List<Map<String,Object>> selectToHxxt(Map<String,Object> params);


	/**
	 * 功能:根据orderFormId查询融资方与出资方关联
	 * @param order_form_id
	 * @return
	 */
	Map<String,Object> findByOrderFormID(Long order_form_id);
	/**
	 * Links a web user and an order by their ids and reports the outcome as an AjaxResult.
	 */
	AjaxResult setRelation(Long webUserId,Long orderFormId);

  //订单相对应的2个公司
  List<OrderCompanyRelationDto> findByOrderIdList(Long orderId);

  /**
   * Reads every input from the map and returns nothing, so the map's keys must match what the
   * implementation looks up.
   */
  void saveExpertOrder(Map<String, Object> paramMap);
}
