/*
 * Spring MVC controller for ProductIns records under the configured system path, with each handler
 * guarded by a Shiro permission. The list and form views return template paths resolved once into
 * static fields. listData fills a paged query through ProductInsService. form loads a record and
 * exposes the chain of its responsibility types as level-named model attributes. edit validates
 * and then saves, delete removes by id, and upDown saves a status given in the path. A record
 * saved without an id is given status 0.
 */
package com.synefen.models.product.web;

import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.web.BaseController;
import com.synefen.models.product.entity.ProductIns;
import com.synefen.models.product.entity.ProductRisk;
import com.synefen.models.product.entity.ProductType;
import com.synefen.models.product.service.ProductInsService;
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

@Controller
@RequestMapping(value = "${systemPath}/productIns")
public class ProductInsController extends BaseController {

    @Autowired
    private ProductInsService productInsService;


    /**
     * Template paths are resolved once, when the class loads, through getViewPath from
     * BaseController.
     */
    private static final String ADD= getViewPath("admin/product/product_ins_add");
    private static final String LIST= getViewPath("admin/product/product_ins_list");

    /**
     * 跳转主页面
     */
    @RequiresPermissions("product:ins:list")
    @RequestMapping(value = "")
    public String listView(Model model){
        return LIST;
    }

    /**
     * 获得数据列表
     */
    @RequiresPermissions("product:ins:list")
    @RequestMapping(value = "/list")
    @ResponseBody
    public String listData(Model model,ProductIns productIns){
        // findPage fills the page object in place, and jsonPage then turns it into the response
        // text.
        Page<ProductIns> page = getPage();
        productInsService.findPage(page,productIns);
        return jsonPage(page);
    }


    @RequiresPermissions("product:ins:form")
    @RequestMapping(value = "/form")
    public String form(Model model, @RequestParam(required = false) Long id){
        // modify is passed to the template unchanged, whether or not an id is given.
        String modify = getParameter("modify");
        if (id != null){
            ProductIns productIns=productInsService.get(new ProductIns(id));
            List<ProductType> list= Lists.newArrayList();
            // When the record has a responsibility type, sortList receives the empty list, the
            // cached types for the record's product type and that type's id. Each ProductType then
            // in list becomes an attribute named responsibilityType plus its level; for example, a
            // level 2 entry sets responsibilityType2 to that type's id.
            if(null!=productIns.getResponsibilityType()){
                ProductRisk.sortList(list, ProductTypeUtil.getProductTypeList(productIns.getProductType()), StrUtil.toLong(productIns.getResponsibilityType().getId()));
            }
            for(ProductType productType:list){
                model.addAttribute("responsibilityType"+productType.getTypeLevel(),productType.getId());
            }
            model.addAttribute("productIns",productIns
            );
        }
        model.addAttribute("modify",modify);
        return ADD;
    }

    /**
     * 编辑
     * @param model
     * @param productIns
     * @return
     */
    @RequiresPermissions("product:ins:edit")
    @RequestMapping(value = "/edit")
    @ResponseBody
    public AjaxResult edit(Model model,ProductIns productIns){

        // Bean validation runs first, then the service's checkData. The first non-blank message is
        // returned as a failure and nothing is saved.
        String msg=beanValidator(productIns);
        if(StrUtil.isNotBlank(msg)){
            return success(false,msg);
        }
        msg=productInsService.checkData(productIns);
        if(StrUtil.isNotBlank(msg)){
            return success(false,msg);
        }
        // Only a record without an id gets status 0; an existing record keeps the status value
        // bound from the request.
        if(null==productIns.getId()){
            productIns.setStatus(0);
        }
        productInsService.save(productIns);
        // The id is read after save, so save must have set it for a new record; its string form is
        // returned as the result data.
        return new AjaxResult(true,"保存成功",productIns.getId().toString());
    }


    @RequiresPermissions("product:ins:delete")
    @RequestMapping(value="/delete/{id}" ,method = RequestMethod.DELETE)
    @ResponseBody
    public AjaxResult delete(Model model, @PathVariable Long id){

        productInsService.deleteById(id);
        return success(true);
    }

    /**
     * 上下架
     * @param model
     * @param id
     * @param status
     * @return
     */
    @RequiresPermissions("product:ins:upDown")
    @RequestMapping(value = "/upDown/{id}/{status}", method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult upDown(Model model, @PathVariable Long id, @PathVariable Integer status){
        // The status comes straight from the path, and this handler does no range check on it.
        productInsService.save(new ProductIns(id,status));
        return success(true,"操作成功");
    }
}
