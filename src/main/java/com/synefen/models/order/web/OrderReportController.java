/*
 * Redirects the claim report list to the FINDREPORTLIST URL with the fixed suffix sup_admin,
 * behind a Shiro permission check.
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
@RequestMapping(value = "${systemPath}/report")
public class OrderReportController extends BaseController {

	private static final String FINDREPORTLIST = getViewPath(ConstantURL.FINDREPORTLIST);


	@RequiresPermissions("report:form:findReportList")
	@RequestMapping("findReportList")
	public String findReportList(Model model) {
		// The current user is looked up but the value is discarded, so every caller gets the same
		// target.
		SysUserUtils.getUser();
		String url = FINDREPORTLIST + "sup_admin";
		return redirectTo(url);

	}


}
