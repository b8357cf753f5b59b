/*
 * Implements the condition-map lookup by handing the map straight to the mapper. All other
 * operations come from MyBatis-Plus ServiceImpl, and the class-level @Transactional runs each
 * public method in a Spring transaction.
 */
package com.synefen.models.fee.service.impl;

import com.synefen.models.fee.dao.FeeSettlementMonthMapper;
import com.synefen.models.fee.entity.FeeSettlementMonth;
import com.synefen.models.fee.service.IFeeSettlementMonthService;
import com.baomidou.mybatisplus.service.impl.ServiceImpl;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ServiceImpl
 */
@Service
@Transactional
public class FeeSettlementMonthServiceImpl extends ServiceImpl<FeeSettlementMonthMapper, FeeSettlementMonth> implements IFeeSettlementMonthService {
	@Autowired
	FeeSettlementMonthMapper feeSettlementMonthMapper;

	@Override
	public Map<Object, Object> selectByCons(Map<Object, Object> cons) {
		// There are no checks here, so the result, including null, is whatever the mapper returns.
		return feeSettlementMonthMapper.selectByCons(cons);
	}

}
