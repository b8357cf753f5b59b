/*
 * Declares the MyBatis mapper for bills: primary-key insert, read, update and delete on Bill, a
 * paged BillDto query, a detail lookup, map-driven existence and verification calls, and calls
 * that clear or batch-assign a settlement id.
 */
package com.synefen.models.bill.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.bill.dto.BillDto;
import com.synefen.models.bill.entity.Bill;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 账单DAO接口
 */
@MyBatisDao
public interface NewBillDao extends BaseDao<Bill> {
    int deleteByPrimaryKey(Long id);

    int insertSelective(Bill record);

    Bill selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(Bill record);

    int updateByPrimaryKey(Bill record);

    /**
     * 根据参数分页查询
     *
     * @param page
     * @param dto
     * @return
     */
    List<BillDto> page(Page page, BillDto dto);

    /**
     * 账单详情
     *
     * @param dto
     * @return
     */
    BillDto detail(BillDto dto);


    List<Bill> getBillExist(Map<String, Object> map);


    int cleanSettleId(Long id);


    int modifyVerification(Map<String, Object> map);


    int updateSettleIdBatch(@Param("idList") List<Long> idList, @Param("settleId") Long settleId);
}
