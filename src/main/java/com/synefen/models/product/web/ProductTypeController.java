/*
 * Manages the tree of product types that insurance, risk and training records refer to through
 * responsibility_type. Besides the list page and paged JSON, it answers lookups through
 * ProductTypeUtil and a direct query by type and level. The form can open an existing type either
 * for editing or, with modify=next, as the parent of a new child. Delete refuses while any
 * insurance, risk or training record or any live child uses the type, and otherwise marks it with
 * status 2; both save and delete call ProductTypeUtil.clear afterwards.
 */
package com.synefen.models.product.web;

import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.web.BaseController;
import com.synefen.models.product.entity.ProductType;
import com.synefen.models.product.service.ProductInsService;
import com.synefen.models.product.service.ProductRiskService;
import com.synefen.models.product.service.ProductTrainService;
import com.synefen.models.product.service.ProductTypeService;
import com.synefen.models.product.util.ProductTypeUtil;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.util.toolbox.StrUtil;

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
 * 产品分类Controller
 */
@Controller
@RequestMapping(value = "${systemPath}/productType")
public class ProductTypeController extends BaseController {

    @Autowired
    private ProductTypeService productTypeService;
    /**
     * The insurance, risk and train services are used only by delete, to find records that still
     * refer to a type.
     */
    @Autowired
    private ProductInsService productInsService;
    @Autowired
    private ProductRiskService productRiskService;
    @Autowired
    private ProductTrainService productTrainService;
    /**
     * 视图路径
     */
    private final static String IP_ADD = getViewPath("admin/product/product_type_add");
    private final static String IP_LIST = getViewPath("admin/product/product_type_list");

    /**
     * 返回公用页面
     * @param model
     * @return
     */
    @RequiresPermissions("product:type:list")
    @RequestMapping(value = "")
    public String listView(Model model) {
        return IP_LIST;
    }

    /**
     * 获取list的json数据
     * @param model  模型
     * @param productType 参数
     * @return
     */
    @RequiresPermissions(value = "product:type:list")
    @RequestMapping(value = "/list")
    @ResponseBody
    public String listData(Model model, ProductType productType) {
        // findPage fills this page in place, filtered by the request-bound productType, and
        // jsonPage serializes it.
        Page<ProductType> page = getPage();
        productTypeService.findPage(page, productType);
        return jsonPage(page);
    }

    /**
     * 获取列表Json数据给页面
     * @param insType 险类分类
     * @param type    分类类型
     * @param leve    分类等级
     * @param id      父分类Id
     * @return
     */
    @RequestMapping(value = "/getProductTypeJson")
    @ResponseBody
    public String getProductTypeJson(Integer insType, String type, String leve, String id) {
        // Has no permission check; a missing insType selects the three-argument overload,
        // otherwise insType goes in as the second argument and type, leve and id are passed on
        // unchanged.
        if(null == insType) {
            return ProductTypeUtil.getProductInsTypeListJson(type, leve, id);
        }else{
            return ProductTypeUtil.getProductInsTypeListJson(type, insType, leve, id);
        }
    }

    /**
     * 页面跳转 返回form填写的页面
     * @param model 模型
     * @param id    ProductType 产品分类实体Id
     * @return
     */
    @RequiresPermissions(value = "product:type:form")
    @RequestMapping(value = "/form")
    public String form(Model model, @RequestParam(required = false) Long id) {
        // Sent back to the view as modify; the value "next" also changes what is loaded below.
        String flag = getParameter("modify");
        if (id != null) {
            ProductType productType = productTypeService.get(new ProductType(id));
            // With modify=next the loaded type becomes the parent of a new one: its id and name
            // move into a parent object and are cleared on productType, so the form starts without
            // an id or name while its other loaded fields stay in place.
            if("next".equals(flag)) {
                ProductType parent = new ProductType();
                parent.setId(productType.getId());
                parent.setTypeName(productType.getTypeName());
                productType.setId(null);
                productType.setTypeName(null);
                productType.setParent(parent);
            }
            // Without an id no productType is added and the form opens empty.
            model.addAttribute("productType", productType);
        }
        model.addAttribute("modify", flag);
        return IP_ADD;
    }

    /**
     * 表单提交方法,添加或修改
     * @param model        模型
     * @param productType 对象
     * @return AjaxResult对象
     */
    @RequiresPermissions(value = "product:type:edit")
    @RequestMapping(value = "/edit")
    @ResponseBody
    public AjaxResult edit(Model model, ProductType productType) {
        // Bean validation comes before the service check, and the first non-blank message is
        // returned with success false and nothing saved.
        String msg = beanValidator(productType);
        if (StrUtil.isNotBlank(msg)) {
            return success(false, msg);
        }
        msg = productTypeService.checkData(productType);
        if (StrUtil.isNotBlank(msg)) {
            return success(false, msg);
        }
        // ProductTypeUtil is cleared whenever types change, here and in delete, after the save so its
        // lists are rebuilt from the saved data.
        productTypeService.save(productType);
        ProductTypeUtil.clear();
        return success(true, "操作成功");
    }

    /**
     * 删除
     * @param model 模型
     * @param id    ProductType 的Id
     * @return
     */
    @RequiresPermissions(value = "product:type:delete")
    @RequestMapping(value = "/delete/{id}", method = RequestMethod.DELETE)
    @ResponseBody
    public AjaxResult delete(Model model, @PathVariable Long id) {
        // Each of the three checks looks for a record whose responsibility_type equals id; the
        // first match returns the in-use message and later checks do not run.
        if (productInsService.selectOne(new EntityWrapper().addFilter("responsibility_type = {0}",id))!=null) {
            return fail(false, "该产品分类还在使用，不可删除");
        }
        if (productRiskService.selectOne(new EntityWrapper().addFilter("responsibility_type = {0}",id))!=null) {
            return fail(false, "该产品分类还在使用，不可删除");
        }
        if (productTrainService.selectOne(new EntityWrapper().addFilter("responsibility_type = {0}",id))!=null) {
            return fail(false, "该产品分类还在使用，不可删除");
        }
        // A type with undeleted children cannot be removed, so the tree keeps no children under a deleted
        // parent.
        if (productTypeService.selectOne(new EntityWrapper().addFilter(" parent_id = {0} and status <> 2",id))!=null) {
            return fail(false, "该分类还有子分类，不可删除");
        }
       // Delete only sets status to 2, the value the child check above skips, so the row stays in
       // the table; pt carries nothing but id and status.
       ProductType pt = new ProductType();
        pt.setId(id);
        pt.setStatus(2);
        productTypeService.updateById(pt);
        ProductTypeUtil.clear();
        return success(true);
    }

    /**
     * 根据分类类型和等级获取分类
     * @param type 分类类型
     * @param leve      分类等级
     * @return 分类列表
     */
    @RequestMapping(value = "/getProductTypeByLevel", method = RequestMethod.POST)
    @ResponseBody
    public List<ProductType> getProductTypeByLevel(@RequestParam(required = true)
                                                           String type, @RequestParam(required = true)
                                                           String leve) {
        // Both parameters are required and fill placeholders {0} and {1}; e.g. type=1 and leve=2
        // returns all rows of type 1 at level 2, with no status filter and no permission check.
        return productTypeService.selectList(new EntityWrapper().addFilter("type = {0} and type_level = {1}", type, leve));
    }

}
