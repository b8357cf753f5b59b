/*
 * Declares the settlement operations that the fee controllers call: paged listings that switch
 * query by a company-type string, fee totals per type, a detail map for one settlement, and
 * statistics queries that take a map and return a map, on top of the generic BaseService
 * operations.
 */
package com.synefen.models.fee.service;

import com.synefen.core.base.service.BaseService;
import com.synefen.models.fee.entity.FeeSettlement;
import com.baomidou.mybatisplus.plugins.Page;

import java.util.Map;

/**
 * Service接口
 */
public interface FeeSettlementService extends BaseService<FeeSettlement> {

	boolean checkData(FeeSettlement feeSettle, StringBuffer info);

	void saveFeesettOrChild(FeeSettlement feeSettlement);

	public Page<Map<String, String>> findPage(Page<Map<String, String>> page, FeeSettlement feeSettlement,String type);

	public Map<String, String>  getTotalFee(String type);

	/**
	 * Has the same contract as findPage, but the implementation runs per-company listings.
	 */
	public Page<Map<String, String>> findOnePage(Page<Map<String, String>> page, FeeSettlement feeSettlement,String type);
	public Map<String, String>  getFeeDetail(Long id);
	
	//费用结算统计
	public Map<String, Object> findFeeSettlementTongJi(Map<String,Object> map);

	//费用结算明细统计
	public Map<String, Object> findFeeSettlementSubTongJi(Map<String,Object> map);
}
