/*
 * Declares the MyBatis data-access operations for statement records: single-row insert, read,
 * update and delete keyed by a Long id, plus a paged query, a settlement calculation and a bill
 * lookup that each take a StatementsDto as their filter.
 */
package com.synefen.models.statements.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.bill.dto.BillDto;
import com.synefen.models.statements.dto.StatementsDto;
import com.synefen.models.statements.entity.Statements;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;

@MyBatisDao
public interface StatementsDao extends BaseDao<Statements> {

    int deleteByPrimaryKey(Long id);

    int insertSelective(Statements record);

    Statements selectByPrimaryKey(Long id);

    int updateByPrimaryKeySelective(Statements record);

    /**
     * Unlike the selective variant above, this takes the whole record; as int-returning MyBatis
     * statements, both report the affected row count.
     */
    int updateByPrimaryKey(Statements record);

    /**
     * 分页查询
     */
    List<StatementsDto> page(Page page, StatementsDto statementsDto);

    /**
     * 结算
     */
    List<StatementsDto> calc(StatementsDto statementsDto);

    /**
     * 获取账单
     */
    List<BillDto> getBillList(StatementsDto statementsDto);

    int updateByPrimaryKeySelectiveModify(Statements statements);
}
