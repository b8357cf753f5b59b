package com.synefen.models.agreement.service;

import com.synefen.models.agreement.dto.AgreementDto;
import com.synefen.models.agreement.entity.Agreement;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.IService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Declares agreement paging, a lookup of agreements by product, a fee rate lookup from a parameter
 * map, and two status changes that terminate or renew an agreement.
 */
public interface AgreementService extends IService<Agreement> {
	Page findPage(com.baomidou.mybatisplus.plugins.Page<java.util.Map<String, String>> page, AgreementDto dto);

	BigDecimal getFeeOtherRate(Map<String,Object> param);

	List<Agreement> findListByProduct(Map<String,String> map);

	boolean terminate(AgreementDto dto);

	boolean renew(AgreementDto dto);
}
