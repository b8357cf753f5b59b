/*
 * MyBatis mapper for order records, built on BaseDao. The detail and list queries return column
 * maps rather than OrderForm entities, so callers read results by column key. The export methods
 * insert an export record and run an int-returning select keyed by risk activity, product, export
 * id and step. The remaining methods look up a company id by web user and read or update order and
 * insurance rows through parameter maps.
 */
package com.synefen.models.order.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.order.entity.OrderForm;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 订单信息DAO接口
 *
 */
@MyBatisDao
public interface OrderFormDao extends BaseDao<OrderForm> {

    /**
     * 获取订单详情
     * @param entity
     * @return
     */
    Map<String,Object> get(OrderForm entity);

    /**
     * 查询订单列表
     * @param entity
     * @return
     */
    List<Map<String,Object>> findList(OrderForm entity);

    /**
     * Paged overload of findList; the Page argument limits the result to one page of maps.
     */
    List<Map<String,Object>> findList(Page<Map<String,Object>> page, OrderForm entity);

    /**
     * @desc 核心系统订单信息
     * @param params
     * @return
     */
    List<Map<String,Object>> selectToHxxt(Map<String,Object> params);


    /**
     * 订单导出
     * @return
     */
    List<Map<String,Object>> findExport();

    int insertExportMessage(@Param("companyID")Long companyID,@Param("realName")String realName,@Param("subsidiaryName")String subsidiaryName);

    int selectByRiskActivityIDAndProductID(@Param("risk_activity_id")Long risk_activity_id,@Param("product_id")Long product_id,@Param("export_id")Long export_id,@Param("step")String step);



    /**
     * 根据仓交所用户ID获取经办人公司ID
     * @param web_user_id
     * @return
     */
    String findCompanyIDByWebUserID(@Param("web_user_id")String web_user_id);
    String findCompanyIDByID(String web_user_id);

    /**
     * 出险中  根据blb_id
     * @return
     */
    List<Map> getActivityInfoByBlbOrderId(String blb_order_id);
    /**
     * 出险中  根据order_id
     * @return
     */
    List<Map> getActivityInfoById(String order_id);

    /**
     * 出险中  更新order_insurance_info
     * @return
     */
    int updateExhibitionInsInfo(Map para);
    /**
     * 出险中  更新order
     * @return
     */
    int updateOrderByBLBOrderID(Map para);


}
