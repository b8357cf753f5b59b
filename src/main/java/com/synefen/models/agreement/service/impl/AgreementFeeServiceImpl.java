/*
 * Implements the agreement fee service over the agreement, agreement fee and agreement file DAOs.
 * Reading returns the agreement with the name of its attached file, and its fee rows are read
 * separately. Saving updates the agreement and replaces all of its fee rows. Adding prepares the
 * incoming fee rows and refuses the insert while the company already has an agreement in status 1;
 * otherwise it inserts the agreement and then its fees, each write method running in one
 * transaction.
 */
package com.synefen.models.agreement.service.impl;

import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.models.agreement.dao.AgreementDao;
import com.synefen.models.agreement.dao.AgreementFeeDao;
import com.synefen.models.agreement.dao.AgreementFileDao;
import com.synefen.models.agreement.dto.AgreementDto;
import com.synefen.models.agreement.dto.AgreementFeeDto;
import com.synefen.models.agreement.entity.Agreement;
import com.synefen.models.agreement.entity.AgreementFee;
import com.synefen.models.agreement.entity.AgreementFile;
import com.synefen.models.agreement.service.AgreementFeeService;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;

import java.math.BigDecimal;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class AgreementFeeServiceImpl extends BaseServiceImpl<AgreementFeeDao, AgreementFee> implements AgreementFeeService {

	@Resource
	private AgreementFeeDao agreementFeeDao;
	@Resource
	private AgreementDao agreementDao;
	@Resource
	private AgreementFileDao agreementFileDao;


	@Override
	public AgreementDto agreeDetail(AgreementFeeDto agreementFeeDto) throws Exception {
		Agreement agreement = agreementDao.selectByPrimaryKey(agreementFeeDto.getAgreementId());
		AgreementDto agreementDto = new AgreementDto();
		String fileName="";
		// The picture field holds an AgreementFile id as text, so it must parse as a long or
		// Long.valueOf throws. A file that is not found leaves the name empty.
		if (StringUtils.isNotEmpty(agreement.getPicture())){
			AgreementFile af = agreementFileDao.selectByPrimaryKey(Long.valueOf(agreement.getPicture()));
			if (af != null) {
				fileName = af.getFileName();
			}
		}
		BeanUtils.copyProperties(agreement, agreementDto);
		agreementDto.setFileName(fileName);
		return agreementDto;
	}

	@Override
	public java.util.List<AgreementFeeDto> agreeFeeDetail(AgreementFeeDto agreementFeeDto) throws Exception {
		return agreementFeeDao.agreeDetail(agreementFeeDto);
	}

	@Override
	@Transactional(rollbackFor = {Exception.class})
	public String agreeDetailSave(AgreementDto agreementDto) {
		agreementDao.updateByPrimaryKeySelective(agreementDto);

		//删除原来的AgreementFee数据
		agreementFeeDao.delete(new EntityWrapper().eq("agreement_id", agreementDto.getId()));

		//将AgreementFee数据重新添加
		agreementFeeDao.insertBatch(agreementDto.getAgreementFeeDto());
		return null;
	}

	@Override
	@Transactional(rollbackFor = {Exception.class})
	public String agreeDetailAdded(AgreementDto agreementDto) throws Exception {
		// The filter keeps every element and serves only to rewrite each fee row in place.
		// idAndType is split on underscores, with the type before the first underscore and the id
		// after it, so 2_15 gives type 2 and product 15. A value with no underscore throws.
		agreementDto.setAgreementFeeDto(agreementDto.getAgreementFeeDto().stream().filter(s -> {
			String productId = s.getIdAndType().split("_")[1];
			String productType = s.getIdAndType().split("_")[0];
			s.setProductId(productId);
			s.setProductType(productType);
			s.setAgreementId(agreementDto.getId());
			// With the fixed method, the fixed amount is also stored as the fee rate; any other
			// method sets the fixed amount to zero.
			if (AgreementFee.CALC_METHOD_FIXED.equalsIgnoreCase(s.getCalcMethod())) {
				s.setFeeRate(s.getFixedAmount());

			} else {
				s.setFixedAmount(new BigDecimal(0));
			}
			return true;
		}).collect(Collectors.toList()));

		// The duplicate check runs after the rows are prepared but before any insert, so a
		// rejected add writes nothing.
		if (!agreementDao.selectCount(new EntityWrapper().eq("company_id", agreementDto.getCompanyId()).eq("status", "1")).equals(0)) {
			throw new Exception("协议已存在，并且未过期，不能重复添加");
		}

		agreementDao.insertSelective(agreementDto);

		// agreementId is set again after insertSelective, so the fee rows carry whatever id
		// agreementDto holds after the insert.
		agreementFeeDao.insertBatchWithoutId(agreementDto.getAgreementFeeDto().stream().filter(s -> {
			s.setAgreementId(agreementDto.getId());
			return true;
		}).collect(Collectors.toList()));


		return null;
	}

	@Override
	public Page<AgreementFeeDto> findList(Page<AgreementFeeDto> page, AgreementFeeDto agreementFee) {
			page.setRecords(dao.findList(page,agreementFee));
		return page;
	}
}
