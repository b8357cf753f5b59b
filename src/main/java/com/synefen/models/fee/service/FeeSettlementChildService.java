package com.synefen.models.fee.service;

import com.synefen.core.base.service.BaseService;
import com.synefen.models.fee.entity.FeeSettlementChild;

/**
 * Service接口
 */
public interface FeeSettlementChildService extends BaseService<FeeSettlementChild> {

}
