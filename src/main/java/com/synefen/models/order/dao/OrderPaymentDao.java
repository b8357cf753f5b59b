/*
 * MyBatis mapper for order payment rows on BaseDao. The entity lookups take an OrderPayment whose
 * set fields act as filters, and return entities. The reporting queries take a parameter map and
 * return column maps. getFenXiaoByOrderNum returns string-valued maps for one start number.
 */
package com.synefen.models.order.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.order.entity.OrderPayment;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;
import java.util.Map;

/**
 * 订单付款明细DAO接口
 *
 */
@MyBatisDao
public interface OrderPaymentDao extends BaseDao<OrderPayment> {
	
	/**
	 * Returns the single payment matched by the entity's filter fields, or null when nothing
	 * matches.
	 */
	public OrderPayment get(OrderPayment entity);
	
	public List<OrderPayment> findList(OrderPayment entity);
	
	/**
	 * Paged overload; the Page argument limits the result to one page.
	 */
	public List<OrderPayment> findList(Page<OrderPayment> page, OrderPayment entity);

	/**
	 * @desc 核心系统订单付款信息
	 * @param params
	 * @return
	 */
	List<Map<String,Object>> selectToHxxt(Map<String,Object> params);

	/**
	 * 根据订单ID 获取 支付明细
	 * @param params	orderid
	 * @return			List<Map<String,Object>>
	 */
	public List<Map<String,Object>> getOrderPaymentList(Map<String,Object> params);

	/**
	 * Filters come from the keys of the params map that the mapper SQL reads.
	 */
	public List<Map<String,Object>> getInsuranceOrders(Map<String,Object> params);

	/**
	 * index页面的订单付款查询
	 * @param params
	 * @return
	 */
	public List<Map<String,Object>> getOrderPaymentListBySupplier(Map<String,Object> params);

	/**
	 * 通过startnum orderstate supplier_mark 进行分销商品查询
	 */
	public List<Map<String,String>> getFenXiaoByOrderNum(String startnum);

}
