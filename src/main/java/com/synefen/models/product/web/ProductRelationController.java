/*
 * Spring MVC controller that assigns products to companies as ProductRelation rows and sets the
 * fee rates on those relations. Page handlers copy request parameters into the model and return
 * template paths. Data handlers build a parameter map for ProductService paging queries. edit and
 * delete create and remove relations, and saveFee and saveRangeFee change rates. Both fee handlers
 * depend on the logged-in user's company from SysUserUtils. A new rate must stay below the rate
 * that company holds for the product. Changes are limited through CHILD_RELATION_FILTER to
 * relations of companies whose parent is the user's company.
 */
package com.synefen.models.product.web;

import com.synefen.enums.DistributorLevelEnum;
import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.web.BaseController;
import com.synefen.core.dao.SysCompanyDao;
import com.synefen.core.entity.SysCompany;
import com.synefen.core.entity.SysUser;
import com.synefen.core.service.SysCompanyService;
import com.synefen.core.util.SysUserUtils;
import com.synefen.models.agreement.dao.ProductRelationFeerateDao;
import com.synefen.models.agreement.entity.Agreement;
import com.synefen.models.agreement.entity.AgreementFee;
import com.synefen.models.agreement.entity.ProductRelationFeerate;
import com.synefen.models.agreement.service.AgreementFeeService;
import com.synefen.models.agreement.service.AgreementService;
import com.synefen.models.product.entity.ProductRelation;
import com.synefen.models.product.service.ProductRelationService;
import com.synefen.models.product.service.ProductService;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.util.toolbox.DateUtil;
import com.synefen.util.toolbox.Str2Utils;
import com.synefen.util.toolbox.StrUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.shiro.authz.annotation.RequiresPermissions;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value ="${systemPath}/productRelation")
public class ProductRelationController extends BaseController {

    @Autowired
    ProductService productService;
    @Autowired
    ProductRelationService productRelationService;
    @Autowired
    SysCompanyService sysCompanyService;
    //费率配置service
    @Autowired
    AgreementFeeService agreementFeeService;
    /**
     * agreementService is used only by delete, to find the company's active agreement.
     */
    @Autowired
    AgreementService agreementService;
    //级别费率
    @Autowired
    ProductRelationFeerateDao productRelationFeerateDao;
    /**
     * sysCompanyDao is used only by delete, to read the company type that decides how far the
     * removal reaches.
     */
    @Autowired
    SysCompanyDao sysCompanyDao;

    /**
     * Template paths are resolved once, when the class loads, through getViewPath.
     */
    private static final String SELECT_PRODUCT = getViewPath("admin/product/product_select");
    private static final String RELATION_PRODUCT = getViewPath("admin/product/product_relation");
    private static final String RELATION_PRODUCT_FEE = getViewPath("admin/product/product_relation_fee");
    private static final String RELATION_PRODUCT_SHARE = getViewPath("admin/product/product_relation_share");
    private static final String PRODUCT_FEE_LIST_ONE = getViewPath("admin/product/product_change_list_one");
    private static final String PRODUCT_FEE_DATA_ONE = getViewPath("admin/product/product_fee_data_one");
    private static final String PRODUCT_COMPANY_LIST_ONE = getViewPath("admin/product/product_company_list_one");
    //本公司下级公司在该产品上的关联:{0}关联id,{1}产品id,{2}本公司id
    private static final String CHILD_RELATION_FILTER = "id={0} and product_id={1} and relation_id in (select id from sys_company where parent_id={2})";

    /**
     * 分配产品
     * @param model
     * @return
     */
    @RequiresPermissions("product:relation:list")
    @RequestMapping(value = "/listView",method = RequestMethod.GET)
    public String listView(Model model){
        // Request parameters are copied to the model as strings without checks; the template sends
        // them back to listViewData.
        String relationId=getParameter("relationId");
        model.addAttribute("relationId",relationId);
        model.addAttribute("type",getParameter("type"));
        model.addAttribute("leve",getParameter("leve"));
        return RELATION_PRODUCT;
    }


    /**
     * 费率重新设定
     * @param model
     * @return
     */
    @RequiresPermissions("product:relation:list")
    @RequestMapping(value = "/listViewFee",method = RequestMethod.GET)
    public String listViewFee(Model model){
        String productRelationId=getParameter("productRelationId");
        // productRelationId and relationId pass through to the template, which uses them for
        // listViewFeeData.
        model.addAttribute("productRelationId",productRelationId);
        String relationId=getParameter("relationId");
        model.addAttribute("relationId",relationId);
        model.addAttribute("type",getParameter("type"));
        model.addAttribute("leve",getParameter("leve"));
        return RELATION_PRODUCT_FEE;
    }





    @RequiresPermissions("product:relation:list:share")
    @RequestMapping(value = "/listViewShare",method = RequestMethod.GET)
    public String listViewShare(Model model){
        //当前登录用户所属机构
       model.addAttribute("relationId", SysUserUtils.getUser().getSysCompany().getId());
       // The relationId added just above comes from the logged-in user's company, not from the
       // request; only type is read from the request.
       model.addAttribute("type",getParameter("type"));
        return RELATION_PRODUCT_SHARE;
    }



    @RequestMapping(value = "/listViewData")
    @ResponseBody
    @RequiresPermissions("product:relation:list")
    public String listViewData(Model model,String type,String relationId){
        //模糊查询
        String likeValue = getParameter("likeValue");
        // All three values go into the map unchecked and may be null; getProductAssignedList fills
        // the page in place.
        Map<String, Object> params = Maps.newHashMap();
        params.put("likeValue",likeValue);
        params.put("relationId",relationId);//本级别的父id 关联id
        params.put("type",type); //1是保险产品,2api
        Page<Map<String, Object>> page = getPage();
        productService.getProductAssignedList(page,params);
        return jsonPage(page);

    }


    @RequestMapping(value = "/listViewFeeData")
    @ResponseBody
    @RequiresPermissions("product:relation:list")
    public String listViewFeeData(Model model,String productRelationId,String relationId){
        //模糊查询
        String likeValue = getParameter("likeValue");
        // productRelationId and relationId are passed on as strings; the service query fills the
        // page in place.
        Map<String, Object> params = Maps.newHashMap();
        params.put("likeValue",likeValue);
        params.put("productRelationId",productRelationId);//关联ID
        params.put("relationId",relationId); //授权公司ID
        Page<Map<String, Object>> page = getPage();
        productService.getProductAssignedListFee(page,params);
        return jsonPage(page);

    }

    /**
     * 跳转到list页面
     * @param model
     * @return
     */
    @RequiresPermissions("product:relation:list")
    @RequestMapping(value = "/list",method = RequestMethod.GET)
    public String list(Model model,@RequestParam(required = true) String type,
                              @RequestParam(required = true) String relationIds){

        // Both parameters are required, so Spring rejects the request when either is missing.
        model.addAttribute("relationIds",relationIds);
        model.addAttribute("type",type);
        return SELECT_PRODUCT;
    }

    /**
     * 分页获得未分配的产品
     * @param model
     * @return
     */
    @RequestMapping(value = "/listData")
    @ResponseBody
    @RequiresPermissions("product:relation:list")
    public  String listData(Model model,String relationIds,String type){
        //模糊查询
        String likeValue = getParameter("likeValue");
        Map<String, Object> params = Maps.newHashMap();
        // Only the first id in the comma-separated relationIds is examined. For example, with
        // "5,8,9" and a user whose company is 5, the handler stops at once.
        if(StrUtil.isNotBlank(relationIds)&& StrUtil.split(relationIds,",").length>0){
            SysUser user = SysUserUtils.getUser();
            //分配给自己时直接返回
            if(user.getSysCompany().getId().equals(StrUtil.toLong(StrUtil.split(relationIds,",")[0]))){
               // A null return gives a response with no page JSON.
               return null;
            }
            // A distributor with a distribution level and a parent adds that parent as relationId.
            // In every case companyId still gets the whole relationIds string.
            SysCompany sysCompany= sysCompanyService.get(StrUtil.toLong(StrUtil.split(relationIds,",")[0]));
                  //是有上级机构的分销商
            if(null != sysCompany && sysCompany.getCompanyType().equals(SysCompany.COMPANY_TYPE_DISTRIBUTOR)
                    && null!=sysCompany.getDistributionLevel() &&
                    sysCompany.getParent()!=null && sysCompany.getParent().getId()!=null){
                //获得关联的上级机构
                params.put("relationId",sysCompany.getParent().getId());
            }

        }
        params.put("companyId", relationIds);
        params.put("type",type);
        params.put("likeValue",likeValue);
        //只查已上架的产品
        params.put("status","1");
        Page<Map<String, Object>> page = getPage();
        productService.getProductListPage(page,params);
        return jsonPage(page);

    }

    /**
     * 获得所有产品的名称
     * @param type
     * @param companyId
     * @return
     */
    @RequestMapping(value = "/getProductIdAndName", method = RequestMethod.GET)
    @ResponseBody
    public AjaxResult getProductIdAndName(String type, String companyId) {
        Map<String, Object> params = Maps.newHashMap();
        // Only the literal "undefined", in any case, leaves companyId out. Any other value, null
        // included, is put into the map as it is.
        if(!"undefined".equalsIgnoreCase(companyId)) {
            params.put("companyId", companyId);
        }
        List<Map<String,Object>> retList = null;
        // For type "1" the supply product list comes first and the insurance product list is
        // appended to it. Any other type uses the product service list.
        if("1".equalsIgnoreCase(type)) { // 保险产品需要取出其供应产品
            retList = sysCompanyService.getInsProductSupplyMap(params);
            retList.addAll(sysCompanyService.getInsProductMap(params));
        } else {
            retList = productService.getProductIdAndName(params);
        }
        return json(true,retList);
    }

    /**
     * 保存产品关联信息
     * @param model
     * @return
     */
    @RequiresPermissions("product:relation:edit")
    @RequestMapping(value="/edit",method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult edit(Model model, @RequestParam(required = true) String productIds,
                           @RequestParam(required = true) String relationIds,
                           @RequestParam(required = true) Integer type){
        //校验
       productRelationService.checkSave(productIds,relationIds,type);

        return success(true, "操作成功");

    }

    /**
     * 删除产品关联信息
     * @param model
     * @param productId
     * @param relationId
     * @return
     */
    @RequiresPermissions("product:relation:delete")
    @RequestMapping(value="/delete/{productId}/{relationId}" ,method = RequestMethod.DELETE)
    @ResponseBody
    @Transactional
    public AjaxResult delete(Model model, @PathVariable Long productId,@PathVariable Long relationId){

        //查询该机构所参与的协议
        Agreement agreement = agreementService.selectOne(new EntityWrapper().
                addFilter("company_id={0} and status=1", relationId));

        //如果存在协议,并且 协议正常,则删除协议中所做出的配置
        if(agreement != null) {
            // The fee rows that the company's agreement with status 1 holds for this product are
            // removed first. @Transactional ties this delete to the relation delete below.
            agreementFeeService.delete(new EntityWrapper().addFilter("agreement_id={0} and product_id={1}",
                    agreement.getId(), productId));
        }

        //判断当前relation分配机构是否是分销商,如果是分销商,则向下继续删除分配关系
        SysCompany sysCompany=sysCompanyDao.get(relationId);
        // For a distributor, the product's relations are removed for the company itself and for
        // every company whose parent_ids contains it, found through MySQL find_in_set. For
        // example, removing product 7 from company 3 also removes product 7 from its children and
        // grandchildren. Other company types lose only their own relation.
        if(SysCompany.COMPANY_TYPE_DISTRIBUTOR.equals(sysCompany.getCompanyType())){
            //自己和儿子全部删除
            productRelationService.delete(new EntityWrapper().addFilter("product_id={0} and relation_id " +
                    "in (SELECT id FROM sys_company A  WHERE ( find_in_set( {1}, A.parent_ids ) OR A.id = {2} ) )", productId,relationId,relationId));

        }else {
            productRelationService.delete(new EntityWrapper().addFilter("product_id={0} and relation_id={1}", productId,relationId));
        }

        return success(true, "操作成功");

    }


    /**
     * 分配产品
     * @param model
     * @return
     */
    @RequiresPermissions("product:list:productList:one")
    @RequestMapping(value = "/list/companyToProductList")
    public String companyToProductList(Model model){
        String companyId = getParameter("companyId");
        String level = getParameter("level");
        String parentId = getParameter("parentId");
        // The model is filled only when companyId is non-blank, and the list attribute is always
        // empty here.
        if(StrUtil.isNotBlank(companyId)){
            List<Map<String,Object>> list = Lists.newArrayList();
            model.addAttribute("list", list);
            model.addAttribute("companyId", companyId);
            model.addAttribute("level", level);
            model.addAttribute("parentId", parentId);
        }
        return PRODUCT_COMPANY_LIST_ONE;
    }


    /**
     * 跳转到产品费率页面
     * @param model
     * @return
     */
    @RequiresPermissions("product:list:productList:one")
    @RequestMapping(value = "/list/openProductSetFeeOne")
    public String openProductSetFee(Model model){
        String companyId = getParameter("companyId");
        String productIds = getParameter("productIds");
        if(StrUtil.isNotBlank(companyId)){
            model.addAttribute("companyId",companyId);
            // The company is loaded by the parsed companyId, and the template gets the id string
            // as well.
            model.addAttribute("company",sysCompanyService.get(StrUtil.toLong(companyId)));
        }
        if(StrUtil.isNotBlank(productIds)){
            // plst is an empty list whenever productIds is given.
            List<Map<String,Object>> plst = Lists.newArrayList();
            model.addAttribute("plst", plst);
            model.addAttribute("productIds", productIds);
        }
        return PRODUCT_FEE_DATA_ONE;
    }

    /**
     * 跳入费率设置页面
     * @param model
     * @return
     */
    @RequiresPermissions("product:list:productList:one")
    @RequestMapping(value = "/list/openProductList")
    public String openProductList(Model model){
        String companyId = getParameter("companyId");
        String productIds = getParameter("productIds");
        if(StrUtil.isNotBlank(companyId)){
            model.addAttribute("companyId", companyId);
        }
        if(StrUtil.isNotBlank(productIds)){
            model.addAttribute("productIds", productIds);
        }
        String level = getParameter("level");
        String parentId = getParameter("parentId");
        List<Map<String,Object>> plst = Lists.newArrayList();
        // Every branch leaves plst an empty list; level and parentId reach the template whatever
        // their values.
        if("2".equals(level) || "3".equals(level)){
            if(StrUtil.isNotBlank(parentId)){
                plst = Lists.newArrayList();
            }
        } else {
            plst = Lists.newArrayList();
        }
        model.addAttribute("plst", plst);
        model.addAttribute("level", level);
        model.addAttribute("parentId", parentId);
        return PRODUCT_FEE_LIST_ONE;
    }
    /**
     * 保存费率
     * @param model
     * @return
     */
    @RequiresPermissions("product:relation:saveFee")
    @RequestMapping(value = "/saveFee", method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult saveFee(Model model, @RequestParam Long id,
    								  		 @RequestParam String fee,
    								  		 @RequestParam String productID) {
        // The ceiling is the fee on the relation between the user's own company and productID. A
        // missing relation, a null fee or a zero fee fails.
        SysUser sysUser = SysUserUtils.getUser();
        ProductRelation pr = productRelationService.selectOne(new EntityWrapper().
                addFilter("relation_id={0} and product_id={1}", sysUser.getSysCompany().getId(),productID));
        if(pr==null || pr.getFee()==null || pr.getFee().compareTo(new BigDecimal("0")) == 0){
            return fail(false,"上级费率为空");
        } else {
            // Only a requested fee strictly above the ceiling is refused. With an own fee of 0.30,
            // a request of 0.35 fails and 0.30 passes.
            if(pr.getFee().compareTo(new BigDecimal(fee)) == -1){
                return fail(false,"费率大于上级费率"+pr.getFee());
            }
        }
        ProductRelation productRelation = new ProductRelation();
        productRelation.setId(id);
        // The stored fee is rounded to two decimals, half up, so 0.125 is stored as 0.13; the
        // check above uses the unrounded value.
        productRelation.setFee(Str2Utils.getBigDecimal(fee).setScale(2, BigDecimal.ROUND_HALF_UP));
        productRelation.setUpdateTime(DateUtil.getTimestamp());
        //只能设置本公司下级公司在该产品上的费率
        if (!productRelationService.update(productRelation, new EntityWrapper().addFilter(CHILD_RELATION_FILTER, id, productID, sysUser.getSysCompany().getId()))) {
            return fail(false, "无权设置该费率");
        }
        return success(true, "操作成功");
    }



    /**
     * 校验分区费率
     * @param model
     * @return
     */
    @RequiresPermissions("product:relation:saveFee")
    @RequestMapping(value = "/saveRangeFee", method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult saveRangeFee(Model model, @RequestParam String fee,
                                  Long productRelationId ,
                                  Long agreementFeeId,
                                  String   taxScopeStart,
                                  String   taxScopeEnd,
                                  String leve,String productId) {
        SysUser sysUser = SysUserUtils.getUser();
        AgreementFee agreementFee=agreementFeeService.selectOne(new EntityWrapper().
                addFilter("id={0}  ", agreementFeeId));

        //费率须小于协议中的费率
        if(new BigDecimal(fee).compareTo(agreementFee.getFeeRate())>-1){
            return fail(false,"不能大于一级分销商的费率");
        }

        //只能设置本公司下级公司在该产品上的分区费率,分销等级取自该下级公司
        ProductRelation target = productRelationService.selectOne(new EntityWrapper().addFilter(CHILD_RELATION_FILTER, productRelationId, productId, sysUser.getSysCompany().getId()));
        if (target == null) {
            return fail(false, "无权设置该费率");
        }
        // The leve sent by the client is replaced by the target company's distribution level, so
        // the request value has no effect.
        leve = sysCompanyService.get(target.getRelationId()).getDistributionLevel();

        //下级时还需与上级的分区费率比较
        if(DistributorLevelEnum.LEVEL_3.getKey().equalsIgnoreCase(leve)) {
            ProductRelation pr = productRelationService.selectOne(new EntityWrapper().
                    addFilter("relation_id={0} and product_id={1}", sysUser.getSysCompany().getId(), productId));

            ProductRelationFeerate feerate = new ProductRelationFeerate();
            // The range row is looked up by the relation id and the two bounds set here, so
            // taxScopeStart and taxScopeEnd must be numeric strings.
            feerate.setProductRelationId(pr.getId());
            feerate.setTaxScopeStart(new BigDecimal(taxScopeStart));
            feerate.setTaxScopeEnd(new BigDecimal(taxScopeEnd));
            ProductRelationFeerate prf = productRelationFeerateDao.selectOne(feerate);

            if (prf == null || prf.getFee() == null || prf.getFee().compareTo(new BigDecimal("0")) == 0) {

                return fail(false, "上级费率为空");

            } else {

                // compareTo below 1 means the upper rate is less than or equal to the new fee.
                // With an upper rate of 0.15, 0.15 is refused and 0.14 passes.
                if (prf.getFee().compareTo(new BigDecimal(fee)) < 1) {

                    return fail(false, "费率大于或者等于上级费率" + prf.getFee());
                }
            }

        }
        // The bounds and the fee are parsed again from the strings, and the fee is passed without
        // the two-decimal rounding that saveFee applies.
        productRelationService.saveRangeFee(new BigDecimal(fee),productRelationId,agreementFeeId,new BigDecimal(taxScopeStart),new BigDecimal(taxScopeEnd));

        return success(true, "操作成功");
    }

}
