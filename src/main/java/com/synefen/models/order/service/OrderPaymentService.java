/*
 * Service contract over OrderPaymentDao. It passes through the entity and map-based payment
 * queries and returns paged results as a Page.
 */
package com.synefen.models.order.service;

import com.synefen.core.base.service.BaseService;
import com.synefen.models.order.entity.OrderPayment;
import com.baomidou.mybatisplus.plugins.Page;

import java.util.List;
import java.util.Map;

/**
 * 订单付款明细Service接口
 *
 */
public interface OrderPaymentService extends BaseService<OrderPayment> {
	
	/**
	 * Returns the payment matching the set fields of the given entity.
	 */
	OrderPayment get(OrderPayment orderPayment);
	
	List<OrderPayment> findList(OrderPayment orderPayment);
	
	/**
	 * Returns the Page, where the DAO's paged findList returns a List.
	 */
	Page<OrderPayment> findPage(Page<OrderPayment> page, OrderPayment orderPayment);

	/**
	 * @desc 核心系统订单付款信息
	 * @param params
	 * @return
	 */
	List<Map<String,Object>> selectToHxxt(Map<String,Object> params);

	/**
	 * 根据订单ID 获取 支付明细
	 * @param params orderFormId		// 订单ID
	 * @return List<Map<String,Object>>
	 */
	public List<Map<String,Object>> getOrderPaymentList(Map<String,Object> params);

	/**
	 * Filters are read from the params map.
	 */
	public List<Map<String,Object>> getInsuranceOrders(Map<String,Object> params);

	/**
	 * Takes its filters as a map, like the DAO method of the same name.
	 */
	public List<Map<String,Object>> getOrderPaymentListBySupplier(Map<String,Object> param);

	/**
	 * Returns a single string map, where OrderPaymentDao.getFenXiaoByOrderNum returns a list of
	 * such maps for the same start number.
	 */
	public Map<String,String> getFenXiaoByOrderNum(String startnum);
	
}
