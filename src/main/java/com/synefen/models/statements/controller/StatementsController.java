/*
 * Handles settlement statements: list views, paged listing, deletion, status change, cost
 * calculation and saving, singly or in batch. The calculation endpoints validate the request with
 * a group, turn month inputs into first-of-month dates and ask StatementsService.calc for results,
 * adding fixed and variable totals into totalCost. saveBatch reruns that calculation itself before
 * persisting. Write endpoints catch exceptions and return a failure AjaxResult, while the
 * calculation endpoints let errors propagate.
 */
package com.synefen.models.statements.controller;

import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.web.BaseController;
import com.synefen.core.entity.SysUser;
import com.synefen.core.util.SysUserUtils;
import com.synefen.models.statements.controller.valid.StatementsCalcBatchGroup;
import com.synefen.models.statements.controller.valid.StatementsCalcGroup;
import com.synefen.models.statements.dto.StatementsDto;
import com.synefen.models.statements.service.StatementsService;
import com.baomidou.mybatisplus.plugins.Page;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 结算单
 */
@Controller
@RequestMapping(value = "${systemPath}/statementsForm")
public class StatementsController extends BaseController {
    @Autowired
    private StatementsService statementsService;

    private static final String ADD = getViewPath("admin/statements/statements_form_add");
    private static final String ADD_BATCH = getViewPath("admin/statements/statements_form_add_batch");
    private static final String LIST = getViewPath("admin/statements/statements_form_list");

    /**
     * The sub-list page renders the bill list view rather than a statements view.
     */
    private static final String SUB_LIST = getViewPath("admin/bill/bill_form_list");

    @RequestMapping("")
    public String listView(Model model) {
        return LIST;
    }

    @RequestMapping(value = "/subListView", method = RequestMethod.GET)
    public String subListView(Model model) {
        // The settleId request parameter is copied into the model for the bill list view.
        String settleId = getParameter("settleId");
        model.addAttribute("settleId", settleId);

        return SUB_LIST;
    }

    @RequestMapping("/add")
    public String add(Model model) {
        return ADD;
    }

    @RequestMapping("/addBatch")
    public String addBatch(Model model) {
        return ADD_BATCH;
    }

    @RequestMapping("/list")
    @ResponseBody
    public String listData(StatementsDto dto) {
        // findPage fills the page object in place with rows matching dto, and jsonPage then
        // serializes that same object.
        Page page = getPage();
        statementsService.findPage(page, dto);

        return jsonPage(page);
    }

    @RequestMapping(value = "/delete/{id}", method = RequestMethod.DELETE)
    @ResponseBody
    public AjaxResult deleteStatements(@PathVariable("id") Long id) {
        try {
            statementsService.deleteStatements(id);

            return success(true, "删除成功");
        } catch (Exception e) {
            logger.error("删除结算单出错", e);
            // The exception message is appended so the caller sees why deletion failed.
            return fail(false, "删除失败! " + e.getMessage());
        }
    }

    @RequestMapping(value = "/modifyStatus/{id}/{status}", method = RequestMethod.PUT)
    @ResponseBody
    public AjaxResult modifyStatus(@PathVariable("id") Long id, @PathVariable("status") String status) {
        try {
            // The status path segment is handed to the service as a raw string; any error is
            // logged and reported as a generic failure without its message.
            statementsService.modifyStatus(id, status);

            return success(true, "修改成功");
        } catch (Exception e) {
            logger.error("修改结算单状态出错", e);
            return fail(false, "修改失败");
        }
    }

    @RequestMapping("/calc")
    @ResponseBody
    public AjaxResult calc(@RequestBody @Validated(StatementsCalcGroup.class) StatementsDto dto, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            String errorInfo = "";
            List<FieldError> errors = bindingResult.getFieldErrors();
            for (FieldError error : errors) {
                errorInfo += "[" + error.getDefaultMessage() + "]";
            }

            // Field errors are joined as "[first][second]" and thrown rather than returned, so
            // invalid input leaves through whatever exception handling surrounds the controller,
            // not as an AjaxResult.
            throw new RuntimeException(errorInfo);
        }

        // A year-month value such as yyyy-MM becomes yyyy-MM-01, so both bounds reach calc as the
        // first days of their months.
        dto.setStartDate(dto.getStartDate() + "-01");
        dto.setEndDate(dto.getEndDate() + "-01");

        List<StatementsDto> statementsDtos = statementsService.calc(dto);
        // Only the first result is returned; an empty list makes get(0) throw, and that exception
        // is not caught here.
        StatementsDto statementsDto = statementsDtos.get(0);
        // Total cost is the sum of the fixed and variable totals; for example, 100 and 25 give
        // 125.
        statementsDto.setTotalCost(statementsDto.getTotalFixedCost().add(statementsDto.getTotalVariableCost()));

        return json(true, statementsDto);
    }

    @RequestMapping("/calcBatch")
    @ResponseBody
    public AjaxResult calcBatch(@RequestBody @Validated(StatementsCalcBatchGroup.class) StatementsDto dto, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            String errorInfo = "";
            List<FieldError> errors = bindingResult.getFieldErrors();
            for (FieldError error : errors) {
                errorInfo += "[" + error.getDefaultMessage() + "]";
            }

            throw new RuntimeException(errorInfo);
        }

        dto.setStartDate(dto.getStartDate() + "-01");
        dto.setEndDate(dto.getEndDate() + "-01");

        List<StatementsDto> statementsDtos = statementsService.calc(dto);
        StatementsDto statementsDto = statementsDtos.get(0);
        statementsDto.setTotalCost(statementsDto.getTotalFixedCost().add(statementsDto.getTotalVariableCost()));

        return json(true, statementsDto);
    }

    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult save(@RequestBody StatementsDto dto) {
        try {
            SysUser user = SysUserUtils.getUser();
            dto.setCreateBy(user.getId());
            // The fee cycle joins the dates as received, as start~end, without the -01 suffix that
            // the calculation endpoints add.
            dto.setFeeCycle(dto.getStartDate() + "~" + dto.getEndDate());

            statementsService.statementsSave(dto);

            return success(true, "生成结算单成功");
        } catch (Exception e) {
            logger.error("生成结算单失败", e);
            return fail(false, "生成结算单失败:" + e.getMessage());
        }
    }

    @RequestMapping(value = "/saveBatch", method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult saveBatch(@RequestBody StatementsDto dto) {
        try {
            SysUser user = SysUserUtils.getUser();

            // The originals are kept because the dto's dates are rewritten with -01 for calc, and
            // each saved statement gets the unmodified values back.
            String startDateTemp = dto.getStartDate();
            String endDateTemp = dto.getEndDate();

            // The batch flag is set on the dto before calc, which receives it along with the other
            // criteria.
            dto.setIsBatch("1");    //批量生成结算单
            dto.setStartDate(dto.getStartDate() + "-01");
            dto.setEndDate(dto.getEndDate() + "-01");

            List<StatementsDto> statementsDtos = statementsService.calc(dto);
            // The filter always returns true, so it keeps every result and serves only to set
            // totalCost, creator and the original dates on each one.
            statementsDtos = statementsDtos.stream().filter(s -> {
                s.setTotalCost(s.getTotalFixedCost().add(s.getTotalVariableCost()));
                s.setCreateBy(user.getId());
                s.setStartDate(startDateTemp);
                s.setEndDate(endDateTemp);

                return true;
            }).collect(Collectors.toList());

            // Any exception from calculation or saving is caught below and returned as a failure
            // with its message.
            statementsService.statementsSaveBatch(statementsDtos);

            return success(true, "批量生成结算单成功");
        } catch (Exception e) {
            logger.error("批量生成结算单失败", e);
            return fail(false, "批量生成结算单失败!  " + e.getMessage());
        }
    }
}
