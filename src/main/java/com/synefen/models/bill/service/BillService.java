/*
 * Bill service contract: findPage fills a page with bill rows matching the DTO, and detail returns
 * one bill as a BillDto.
 */
package com.synefen.models.bill.service;

import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.IService;
import com.synefen.models.bill.dto.BillDto;
import com.synefen.models.bill.entity.Bill;

import java.util.Map;

/**
 * 账单Service接口
 */
public interface BillService extends IService<Bill> {

    Page findPage(Page<Map<String, String>> page, BillDto dto);

    BillDto detail(BillDto dto);
}
