package com.synefen.models.fee.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.fee.entity.FeeSettlementChild;
import com.synefen.spring.annotation.MyBatisDao;

/**
 * 费用结算明细DAO接口
 */
@MyBatisDao
public interface FeeSettlementChildDao extends BaseDao<FeeSettlementChild> {
}
