/*
 * Fee settlement queries in three parallel families, one per kind of company (supplier,
 * distributor and resource side), covering totals, per-company summaries and a company's own
 * settlements, plus detail and statistics. The paged lists take the MyBatis-Plus Page first, so
 * the pagination plugin applies its limits, and the FeeSettlement as the filter.
 */
package com.synefen.models.fee.dao;

import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.fee.entity.FeeSettlement;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;
import java.util.Map;

/**
 * 费用结算DAO接口
 */
@MyBatisDao
public interface FeeSettlementDao extends BaseDao<FeeSettlement> {

	/** 某类公司的费用合计 */
	Map<String, String> getTotalFeeSupplier();

	Map<String, String> getTotalFeeDistributor();

	Map<String, String> getTotalFeeResourceSide();

	/** 某类公司的费用汇总，每个公司一行（parentID 时只含其下级公司） */
	List<Map<String, String>> findSupplierCountList(Page<Map<String, String>> page, FeeSettlement feeSettlement);

	/**
	 * Same parameters as the supplier summary, for distributors; the resource-side form follows.
	 */
	List<Map<String, String>> findDistributorCountList(Page<Map<String, String>> page, FeeSettlement feeSettlement);

	List<Map<String, String>> findResourceSideCountList(Page<Map<String, String>> page, FeeSettlement feeSettlement);

	/** 当前公司自己的费用结算 */
	List<Map<String, String>> findSupplierCompanyList(Page<Map<String, String>> page, FeeSettlement feeSettlement);

	/**
	 * Same parameters as the supplier company list, for distributors; the resource-side form
	 * follows.
	 */
	List<Map<String, String>> findDistributorCompanyList(Page<Map<String, String>> page, FeeSettlement feeSettlement);

	List<Map<String, String>> findResourceSideCompanyList(Page<Map<String, String>> page, FeeSettlement feeSettlement);

	/** 一个公司的费用结算 */
	List<Map<String, String>> findList(Page<Map<String, String>> page, FeeSettlement feeSettlement);

	/** 一条费用结算的明细汇总 */
	Map<String, String> getFeeDetail(Long id);

	/** 费用结算统计 */
	Map<String, Object> findFeeSettlementTongJi(Map<String, Object> map);

	/** 费用结算明细统计 */
	Map<String, Object> findFeeSettlementSubTongJi(Map<String, Object> map);
}
