/*
 * Passes bill list and detail queries to NewBillDao with no added filtering.
 */
package com.synefen.models.bill.service.impl;

import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.models.bill.dao.NewBillDao;
import com.synefen.models.bill.dto.BillDto;
import com.synefen.models.bill.entity.Bill;
import com.synefen.models.bill.service.BillService;

import org.springframework.stereotype.Service;

@Service
public class BillServiceImpl extends BaseServiceImpl<NewBillDao, Bill> implements BillService {

    @Override
    public Page findPage(Page page, BillDto dto) {
        // The same Page object goes in and comes back, so whatever the DAO sets on it reaches the
        // caller along with the records.
        page.setRecords(dao.page(page, dto));
        return page;
    }

    @Override
    public BillDto detail(BillDto dto) {
        return dao.detail(dto);
    }
}
