/*
 * Serves order payment data through the DAO inherited from the base service, and mostly passes
 * query maps straight through so rows come back as maps. The class-level @Transactional runs every
 * public method in a Spring transaction. findPage fills in the page object the caller passed, and
 * getFenXiaoByOrderNum flattens one order's distribution rows into a single map of level and fee
 * entries.
 */
package com.synefen.models.order.service.impl;

import com.synefen.enums.DistributorLevelEnum;
import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.models.order.dao.OrderPaymentDao;
import com.synefen.models.order.entity.OrderPayment;
import com.synefen.models.order.service.OrderPaymentService;
import com.baomidou.mybatisplus.plugins.Page;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderPaymentServiceImpl extends BaseServiceImpl<OrderPaymentDao, OrderPayment> implements OrderPaymentService {
    @Override
    public OrderPayment get(OrderPayment orderPayment) {
        return null;
    }

    @Override
    public List<OrderPayment> findList(OrderPayment orderPayment) {
        return null;
    }

    @Override
    public Page<OrderPayment> findPage(Page<OrderPayment> page, OrderPayment orderPayment) {
        // The same page object is passed to the query and then given the rows, so the caller's
        // page carries the results.
        page.setRecords(dao.findList(page, orderPayment));
        return page;
    }

    @Override
    public List<Map<String, Object>> selectToHxxt(Map<String, Object> params) {
        return dao.selectToHxxt(params);
    }

    @Override
    public List<Map<String, Object>> getOrderPaymentList(Map<String, Object> params) {
        return dao.getOrderPaymentList(params);
    }

    @Override
    public List<Map<String, Object>> getInsuranceOrders(Map<String, Object> params) {
        return dao.getInsuranceOrders(params);
    }

    @Override
    public List<Map<String, Object>> getOrderPaymentListBySupplier(Map<String, Object> params) {
        return dao.getOrderPaymentListBySupplier(params);
    }

    @Override
    public Map<String, String> getFenXiaoByOrderNum(String orderNumber) {
        List<Map<String, String>> list = dao.getFenXiaoByOrderNum(orderNumber);
        Map<String, String> map = new HashMap<String, String>();
        // Rows whose level matches neither key are ignored, and a later row of the same level
        // overwrites an earlier one. A level with no row leaves its two keys absent. This differs
        // from the null or empty case below, which sets all four keys to empty strings.
        if(list!=null && list.size()>0){
            for (Map<String, String> m: list) {
                if(DistributorLevelEnum.LEVEL_3.getKey().equals(m.get("distributionLevel"))){
                    map.put("sanji","3");
                    map.put("sanjifee",m.get("fee"));
                }
                if(DistributorLevelEnum.LEVEL_2.getKey().equals(m.get("distributionLevel"))){
                    map.put("erji","2");
                    map.put("erjifee",m.get("fee"));
                }
            }
        }else{
            //如果没有分销信息重新赋值
            map.put("erji","");
            map.put("sanji","");
            map.put("erjifee","");
            map.put("sanjifee","");
        }
        return map;
    }
}
