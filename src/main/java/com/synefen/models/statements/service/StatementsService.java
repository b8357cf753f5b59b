/*
 * Declares the statement operations on top of the generic MyBatis-Plus IService: paged lookup,
 * deleting, toggling a statement's settled status, computing totals, and saving one or many
 * statements that take over their period's bills.
 */
package com.synefen.models.statements.service;

import com.synefen.models.statements.dto.StatementsDto;
import com.synefen.models.statements.entity.Statements;
import com.baomidou.mybatisplus.plugins.Page;
import com.baomidou.mybatisplus.service.IService;

import java.util.List;
import java.util.Map;

public interface StatementsService extends IService<Statements> {

    Page findPage(Page<Map<String, String>> page, StatementsDto dto);

    void deleteStatements(Long id) throws Exception;

    void modifyStatus(Long id, String status);

    List<StatementsDto> calc(StatementsDto statementsDto);

    void statementsSave(StatementsDto dto) throws Exception;

    void statementsSaveBatch(List<StatementsDto> statementsDtos) throws Exception;
}
