/*
 * Implements the agreement service. Paging, product lookup and fee rate queries go straight to the
 * DAOs, while terminate and renew load an agreement by id, change its status and some of its
 * fields, and write it back.
 */
package com.synefen.models.agreement.service.impl;

import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.models.agreement.dao.AgreementDao;
import com.synefen.models.agreement.dao.AgreementFeeDao;
import com.synefen.models.agreement.dto.AgreementDto;
import com.synefen.models.agreement.entity.Agreement;
import com.synefen.models.agreement.service.AgreementService;
import com.baomidou.mybatisplus.plugins.Page;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgreementServiceImpl extends BaseServiceImpl<AgreementDao, Agreement> implements AgreementService {

	@Resource
	private AgreementFeeDao agreementFeeDao;
	@Autowired
	private AgreementDao agreementDao;

	@Override
	public Page findPage(Page page, AgreementDto dto) {

		page.setRecords(agreementDao.page(page, dto));
		return page;
	}

	@Override
	public BigDecimal getFeeOtherRate(Map<String,Object> param) {

		return agreementFeeDao.getFeeOtherRate(param);
	}

	@Override
	public List<Agreement> findListByProduct(Map<String, String> map) {
		return dao.findListByProduct(map);
	}

	@Override
	public boolean terminate(AgreementDto dto) {
		Agreement agreement = agreementDao.selectById(dto.getId());
		// Status 2 removes the agreement from the status 1 count that agreeDetailAdded uses to
		// block a second agreement for the same company.
		agreement.setStatus("2");
		agreement.setStopAgreeReason(dto.getStopAgreeReason());
		agreementDao.updateById(agreement);
		return true;
	}

	@Override
	public boolean renew(AgreementDto dto) {
		Agreement agreement = agreementDao.selectById(dto.getId());
		// Renewing sets the status back to 1, which again blocks new agreements for that company,
		// and takes the end date and the picture from dto.
		agreement.setStatus("1");
		agreement.setEndDate(dto.getEndDate());
		agreement.setPicture(dto.getPicture());
		agreementDao.updateById(agreement);

		return true;
	}

}
