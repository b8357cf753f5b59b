/*
 * Manages statements with StatementsDao, which stores them, and NewBillDao, which links bills to a
 * statement through a settle id. Saving inserts a statement, then stamps its period's bills with
 * the new id. Deleting clears those links first, and toggling status updates both the statement
 * and its bills. Writes run in transactions rolled back on any exception.
 */
package com.synefen.models.statements.service.impl;

import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.core.entity.SysUser;
import com.synefen.core.util.SysUserUtils;
import com.synefen.models.bill.dao.NewBillDao;
import com.synefen.models.bill.dto.BillDto;
import com.synefen.models.statements.dao.StatementsDao;
import com.synefen.models.statements.dto.StatementsDto;
import com.synefen.models.statements.entity.Statements;
import com.synefen.models.statements.service.StatementsService;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class StatementsServiceImpl extends BaseServiceImpl<StatementsDao, Statements> implements StatementsService {

	@Autowired
    private StatementsDao statementsDao;
	@Autowired
    private NewBillDao newBillDao;

	@Override
	public Page findPage(Page page, StatementsDto dto) {
        // The DAO reads its paging bounds from the page object, and the rows it returns are stored
        // back into that same page, which is returned.
        page.setRecords(statementsDao.page(page,dto));
        return page;
	}

	@Override
    @Transactional(rollbackFor = Exception.class)
	public void deleteStatements(Long id) throws Exception{
		Statements statements = new Statements();
		statements.setId(id);
		//只允许删除未结算的结算单
		Integer count = statementsDao.selectCount(new EntityWrapper().eq("id", id).eq("status", "0"));
		if (count == null || count < 1) {
			throw new RuntimeException("只有未结算才能删除");
		}
		//批量设置结算单号为null
        newBillDao.cleanSettleId(id);
		statementsDao.delete(new EntityWrapper().addFilter("id={0} and status=0", id));
	}
	
	/**
	 * 	修改状态[0、1]
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void modifyStatus(Long id, String status) {
		Statements statements = new Statements();
		// The caller passes the current status, which is flipped: "0" becomes "1" with settle time
		// and updater recorded; any other value, null included, becomes "0" with both cleared.
		if ("0".equalsIgnoreCase(status)) {
			status = "1";
			statements.setSettleTime(new Date());
			//获取当前登录者
			SysUser user = SysUserUtils.getUser();
			statements.setUpdateBy(user.getId());
		} else {
			status = "0";
			statements.setSettleTime(null);
			statements.setUpdateBy(null);
		}
		
		//批量设置账单核销状态
		Map param = new HashMap<>();
		param.put("settleId", id);
		param.put("verification", status);
		// Bills linked to this statement get a verification value equal to the statement's new
		// status.
		newBillDao.modifyVerification(param);
		
		//修改结算单状态
		statements.setId(id);
		statements.setStatus(status);
		statementsDao.updateByPrimaryKeySelectiveModify(statements);
	}


	@Override
	public List<StatementsDto> calc(StatementsDto statementsDto) {
		return statementsDao.calc(statementsDto);
	}
	
	/**
	 * 保存统计数据
	 * 	保存结算单，并将所选账期内的账单关联到该结算单
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void statementsSave(StatementsDto dto) throws Exception {
		//页面是年-月，数据库是年-月-日所以根据账期规则都人为格式化01，按日来计算
		dto.setStartDate(dto.getStartDate() + "-01");
		// The page sends year-month values, so a value like YYYY-MM becomes YYYY-MM-01 to match
		// the day-based columns.
		dto.setEndDate(dto.getEndDate() + "-01");
		//保存结算信息
		statementsDao.insertSelective(dto);
		//根据结算信息查询账单
		List<BillDto> billDtos = statementsDao.getBillList(dto);
		//存在已结算的账单则不可重复结算
		for (BillDto billDto : billDtos) {
			// Throwing here rolls back the statement inserted above, so a period that already has
			// any linked bill leaves no new statement behind.
			if (billDto.getSettleId() != null) {
				throw new Exception("该周期已经存在结算单，不可重复结算");
			}
		}
		//提取账单ID列表
		List<Long> idList = billDtos.stream().map((s) -> s.getId()).collect(Collectors.toList());
		//批量更新结算周期
		newBillDao.updateSettleIdBatch(idList, dto.getId());
	}
	
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void statementsSaveBatch(List<StatementsDto> statementsDtos) throws Exception {
		// All statements share one transaction, so one failing period undoes every statement and
		// bill link saved earlier in the list; an empty list does nothing.
		for (StatementsDto dto : statementsDtos) {
			//页面是年-月，数据库是年-月-日所以根据账期规则都人为格式化01，按日来计算
			dto.setStartDate(dto.getStartDate() + "-01");
			dto.setEndDate(dto.getEndDate() + "-01");
			//保存结算信息
			statementsDao.insertSelective(dto);
			//根据结算信息查询账单
			List<BillDto> billDtos = statementsDao.getBillList(dto);
			//存在已结算的账单则不可重复结算
			for (BillDto billDto : billDtos) {
				if (billDto.getSettleId() != null) {
					throw new Exception("该周期已经存在结算单，不可重复结算");
				}
			}
			//提取账单ID列表
			List<Long> idList = billDtos.stream().map((s) -> s.getId()).collect(Collectors.toList());
			//批量更新结算周期
			newBillDao.updateSettleIdBatch(idList, dto.getId());
		}
	}
	
}
