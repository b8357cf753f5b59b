/*
 * Declares the MyBatis mapper operations on agreement fee rows: single-row insert, update, select
 * and delete by id, two batch inserts of AgreementFeeDto lists, detail and list queries that
 * return DTOs, and a rate lookup driven by a condition map.
 */
package com.synefen.models.agreement.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.agreement.dto.AgreementFeeDto;
import com.synefen.models.agreement.entity.AgreementFee;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.spring.annotation.MyBatisDao;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@MyBatisDao
public interface AgreementFeeDao extends BaseDao<AgreementFee> {
	int deleteByPrimaryKey(String id);

	/**
	 * Both batch inserts bind their argument under the name list, so the mapper SQL can iterate it
	 * by that name.
	 */
	Integer insertBatchWithoutId(@Param(value = "list") List<AgreementFeeDto> list);

	Integer insertBatch(@Param(value = "list") List<AgreementFeeDto> list);

	int insertSelective(AgreementFee record);

	AgreementFee selectByPrimaryKey(String id);

	int updateByPrimaryKeySelective(AgreementFee record);

	int updateByPrimaryKey(AgreementFee record);

	List<AgreementFeeDto> agreeDetail(@Param("agreementFeeDto") AgreementFeeDto agreementFeeDto);

	List<AgreementFeeDto> findList(AgreementFeeDto agreementFeeDto);

	List<AgreementFeeDto> findList(Page<AgreementFeeDto> page, AgreementFee agreementFee);

	/**
	 * 根据条件查询费率
	 */
	BigDecimal getFeeOtherRate(Map<String, Object> feeMap);
}
