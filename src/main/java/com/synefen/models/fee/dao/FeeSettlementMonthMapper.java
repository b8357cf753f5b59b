package com.synefen.models.fee.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;
import com.synefen.models.fee.entity.FeeSettlementMonth;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.Map;

/**
 * 费用月度汇总Mapper
 */
@MyBatisDao
public interface FeeSettlementMonthMapper extends BaseMapper<FeeSettlementMonth> {

	/** 按条件（companyId、settleMonth）汇总 */
	Map<Object, Object> selectByCons(Map<Object, Object> cons);
}
