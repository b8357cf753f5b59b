/*
 * Exposes order–company relation data as JSON through two handlers: a paged list, and a call that
 * links a web user to an order form, both delegated to the relation service.
 */
package com.synefen.models.order.web;

import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.web.BaseController;
import com.synefen.models.order.entity.OrderCompanyRelation;
import com.synefen.models.order.service.OrderCompanyRelationService;
import com.baomidou.mybatisplus.plugins.Page;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "${systemPath}/orderCompany")
public class OrderCompanyRelationController extends BaseController {
    @Autowired
    private OrderCompanyRelationService orderCompanyRelationService;

    //订单公司关系数据
    @RequestMapping("/listData")
    @ResponseBody
    public String listData(Model model,OrderCompanyRelation orderCompanyRelation) {
        Page<OrderCompanyRelation> page = getPage();
        // The service's return value is not used; the response is serialized from the page object
        // handed to it.
        orderCompanyRelationService.findListUnionSupply(page, orderCompanyRelation);
        return jsonPage(page);
    }

    //设置隶属关系
    @RequestMapping("/affiliation/{web_user_id}/{order_form_id}")
    @ResponseBody
    public AjaxResult set(@PathVariable Long web_user_id, @PathVariable Long order_form_id) {
        // Both ids are read from the path as Longs, and the service's AjaxResult is written as the
        // response body.
        return orderCompanyRelationService.setRelation(web_user_id,order_form_id);
    }
}
