/*
 * Backs the admin order form pages: it returns list and edit views, and serves paged order data
 * and the open payments of one order as JSON. It also redirects the insurance list to a URL built
 * from the current user's company. Each handler is guarded by a Shiro permission; the list view
 * and its data share one permission, and the form and payment data share another.
 */
package com.synefen.models.order.web;

import com.synefen.core.base.web.BaseController;
import com.synefen.core.entity.SysUser;
import com.synefen.core.util.SysUserUtils;
import com.synefen.models.order.entity.OrderForm;
import com.synefen.models.order.entity.OrderPayment;
import com.synefen.models.order.service.OrderFormService;
import com.synefen.models.order.service.OrderPaymentService;
import com.synefen.models.platform.ConstantURL;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;

import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "${systemPath}/orderForm")
public class OrderFormController extends BaseController {
    @Autowired
    private OrderFormService orderFormService;

    @Autowired
    private OrderPaymentService orderPaymentService;

    /**
     * View paths are resolved once, when the class loads.
     */
    private static final String ADD = getViewPath("admin/order/order_form_add");

    private static final String LIST = getViewPath("admin/order/order_form_list");

    private static final String INSLIST = getViewPath(ConstantURL.ORDERFORMLISTINS);


    @RequiresPermissions("order:form:list")
    @RequestMapping("")
    public String listView(Model model) {
        return LIST;
    }

    @RequiresPermissions("order:form:insList")
    @RequestMapping("insList")
    public String insList(Model model) {
        SysUser user = SysUserUtils.getUser();
        // The company id is used only when both the company and its type are set. For example, a
        // user of company 42 goes to INSLIST followed by 42. A user with no company or no type
        // goes to INSLIST followed by sup_admin.
        if (user.getSysCompany() != null && user.getSysCompany().getCompanyType() != null) {
            String url = INSLIST + SysUserUtils.getUser().getSysCompany().getId();
            return redirectTo(url);
        } else {
            return redirectTo(INSLIST + "sup_admin");
        }
    }

    @RequiresPermissions("order:form:list")
    @RequestMapping("/list")
    @ResponseBody
    public String listData(Model model,OrderForm orderForm) {
        Page<Map<String,Object>> page = getPage();
        orderFormService.findPage(page,orderForm);
        return jsonPage(page);
    }

    @RequiresPermissions("order:form:form")
    @RequestMapping("/form")
    public String form(Model model,@RequestParam(required = false) Long id) {
        // The modify value reaches the view unchanged. Without an id the view gets no orderForm
        // attribute, only this flag.
        String flag = getParameter("modify");
        if (id != null) {
            Map<String,Object> orderForm = orderFormService.get(new OrderForm(id));
            model.addAttribute("orderForm", orderForm);
        }
        model.addAttribute("modify",flag);
        return ADD;
    }

    @RequiresPermissions("order:form:form")
    @RequestMapping("/getOrderPaymentListData")
    @ResponseBody
    public String getOrderPaymentListData(Model model,Long orderFormId) {
        Page<OrderPayment> page = getPage();
        // The EntityWrapper takes the OrderPayment built from orderFormId as its condition and
        // adds remaining_number not equal to 0, so payments with nothing remaining are left out.
        orderPaymentService.selectPage(page,
                new EntityWrapper(new OrderPayment(orderFormId)).addFilter("remaining_number<>{0}",0));
        return jsonPage(page);
    }

}
