package com.synefen.models.agreement.service;

import com.synefen.core.base.service.BaseService;
import com.synefen.models.agreement.dto.AgreementDto;
import com.synefen.models.agreement.dto.AgreementFeeDto;
import com.synefen.models.agreement.entity.AgreementFee;
import com.baomidou.mybatisplus.plugins.Page;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.util.List;

import org.springframework.transaction.annotation.Transactional;

/**
 * Declares the agreement fee operations: reading an agreement and its fee rows, replacing or
 * adding an agreement together with its fees, and paging fee records. The save and add methods are
 * transactional with rollbackFor Exception, so a checked exception also rolls back their writes,
 * not only a runtime one.
 */
public interface AgreementFeeService extends BaseService<AgreementFee> {
	/**
	 * 显示协议详情数据
	 *
	 * @param agreementFeeDto
	 * @return
	 * @throws Exception
	 */
	public AgreementDto agreeDetail(AgreementFeeDto agreementFeeDto) throws Exception;

	/**
	 * 显示协议费用详情
	 *
	 * @param agreementFeeDto
	 * @return
	 * @throws Exception
	 */
	public List<AgreementFeeDto> agreeFeeDetail(AgreementFeeDto agreementFeeDto) throws Exception;

	/**
	 * 更新协议数据
	 *
	 * @param agreementDto
	 * @return
	 * @throws JsonProcessingException
	 */
	@Transactional(rollbackFor = {Exception.class})
	public String agreeDetailSave(AgreementDto agreementDto) throws JsonProcessingException;

	/**
	 * 添加协议数据
	 *
	 * @param agreementDto
	 * @return
	 * @throws Exception
	 */
	@Transactional(rollbackFor = {Exception.class})
	public String agreeDetailAdded(AgreementDto agreementDto) throws Exception;

	Page<AgreementFeeDto> findList(Page<AgreementFeeDto> page, AgreementFeeDto agreementFee);
}
