/*
 * Serves the admin list page, paged JSON list, add/edit form, save, delete and status switch for
 * product training records, each guarded by a permission in the product:train namespace. The form
 * loads a record and, through ProductRisk.sortList, spreads its responsibility type into one model
 * attribute per type level, just as the risk form does. Edit runs bean validation and then the
 * service check, and saves only when both return no message; new records start at status 0.
 */
package com.synefen.models.product.web;

import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.web.BaseController;
import com.synefen.models.product.entity.ProductTrain;
import com.synefen.models.product.entity.ProductRisk;
import com.synefen.models.product.entity.ProductType;
import com.synefen.models.product.service.ProductTrainService;
import com.synefen.models.product.util.ProductTypeUtil;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.util.toolbox.StrUtil;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 产品培训Controller
 */
@Controller
@RequestMapping("${systemPath}/productTrain")
public class ProductTrainController extends BaseController {

    @Autowired
    private ProductTrainService productTrainService;

    /**
     * 视图路径
     */
    private final static String ADD = getViewPath("admin/product/product_train_add");
    private final static String LIST = getViewPath("admin/product/product_train_list");

    /**
     * 返回公用页面
     * @param model
     * @return
     */
    @RequiresPermissions("product:train:list")
    @RequestMapping(value = "")
    public String listView(Model model) {
        return LIST;
    }
    /**
     * 获取list的json数据
     * @param model        模型,
     * @param productTrain 参数
     * @return
     */
    @RequiresPermissions(value = "product:train:list")
    @RequestMapping(value = "/list")
    @ResponseBody
    public String listData(Model model, ProductTrain productTrain) {
        // findPage fills this page in place with the request-bound productTrain as the filter, and
        // jsonPage serializes the filled page.
        Page<ProductTrain> page = getPage();
        productTrainService.findPage(page, productTrain);
        return jsonPage(page);
    }

    /**
     * 页面跳转 返回form填写的页面
     * @param model 模型
     * @param id    产品培训实体Id
     * @return
     */
    @RequiresPermissions(value = "product:train:form")
    @RequestMapping(value = "/form")
    public String form(Model model, @RequestParam(required = false) Long id) {
        // Handed to the view as modify unchanged, with or without an id.
        String flag = getParameter("modify");
        // With no id the form opens empty for a new record.
        if (id != null) {
            ProductTrain productTrain = productTrainService.get(new ProductTrain(id));
            model.addAttribute("productTrain", productTrain);
            List<ProductType> list = Lists.newArrayList();
            // When the record has no responsibility type, list stays empty and no
            // responsibilityType attributes are set.
            if(null !=productTrain.getResponsibilityType()) {
                // Reuses the risk entity's sortList to fill list from the product type's type list
                // and the responsibility type id; the loop turns an entry at level 1 into
                // attribute responsibilityType1 with that entry's id.
                ProductRisk.sortList(list, ProductTypeUtil.getProductTypeList(productTrain.getProductType()), StrUtil.toLong(productTrain.getResponsibilityType().getId()));
            }
            for(ProductType productType : list){
                model.addAttribute("responsibilityType"+productType.getTypeLevel(),productType.getId());
            }
        }
        model.addAttribute("modify", flag);
        return ADD;
    }

    /**
     * 表单提交方法,添加或修改
     * @param model        模型
     * @param productTrain 对象
     * @return AjaxResult对象
     */
    @RequiresPermissions(value = "product:train:edit")
    @RequestMapping(value = "/edit")
    @ResponseBody
    public AjaxResult edit(Model model, ProductTrain productTrain) {
        // Bean validation runs first and the service check second; the first non-blank message is
        // returned with success false and nothing is saved.
        String msg = beanValidator(productTrain);
        if (StrUtil.isNotBlank(msg)) {
            return success(false, msg);
        }
        msg = productTrainService.checkData(productTrain);
        if (StrUtil.isNotBlank(msg)) {
            return success(false, msg);
        }
        // Only records without an id get status 0; an existing record's status is saved as bound
        // from the request.
        if(null == productTrain.getId()){
            productTrain.setStatus(0);
        }
        productTrainService.save(productTrain);
        return success(true, "操作成功");
    }

    /**
     * 删除
     * @param model 模型
     * @param id    ProductTrain 的Id
     * @return
     */
    @RequiresPermissions(value = "product:train:delete")
    @RequestMapping(value = "/delete/{id}", method = RequestMethod.DELETE)
    @ResponseBody
    public AjaxResult delete(Model model, @PathVariable Long id) {
        // Removes the training row by id with no prior check.
        productTrainService.deleteById(id);
        return success(true);
    }

    /**
     * 上下架
     * @param model  模型
     * @param id     产品培训实体Id
     * @param status 状态
     */
    @RequiresPermissions(value = "product:train:upDown")
    @RequestMapping(value = "/upDown/{id}/{status}", method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult upDown(Model model, @PathVariable Long id, @PathVariable Integer status) {
        // Saves a record holding only id and status; e.g. POST /upDown/8/0 passes id 8 and status
        // 0.
        productTrainService.save(new ProductTrain(id, status));
        return success(true, "操作成功");
    }



}
