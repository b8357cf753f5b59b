package com.synefen.models.fee.service.impl;

import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.models.fee.dao.FeeSettlementChildDao;
import com.synefen.models.fee.entity.FeeSettlementChild;
import com.synefen.models.fee.service.FeeSettlementChildService;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * ServiceImpl
 */
@Service
@Transactional
public class FeeSettlementChildServiceImpl extends BaseServiceImpl<FeeSettlementChildDao, FeeSettlementChild> implements FeeSettlementChildService {

}
