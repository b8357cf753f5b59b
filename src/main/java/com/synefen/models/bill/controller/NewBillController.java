/*
 * Serves the bill pages and JSON endpoints under the configured system path plus /billForm, and
 * each one needs a Shiro permission. Page requests return view paths built once at class load.
 * listData passes a page object from getPage to BillService.findPage and renders it with jsonPage.
 * form loads one bill's detail into the model when an id is given. save validates a JSON BillDto
 * against BillSaveGroup before updating it through the service.
 */
package com.synefen.models.bill.controller;

import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.web.BaseController;
import com.synefen.models.bill.controller.valid.BillSaveGroup;
import com.synefen.models.bill.dto.BillDto;
import com.synefen.models.bill.service.BillService;
import com.synefen.models.platform.ConstantURL;
import com.baomidou.mybatisplus.plugins.Page;

import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 账单
 */
@Controller
@RequestMapping(value = "${systemPath}/billForm")
public class NewBillController extends BaseController {
    /**
     * The one service behind every data method here; the controller keeps no other state.
     */
    @Autowired
    private BillService billService;


    /**
     * Resolved by getViewPath once, when the class loads, because the constant is static final.
     */
    private final static String ADD = getViewPath("admin/bill/bill_form_add");

    private final static String LIST = getViewPath("admin/bill/bill_form_list");

    private final static String INSLIST = getViewPath(ConstantURL.ORDERFORMLISTINS);


    /**
     * 列表
     *
     * @return
     */
    @RequiresPermissions("bill:form:list")
    @RequestMapping(value = "")
    public String listView(Model model) {
        return LIST;
    }


    /**
     * 列表接口
     *
     * @param dto
     * @return
     */
    @RequiresPermissions("bill:form:list")
    @RequestMapping(value = "/list")
    @ResponseBody
    public String listData(BillDto dto) {
        //分页设置
        Page<Map<String, String>> page = getPage();
        // The result of findPage is not kept, so the page reaches jsonPage only through what
        // findPage writes into it.
        billService.findPage(page, dto);
        return jsonPage(page);
    }

    /**
     * 表单
     *
     * @param model
     * @return
     */
    @RequiresPermissions("bill:form:list")
    @RequestMapping(value = "/form")
    public String form(Model model, @RequestParam(required = false) Long id) throws Exception {
        //添加/修改标识
        String flag = getParameter("modify");
        // With no id the model gets only the modify flag, so the add view renders without a
        // billForm attribute.
        if (id != null) {
            //账单
            BillDto billDto = new BillDto();
            billDto.setId(id);
            model.addAttribute("billForm", billService.detail(billDto));
        }
        model.addAttribute("modify", flag);
        return ADD;
    }



    /**
     * 更新
     *
     * @param billSaveDto 包含账单信息的对象
     * @return
     */
    @RequiresPermissions("bill:form:save")
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult save(@RequestBody @Validated(BillSaveGroup.class) BillDto billSaveDto,
                                                  BindingResult result) {
        try {
            if (result.hasErrors()) {
                String errorInfo = "";
                List<FieldError> errors = result.getFieldErrors();
                for (FieldError fieldError : errors) {
                    // Messages are joined in bracket pairs, e.g. errors "required" and "too long"
                    // give "[required][too long]", which becomes the failure message.
                    errorInfo += "[" + fieldError.getDefaultMessage() + "]";
                }
                throw new RuntimeException(errorInfo);
            }
            // Status is set to "1" on every save, overriding whatever the request body carried.
            billSaveDto.setStatus("1");
            billService.updateById(billSaveDto);
        } catch (Exception e) {
            e.printStackTrace();
            // Validation errors and service exceptions both end here, so the client sees the
            // exception message in the fail reply.
            return fail(false, e.getMessage());
        }
        return success(true);
    }


}
