/*
 * Service for records that link an order form to a company, mostly passing queries straight to the
 * DAO. saveExpertOrder writes a returned deposit amount onto an order form, but only when the form
 * has none yet. setRelation finds the relation row for an order, and if that row has no company,
 * it looks up the expert user by web user id. It then finds the company tied to that user and
 * saves the row with that company. Results and refusals come back as AjaxResult messages instead
 * of exceptions.
 */
package com.synefen.models.order.service.impl;

import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.core.entity.SysCompany;
import com.synefen.core.entity.SysUser;
import com.synefen.core.service.SysCompanyService;
import com.synefen.core.service.SysUserService;
import com.synefen.models.order.dao.OrderCompanyRelationDao;
import com.synefen.models.order.dto.OrderCompanyRelationDto;
import com.synefen.models.order.entity.OrderCompanyRelation;
import com.synefen.models.order.entity.OrderForm;
import com.synefen.models.order.service.OrderCompanyRelationService;
import com.synefen.models.order.service.OrderFormService;
import com.synefen.models.order.web.OrderCompanyRelationController;
import com.baomidou.mybatisplus.mapper.EntityWrapper;
import com.baomidou.mybatisplus.plugins.Page;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 订单关联表 服务实现类
 * </p>
 *
 */
@Service
@Transactional
public class OrderCompanyRelationServiceImpl  extends BaseServiceImpl<OrderCompanyRelationDao, OrderCompanyRelation> implements OrderCompanyRelationService {
    @Autowired
    private SysUserService sysUserService;
    @Autowired
    private SysCompanyService sysCompanyService;
    @Autowired
    private OrderFormService orderFormService;

    /**
     * The logger takes its name from the controller class, so these entries appear under the
     * controller's category.
     */
    private static final Logger log = LoggerFactory.getLogger(OrderCompanyRelationController.class);

    @Override
    public List<OrderCompanyRelation> findList(OrderCompanyRelation orderCompanyRelation) {
        return dao.findList(orderCompanyRelation);
    }

    @Override
    public Page<OrderCompanyRelation> findList(Page<OrderCompanyRelation> page, OrderCompanyRelation orderCompanyRelation) {
        // The page object passed in also carries the paging to the DAO, and the same instance is
        // returned with its records filled in.
        page.setRecords(dao.findList(page, orderCompanyRelation));
        return page;
    }
    @Override
    public Page<OrderCompanyRelation> findListUnionSupply(Page<OrderCompanyRelation> page, OrderCompanyRelation orderCompanyRelation) {
        page.setRecords(dao.findListUnionSupply(page, orderCompanyRelation));
        return page;
    }

    @Override
    public List<Map<String,Object>> selectToHxxt(Map<String,Object> map){
        return  dao.selectToHxxt(map);
    }
    @Override
    public Map<String,Object> findByOrderFormID(Long order_form_id){
        return dao.findByOrderFormID(order_form_id);
    }
    @Override
    public List<OrderCompanyRelationDto> findByOrderIdList(Long id){
        return dao.findByOrderIdList(id);
    }
    /*将回传的预订金存入订单*/
    @Override
    public void saveExpertOrder(Map<String,Object> map) {
        // The map must contain "id"; a missing key fails here with a NullPointerException.
        OrderForm order = this.orderFormService.selectById(map.get("id").toString());

        if (order != null) {
            // Only a null amount or one whose text is exactly "0.00" counts as empty. For example,
            // a stored zero with scale 0 prints as "0" and is kept.
            if ((order.getFcy() == null) || (order.getFcy().toString().equals("0.00"))) {
                // A "fcy" value that is not numeric text throws NumberFormatException.
                order.setFcy(new BigDecimal(map.get("fcy").toString()));
                this.orderFormService.save(order);
            } else {
                logger.debug("专家订单金额已经有值了：" + order.toString());
            }
        } else {
            logger.debug("专家订单回传问题 s-123：" + map.toString());
        }
    }

    @Override
    public AjaxResult setRelation(Long web_user_id,Long order_form_id){
        // The lookup result is used without a null check, so an order with no relation row fails
        // on the next line.
        Map<String,Object> map = this.findByOrderFormID(order_form_id);
        // String.valueOf turns a missing or null company_id into the text "null", which the check
        // below treats as unset.
        String company_id = String.valueOf(map.get("company_id"));
        String relationId = String.valueOf(map.get("id"));
        log.info("分销商关联:"+map.toString());
        // A row that already has a company is refused rather than overwritten.
        if(!"null".equals(company_id)&&!"".equals(company_id)){
            return new AjaxResult(false,"分销商关联已订单");
        }else {
            log.info("查询专家名字，升级分销商用"+web_user_id);
            SysUser sysUser = sysUserService.selectOne(new EntityWrapper<SysUser>().addFilter("web_user_id={0}", web_user_id));
            if(sysUser == null){
                return new AjaxResult(false, "未找到专家用户:" + web_user_id);
            }
            OrderForm orderForm = orderFormService.selectOne(new EntityWrapper<OrderForm>().addFilter("id={0}", order_form_id));
            log.info("专家ID:"+sysUser.getId());
            String userID = String.valueOf(sysUser.getId());
                        // The company is matched by relate_to_terminal holding the expert's user
                        // id as text.
                        SysCompany sysCompany = sysCompanyService.selectOne(new EntityWrapper<SysCompany>().addFilter("relate_to_terminal={0}", userID));
            if(sysCompany!=null) {
                log.info("升级后分销商ID:" +sysCompany.getId());
                OrderCompanyRelation orderCompanyRelation = new OrderCompanyRelation();
                // The new object reuses the existing row's id and type from the lookup map, so the
                // save targets that same relation.
                orderCompanyRelation.setType(Integer.valueOf(String.valueOf(map.get("type"))));
                orderCompanyRelation.setId(Long.valueOf(String.valueOf(map.get("id"))));
                orderCompanyRelation.setOrderForm(orderForm);
                orderCompanyRelation.setSysCompany(sysCompany);
                this.save(orderCompanyRelation);
                return new AjaxResult(true, "分销商关联成功");
            }else{
                // The expert's user id is returned with the failure message.
                return new AjaxResult(false, "专家未升级成分销商，请先升级专家名称:"+sysUser.getRealName(),userID);
            }
        }
    }
}
