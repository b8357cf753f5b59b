/*
 * Adds one query to the generic MyBatis-Plus IService operations on FeeSettlementMonth: it takes a
 * condition map and returns a single result map.
 */
package com.synefen.models.fee.service;

import com.synefen.models.fee.entity.FeeSettlementMonth;
import com.baomidou.mybatisplus.service.IService;

import java.util.Map;

/**
 * Service接口
 */
public interface IFeeSettlementMonthService extends IService<FeeSettlementMonth> {
	Map<Object,Object> selectByCons(Map<Object, Object> cons);
}
