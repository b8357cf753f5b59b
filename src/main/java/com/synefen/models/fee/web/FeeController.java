/*
 * Serves fee list pages and JSON data across all companies, split by company type. Each init
 * endpoint puts that type's fee totals into the model as "map" and returns its list view. Each
 * data endpoint fixes the filter's sysType to one type and lets findPage pick the matching count
 * listing. Detail views are chosen from the type of the company whose id is in the path, and their
 * data comes from an untyped findPage call that falls back to the generic listing. Unlike the
 * company-scoped controller, no user-company filter is applied.
 */
package com.synefen.models.fee.web;

import com.synefen.core.base.web.BaseController;
import com.synefen.core.entity.SysCompany;
import com.synefen.core.service.SysCompanyService;
import com.synefen.models.fee.entity.FeeSettlement;
import com.synefen.models.fee.service.FeeSettlementService;
import com.baomidou.mybatisplus.plugins.Page;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 费用结算信息
 *
 */
@Controller
@RequestMapping(value = "${systemPath}/fee")
public class FeeController extends BaseController {

    @Autowired
    private FeeSettlementService feeSettlementService;
    @Autowired
    private SysCompanyService sysCompanyService;

    private static final String DISTRIBUTOR_LIST = getViewPath("admin/fee/distributor_list");
    private static final String DISTRIBUTOR_DETAIL = getViewPath("admin/fee/distributor_detatil");
    private static final String SUPPLIER_SIDE_LIST = getViewPath("admin/fee/supplier_list");
    private static final String SUPPLIER_SIDE_DETAIL = getViewPath("admin/fee/supplier_detatil");
    private static final String RESOURCE_SIDE_LIST = getViewPath("admin/fee/resource_side_list");
    private static final String RESOURCE_SIDE_DETAIL = getViewPath("admin/fee/resource_side_detatil");
    
    /**
     * getTotalFee returns null only for an unmatched type. Here the type is fixed, so one of the
     * three DAO totals is always used.
     */
    @RequestMapping(value = "/initDistributorList")
    public String InitDistributorList(Model model) {
    	Map<String, String> map = feeSettlementService.getTotalFee(SysCompany.COMPANY_TYPE_DISTRIBUTOR.toString());
    	model.addAttribute("map", map);
        return DISTRIBUTOR_LIST;
    }

    @RequestMapping(value = "/initResourceSideList")
    public String InitResourceSideList(Model model) {
    	Map<String, String> map = feeSettlementService.getTotalFee(SysCompany.COMPANY_TYPE_CHANNEL.toString());
    	model.addAttribute("map", map);
        return RESOURCE_SIDE_LIST;
    }
    
    @RequestMapping(value = "/initSupplierSideList")
    public String InitSupplierSideList(Model model) {
    	Map<String, String> map = feeSettlementService.getTotalFee(SysCompany.COMPANY_TYPE_SUPPLIER.toString());
    	model.addAttribute("map", map);
        return SUPPLIER_SIDE_LIST;
    }

    @RequestMapping(value = "/getDistributorListData")
    @ResponseBody
    public String getDistributorListData(Model model,FeeSettlement feeSettlement) {
    	Page<Map<String, String>> page = getPage();
    	// Overwrites any sysType bound from the request, so this endpoint only ever lists
    	// distributor totals.
    	feeSettlement.setSysType(SysCompany.COMPANY_TYPE_DISTRIBUTOR.toString());
        feeSettlementService.findPage(page, feeSettlement,feeSettlement.getSysType());
        System.out.print(jsonPage(page));
    	return jsonPage(page);
    }
    @RequestMapping(value = "/getSupplierListData")
    @ResponseBody
    public String getSupplierListData(Model model,FeeSettlement feeSettlement) {
    	Page<Map<String, String>> page = getPage();
    	feeSettlement.setSysType(SysCompany.COMPANY_TYPE_SUPPLIER.toString());
    	feeSettlementService.findPage(page, feeSettlement,feeSettlement.getSysType());
    	return jsonPage(page);
    }
    @RequestMapping(value = "/getResourceSideListData")
    @ResponseBody
    public String findResourceSideList(Model model,FeeSettlement feeSettlement) {
    	Page<Map<String, String>> page = getPage();
    	feeSettlement.setSysType(SysCompany.COMPANY_TYPE_CHANNEL.toString());
    	feeSettlementService.findPage(page, feeSettlement,feeSettlement.getSysType());
    	return jsonPage(page);
    }
    
    @RequestMapping(value = "/getDetatilList/{id}")
    public String getDetailList(Model model ,@PathVariable Long id) {
    	// The path id is read as a company id, not a settlement id, and the company is added to
    	// the model even when it is null.
    	SysCompany sysCompany = sysCompanyService.selectById(id);
    	model.addAttribute("company", sysCompany);
    	if (sysCompany != null) {
    		// Types 1, 2 and 4 choose the supplier, distributor and resource-side detail views,
    		// and a missing company or any other type returns null.
    		if (1 == sysCompany.getCompanyType()) {
    			return SUPPLIER_SIDE_DETAIL;
			}else if (2 == sysCompany.getCompanyType()) {
				return DISTRIBUTOR_DETAIL;
			}else if (4 == sysCompany.getCompanyType()) {
				return RESOURCE_SIDE_DETAIL;
			}
		}
    	return null;
    }
    @RequestMapping(value = "/getDetatilListData")
    @ResponseBody
    public String getDetailListData(FeeSettlement feeSettlement) {
    	 Page<Map<String, String>> page = getPage();
    	 // A null type makes findPage skip the type dispatch and run dao.findList with whatever
    	 // filter fields the request bound.
    	 feeSettlementService.findPage(page, feeSettlement,null);
    	 return jsonPage(page);
    }
   
}
