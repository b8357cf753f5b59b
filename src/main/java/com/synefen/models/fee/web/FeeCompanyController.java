/*
 * Serves fee views and JSON list data scoped to the logged-in user's own company. Each data
 * endpoint gets the current user from SysUserUtils and overwrites the FeeSettlement filter's type
 * and company (and, for one endpoint, its parent id) before querying, so any values bound from the
 * request for those fields are replaced. It then returns the page the service filled as JSON. The
 * entry page picks its template from the stored type of the user's company, and the detail page
 * renders only when the requested settlement is linked to that company.
 */
package com.synefen.models.fee.web;

import com.synefen.core.base.web.BaseController;
import com.synefen.core.entity.SysCompany;
import com.synefen.core.entity.SysUser;
import com.synefen.core.service.SysCompanyService;
import com.synefen.core.util.SysUserUtils;
import com.synefen.models.fee.entity.FeeSettlement;
import com.synefen.models.fee.service.FeeSettlementService;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;

import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 当前公司费用
 *
 */
@Controller
@RequestMapping(value = "${systemPath}/fee/company")
public class FeeCompanyController extends BaseController {

    @Autowired
    private FeeSettlementService feeSettlementService;
    
    @Autowired
    private SysCompanyService sysCompanyService;

    /**
     * These view names are resolved once, at class load, through the inherited getViewPath.
     */
    private static final String DISTRIBUTOR_LIST = getViewPath("admin/fee/company/distributor_list");
    private static final String SUBDISTRIBUTOR_LIST = getViewPath("admin/fee/company/subdistributor_list");
    private static final String DISTRIBUTOR_DETAIL= getViewPath("admin/fee/company/distributor_detatil");
    private static final String RESOURCE_SIDE_LIST = getViewPath("admin/fee/company/resource_side_list");
    private static final String SUPPLY_LIST = getViewPath("admin/fee/company/supplier_list");//供应商费用结算汇总

    // 按当前用户所属公司的类型选择列表页
    @RequiresPermissions("fee:manager:view")
    @RequestMapping(value = "/initFeeList")
    public String initFeeList(Model model) {
        // Reloads the company by id instead of using the object attached to the user, so the type
        // checked below comes from the database row.
        SysUser user = SysUserUtils.getUser();
        SysCompany company = sysCompanyService.selectById(user.getSysCompany().getId());
    	model.addAttribute("company", company);
    	// Any type other than 2, 4 or 1 returns a null view name.
    	if (2== company.getCompanyType()) {
			return DISTRIBUTOR_LIST;
		}else if (4== company.getCompanyType()) {
			return RESOURCE_SIDE_LIST;
		}else if(1 == company.getCompanyType()) {
			return SUPPLY_LIST;
		}else {
			return null;
		}
    }


    @RequiresPermissions("fee:submanager:view")
    @RequestMapping(value = "/initDistributorListByID")
    public String InitDistributorList(Model model) {
    	// Totals are fetched for the distributor type as a whole, with no filter on the user's
    	// company.
    	Map<String, String> map = feeSettlementService.getTotalFee(SysCompany.COMPANY_TYPE_DISTRIBUTOR.toString());
    	model.addAttribute("map", map);
        return SUBDISTRIBUTOR_LIST;
    }

    @RequestMapping(value = "/getDistributorListData")
    @ResponseBody
    public String getDistributorListData(Model model,FeeSettlement feeSettlement) {
    	SysUser user = SysUserUtils.getUser();
    	Page<Map<String, String>> page = getPage();
    	// Overwrites any bound sysType and sysCompany, so the query is always tied to the caller's
    	// company as a distributor.
    	feeSettlement.setSysType(SysCompany.COMPANY_TYPE_DISTRIBUTOR.toString());
    	feeSettlement.setSysCompany(user.getSysCompany());
        feeSettlementService.findOnePage(page, feeSettlement,feeSettlement.getSysType());
    	return jsonPage(page);
    }
    
    @RequestMapping(value = "/getDistributorListDataByID")
    @ResponseBody
    public String getDistributorListDataByID(Model model,FeeSettlement feeSettlement) {
    	SysUser user = SysUserUtils.getUser();
    	Page<Map<String, String>> page = getPage();
    	// Sets parentID to the user's company id and, unlike the sibling endpoints, calls
    	// findPage, which runs the distributor count list rather than the per-company list.
    	feeSettlement.setParentID(user.getSysCompany().getId());
    	feeSettlement.setSysType(SysCompany.COMPANY_TYPE_DISTRIBUTOR.toString());
    	feeSettlement.setSysCompany(user.getSysCompany());
        feeSettlementService.findPage(page, feeSettlement,feeSettlement.getSysType());
    	return jsonPage(page);
    }

    @RequestMapping(value = "/getResourceSideListData")
    @ResponseBody
    public String findResourceSideList(Model model,FeeSettlement feeSettlement) {
    	SysUser user = SysUserUtils.getUser();
    	Page<Map<String, String>> page = getPage();
    	feeSettlement.setSysType(SysCompany.COMPANY_TYPE_CHANNEL.toString());
    	feeSettlement.setSysCompany(user.getSysCompany());
        feeSettlementService.findOnePage(page, feeSettlement,feeSettlement.getSysType());
    	return jsonPage(page);
    }
    
    @RequestMapping(value = "/getSupplyListData")
    @ResponseBody
    public String getSupplyListData(Model model,FeeSettlement feeSettlement) {
    	SysUser user = SysUserUtils.getUser();
    	Page<Map<String, String>> page = getPage();
    	feeSettlement.setSysType(SysCompany.COMPANY_TYPE_SUPPLIER.toString());
    	feeSettlement.setSysCompany(user.getSysCompany());
    	feeSettlementService.findOnePage(page, feeSettlement,feeSettlement.getSysType());
    	return jsonPage(page);
    }
    // 只能查看当前用户所属公司的结算
    @RequiresPermissions("fee:manager:view")
    @RequestMapping(value = "/getDetatilList/{id}")
    public String getDetailList(Model model ,@PathVariable Long id) {
    	// The filter combines the path id with the user's company id, so a settlement belonging to
    	// another company yields null. The positional {0} and {1} placeholders are filled from the
    	// trailing arguments.
    	FeeSettlement fee = feeSettlementService.selectOne(new EntityWrapper<FeeSettlement>().addFilter("id={0} and company_id={1}", id, SysUserUtils.getUser().getSysCompany().getId()));
    	// This lookup runs by id alone and before the ownership check, but its map reaches the
    	// model only when fee was found.
    	Map<String, String> feeMap = feeSettlementService.getFeeDetail(id);
   	 if ( fee == null) {
	    	 return null;
	     }
   	 model.addAttribute("fee", fee);
   	 model.addAttribute("feeMap", feeMap);
   	 return DISTRIBUTOR_DETAIL;
   	
    }

}
