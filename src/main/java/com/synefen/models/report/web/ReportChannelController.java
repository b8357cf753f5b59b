/*
 * Serves the channel reconciliation report screens under systemPath/channelReport, each guarded by
 * a Shiro permission. The root path renders the list view, /list answers JSON built by jsonPage
 * from the base controller's page, and /form renders the add view.
 */
package com.synefen.models.report.web;

import com.synefen.core.base.web.BaseController;
import com.synefen.models.fee.service.FeeSettlementService;
import com.synefen.models.product.entity.ProductIns;
import com.baomidou.mybatisplus.plugins.Page;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 渠道对账报表
 */
@Controller
@RequestMapping(value = "${systemPath}/channelReport")
public class ReportChannelController extends BaseController {
    @Autowired
    private FeeSettlementService feeSettlementService;

    /**
     * View paths are resolved once, when the class loads, through BaseController.getViewPath.
     */
    private static final String ADD = getViewPath("admin/report/channel_bill_report_add");
    private static final String LIST = getViewPath("admin/report/channel_bill_report_list");

    /**
     * channel:report:list guards both the list view and its data, while /form needs
     * channel:report:form.
     */
    @RequiresPermissions("channel:report:list")
    @RequestMapping("")
    public String listView(Model model){
        return LIST;
    }

    @RequiresPermissions("channel:report:list")
    @RequestMapping("/list")
    @ResponseBody
    public String listData(Model model, ProductIns productIns){
        Page<ProductIns> page = getPage();

        return jsonPage(page);
    }

    @RequiresPermissions("channel:report:form")
    @RequestMapping("/form")
    public String form(Model model,ProductIns productIns){
        getPage();
        return ADD;
    }
}
