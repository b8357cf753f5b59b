/*
 * Serves the admin list page, paged JSON list, add/edit form, save, delete and status switch for
 * product risk records, each guarded by a Shiro permission in the product:risk namespace. The form
 * loads a record, spreads its responsibility type into one model attribute per type level, and
 * adds the supplier companies to choose from plus the company ids already related to the record
 * under relation type 4. Edit validates, saves the record and then relates each submitted supplier
 * id to it with the same type 4, so the record is saved before its relations are written.
 */
package com.synefen.models.product.web;

import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.web.BaseController;
import com.synefen.core.entity.SysCompany;
import com.synefen.core.service.SysCompanyService;
import com.synefen.models.product.entity.ProductRisk;
import com.synefen.models.product.entity.ProductType;
import com.synefen.models.product.service.ProductRelationService;
import com.synefen.models.product.service.ProductRiskService;
import com.synefen.models.product.util.ProductTypeUtil;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.util.toolbox.StrUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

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
 * 产品风险Controller
 */
@Controller
@RequestMapping("${systemPath}/productRisk")
public class ProductRiskController extends BaseController {
    @Autowired
    private ProductRiskService productRiskService;
    /**
     * Reads and writes the relations between a risk record and supplier companies; form and edit
     * both use relation type 4.
     */
    @Autowired
    private ProductRelationService productRelationService;
    @Autowired
    private SysCompanyService sysCompanyService;
    /**
     * 视图路径
     */
    private final static String ADD = getViewPath("admin/product/product_risk_add");
    private final static String LIST = getViewPath("admin/product/product_risk_list");

    /**
     * 返回公用页面
     * @param model
     * @return
     */
    @RequiresPermissions("product:risk:list")
    @RequestMapping(value = "")
    public String listView(Model model) {
        return LIST;
    }

    /**
     * 获取list的json数据
     * @param model        模型,
     * @param productRisk 参数
     * @return
     */
    @RequiresPermissions(value = "product:risk:list")
    @RequestMapping(value = "/list")
    @ResponseBody
    public String listData(Model model, ProductRisk productRisk) {
        // findPage fills this page object in place, using the request-bound productRisk as the
        // filter, and jsonPage then serializes that same object.
        Page<ProductRisk> page = getPage();
        productRiskService.findPage(page, productRisk);
        return jsonPage(page);
    }

    /**
     * 页面跳转 返回form填写的页面
     * @param model 模型
     * @param id    产品风险实体Id
     * @return
     */
    @RequiresPermissions(value = "product:risk:form")
    @RequestMapping(value = "/form")
    public String form(Model model, @RequestParam(required = false) Long id) {
        // Passed to the view as modify unchanged, whether or not an id is given.
        String flag = getParameter("modify");
        // Without an id the form opens empty, with no record, type levels or supplier lists in the
        // model.
        if (id != null) {
            ProductRisk productRisk = productRiskService.get(new ProductRisk(id));
            model.addAttribute("productRisk", productRisk);
            List<ProductType> list = Lists.newArrayList();
            // A record without a responsibility type leaves list empty, so the loop below adds no
            // responsibilityType attributes.
            if(null !=productRisk.getResponsibilityType()) {
                // sortList fills the empty list from the product type's type list and the
                // responsibility type id; the loop then adds one attribute per entry named by its
                // level, e.g. an entry at level 2 becomes responsibilityType2 holding that entry's
                // id.
                ProductRisk.sortList(list, ProductTypeUtil.getProductTypeList(productRisk.getProductType()), StrUtil.toLong(productRisk.getResponsibilityType().getId()));
            }
            for(ProductType productType : list){
                model.addAttribute("responsibilityType"+productType.getTypeLevel(),productType.getId());
            }
            Map<String,Object> params = Maps.newHashMap();
            // Relation type 4 is the value edit passes to checkSave, so cList lists the company
            // ids returned for this record under that same type.
            params.put("productId",id);
            params.put("type",4);
            List<Long> cList = productRelationService.getCompanyListId(params);
            SysCompany company = new SysCompany();
            // Candidate suppliers are limited to the supplier company type and enterprise type
            // "7".
            company.setCompanyType(SysCompany.COMPANY_TYPE_SUPPLIER);
            company.setEnterpriseType("7");
            List<SysCompany> companyList =sysCompanyService.getCompanyList(company);
            model.addAttribute("cList",cList);
            model.addAttribute("companyList",companyList);
        }
        model.addAttribute("modify", flag);
        return ADD;
    }

    /**
     * 表单提交方法,添加或修改
     * @param model        模型
     * @param productRisk 对象
     * @return AjaxResult对象
     */
    @RequiresPermissions(value = "product:risk:edit")
    @RequestMapping(value = "/edit")
    @ResponseBody
    public AjaxResult edit(Model model, ProductRisk productRisk) {
        // Read from the raw request because the field is not part of ProductRisk; the loop below
        // also handles it being null or empty.
        String[] relationIds = getRequest().getParameterValues("supplier_ids");
        String msg = beanValidator(productRisk);
        if (StrUtil.isNotBlank(msg)) {
            return success(false, msg);
        }
        msg = productRiskService.checkData(productRisk);
        if (StrUtil.isNotBlank(msg)) {
            return success(false, msg);
        }
        // All three checks run before the save, so a rejected request writes neither the record
        // nor any supplier relation.
        if(!StrUtil.checkIsRepeat(relationIds)){
            return success(false, "供应商不能重复！");
        }
        // Only a new record is given status 0 here; for an existing id the bound status is saved
        // as sent.
        if(null == productRisk.getId()){
            productRisk.setStatus(0);
        }
        // The loop below reads productRisk.getId() after this save, so for a new record it relies
        // on the save having set the id.
        productRiskService.save(productRisk);
        if(relationIds != null && relationIds.length>0){
            for(String r : relationIds){
                // Blank entries are skipped; each other id is passed to checkSave with the record
                // id as a string and type 4, and relations missing from the submission are not
                // removed here.
                if(StrUtil.isNotEmpty(r)){
                   productRelationService.checkSave(productRisk.getId()+"",r,4);
                }
            }
        }
        return success(true, "操作成功");
    }

    /**
     * 删除
     * @param model 模型
     * @param id    ProductRisk 的Id
     * @return
     */
    @RequiresPermissions(value = "product:risk:delete")
    @RequestMapping(value = "/delete/{id}", method = RequestMethod.DELETE)
    @ResponseBody
    public AjaxResult delete(Model model, @PathVariable Long id) {
        // Deletes the risk row by id; no relation rows are touched in this method.
        productRiskService.deleteById(id);
        return success(true);
    }

    /**
     * 上下架
     * @param model  模型
     * @param id     产品风险实体Id
     * @param status 状态
     */
    @RequiresPermissions(value = "product:risk:upDown")
    @RequestMapping(value = "/upDown/{id}/{status}", method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult upDown(Model model, @PathVariable Long id, @PathVariable Integer status) {
        // Saves a record built from only id and status; e.g. POST /upDown/5/1 passes id 5 and
        // status 1.
        productRiskService.save(new ProductRisk(id, status));
        return success(true, "操作成功");
    }
}
