/*
 * Service contract for orders over OrderFormDao. It exposes the DAO's map-based detail, list and
 * export queries, and returns paged lists as a Page. It adds a boolean validity check, a combined
 * save of an order or its payment, and an export update keyed by risk activity, export, product
 * and step.
 */
package com.synefen.models.order.service;

import com.synefen.core.base.service.BaseService;
import com.synefen.models.order.entity.OrderForm;
import com.synefen.models.order.entity.OrderPayment;
import com.baomidou.mybatisplus.plugins.Page;

import java.util.List;
import java.util.Map;

/**
 * 订单信息Service接口
 *
 */
public interface OrderFormService extends BaseService<OrderForm> {

	Map<String, Object> get(OrderForm order);
	
	List<Map<String, Object>> findList(OrderForm order);
	
	/**
	 * Returns the Page, where OrderFormDao's paged findList returns a List.
	 */
	Page<Map<String, Object>> findPage(Page<Map<String, Object>> page, OrderForm order);

	/**
	 * Returns a boolean verdict on the entity and also takes a mutable StringBuffer, so the caller
	 * can read back any text the implementation appends.
	 */
	boolean checkData(OrderForm entity, StringBuffer sb);


  /**
   * 订单或者支付信息保存
   * @param orderForm
   * @param orderPayment
   */
  void saveOrderFormOrPayment(OrderForm orderForm, OrderPayment orderPayment);

	/**
	 * @desc 核心系统订单信息
	 * @param params
	 * @return
	 */
	List<Map<String,Object>> selectToHxxt(Map<String,Object> params);


	/**
	 * 订单导出
	 * @return
	 */
	List<Map<String,Object>> findExport();

	/**
	 * Takes the same three values that OrderFormDao.insertExportMessage binds, and returns its
	 * int.
	 */
	int insertExportMessage(Long companyID,String realName,String subsidiaryName);

	int selectByRiskActivityIDAndProductID(Long risk_activity_id,Long product_id,Long exportID,String step);

	/**
	 * Takes the risk activity, product, export id and step used by
	 * selectByRiskActivityIDAndProductID plus a project name, and returns a boolean.
	 */
	boolean updateExportOrderForm(Long riskActivityId,Long exportId,Long productId,String projectName,String step);
}
