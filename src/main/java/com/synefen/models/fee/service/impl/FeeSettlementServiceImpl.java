/*
 * Serves the fee controllers by sending each query to a DAO method chosen by a company-type
 * string, compared against the supplier, distributor and channel constants of SysCompany. The
 * paged methods run the chosen DAO query with the caller's page, store the rows as the page's
 * records and return that same page object, so callers may ignore the return value. Saving
 * delegates to the inherited save, and the detail and statistics methods pass their arguments to
 * the DAO unchanged.
 */
package com.synefen.models.fee.service.impl;

import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.core.entity.SysCompany;
import com.synefen.models.fee.dao.FeeSettlementDao;
import com.synefen.models.fee.entity.FeeSettlement;
import com.synefen.models.fee.service.FeeSettlementChildService;
import com.synefen.models.fee.service.FeeSettlementService;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.toolkit.StringUtils;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ServiceImpl
 */
@Service
@Transactional
public class FeeSettlementServiceImpl extends BaseServiceImpl<FeeSettlementDao, FeeSettlement> implements FeeSettlementService {
	@Autowired
	FeeSettlementChildService feeSettlementChildService;

	/**
	 * 数据有效性检查（当前始终通过）
	 *
	 * @param feeSettle
	 * @param info
	 * @return
	 */
	@Override
	public boolean checkData(FeeSettlement feeSettle, StringBuffer info) {
		return true;
	}

	/**
	 * 保存结算单
	 *
	 * @param feeSettlement
	 */
	@Transactional
	@Override
	public void saveFeesettOrChild(FeeSettlement feeSettlement) {
		// Delegates entirely to the inherited BaseServiceImpl save inside the surrounding
		// transaction.
		super.save(feeSettlement);
	}

	@Override
	public Page<Map<String, String>> findPage(Page<Map<String, String>> page, FeeSettlement feeSettlement, String type) {
		// A null or empty type falls through to the generic findList. A non-empty type that
		// matches none of the three constants sets no records, so the page comes back holding
		// whatever records it already had.
		if (StringUtils.isNotEmpty(type)) {
			if (SysCompany.COMPANY_TYPE_SUPPLIER.toString().equals(type)) {
				page.setRecords(dao.findSupplierCountList(page, feeSettlement));
			}
			if (SysCompany.COMPANY_TYPE_DISTRIBUTOR.toString().equals(type)) {
				page.setRecords(dao.findDistributorCountList(page, feeSettlement));
			}
			if (SysCompany.COMPANY_TYPE_CHANNEL.toString().equals(type)) {
				page.setRecords(dao.findResourceSideCountList(page, feeSettlement));
			}
		} else {
			page.setRecords(dao.findList(page, feeSettlement));
		}
		return page;
	}

	@Override
	public Map<String, String> getTotalFee(String type) {
		// A null or unmatched type fails all three checks and returns null. Because equals is
		// called on the constant's string, a null type causes no exception.
		if (SysCompany.COMPANY_TYPE_SUPPLIER.toString().equals(type)) {
			return dao.getTotalFeeSupplier();
		}
		if (SysCompany.COMPANY_TYPE_DISTRIBUTOR.toString().equals(type)) {
			return dao.getTotalFeeDistributor();
		}
		if (SysCompany.COMPANY_TYPE_CHANNEL.toString().equals(type)) {
			return dao.getTotalFeeResourceSide();
		}
		return null;
	}

	@Override
	public Page<Map<String, String>> findOnePage(Page<Map<String, String>> page, FeeSettlement feeSettlement, String type) {
		// Uses the same dispatch as findPage but calls the per-company DAO listings. An empty type
		// still uses findList, and an unmatched type leaves the records untouched.
		if (StringUtils.isNotEmpty(type)) {
			if (SysCompany.COMPANY_TYPE_DISTRIBUTOR.toString().equals(type)) {
				page.setRecords(dao.findDistributorCompanyList(page, feeSettlement));
			}

			if (SysCompany.COMPANY_TYPE_CHANNEL.toString().equals(type)) {
				page.setRecords(dao.findResourceSideCompanyList(page, feeSettlement));
			}

			if (SysCompany.COMPANY_TYPE_SUPPLIER.toString().equals(type)) {
				page.setRecords(dao.findSupplierCompanyList(page, feeSettlement));
			}

		} else {
			page.setRecords(dao.findList(page, feeSettlement));
		}
		return page;
	}

	@Override
	public Map<String, String> getFeeDetail(Long id) {
		return dao.getFeeDetail(id);
	}

	@Override
	public Map<String, Object> findFeeSettlementTongJi(Map<String, Object> map) {
		return dao.findFeeSettlementTongJi(map);
	}

	@Override
	public Map<String, Object> findFeeSettlementSubTongJi(Map<String, Object> map) {
		return dao.findFeeSettlementSubTongJi(map);
	}

}
