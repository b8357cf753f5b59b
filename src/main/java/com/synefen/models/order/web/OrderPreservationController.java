/*
 * Redirects preservation pages to remote list URLs. Each URL is built from a ConstantURL base plus
 * the fixed suffix sup_admin, whoever is logged in.
 */
package com.synefen.models.order.web;

import com.synefen.core.base.web.BaseController;
import com.synefen.core.util.SysUserUtils;
import com.synefen.models.platform.ConstantURL;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "${systemPath}/preservation")
public class OrderPreservationController extends BaseController {

	/**
	 * Each base is resolved through getViewPath once, when the class loads.
	 */
	private static final String APPLYLIST = getViewPath(ConstantURL.APPLYLIST);
	private static final String FINDPAYLIST = getViewPath(ConstantURL.FINDPAYLIST);
	private static final String FINDSETTLEMENTPAYLIST = getViewPath(ConstantURL.FINDSETTLEMENTPAYLIST);


	@RequiresPermissions("preservation:form:findApplyList")
	@RequestMapping("findApplyList")
	public String findApplyList(Model model) {
		// The current user is fetched but not used, so the target never depends on it.
		SysUserUtils.getUser();
		String url = APPLYLIST + "sup_admin";
		return redirectTo(url);

	}


	@RequiresPermissions("preservation:form:findPayList")
	@RequestMapping("findPayList")
	public String findPayList(Model model) {
		SysUserUtils.getUser();
		String url = FINDPAYLIST + "sup_admin";
		return redirectTo(url);
	}

    /**需求-余额退款满足条件的结算保单列表
     * @param model
     * @return
     */
    @RequiresPermissions("preservation:form:findPayList")
    @RequestMapping("findSettlementList")
    public String findSettlementList(Model model) {
        // This list is guarded by the same permission as findPayList, so any role allowed there
        // can open it too.
        SysUserUtils.getUser();
        String url = FINDSETTLEMENTPAYLIST + "sup_admin";
        return redirectTo(url);
    }
}
