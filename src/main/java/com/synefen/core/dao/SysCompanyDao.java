package com.synefen.core.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.core.entity.SysCompany;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;
import java.util.Map;

/**
 * 公司DAO接口
 */
@MyBatisDao
public interface SysCompanyDao extends BaseDao<SysCompany> {

    /** 公司及其上级公司 */
    SysCompany get(Long id);

    /** 按公司类型、企业类型查询 */
    List<SysCompany> getCompanyList(SysCompany company);

    /** 用户（平台用户 id）所属的公司 */
    SysCompany getSysCompanyByUserId(Long userId);

    /** 保险产品的供应产品（companyId 时限该公司） */
    List<Map<String, Object>> getInsProductSupplyMap(Map<String, Object> params);

    /** 保险产品（companyId 时限该公司） */
    List<Map<String, Object>> getInsProductMap(Map<String, Object> params);

    /** 区域（province、city、area）匹配且关联了产品 productId 的分销商 */
    List<SysCompany> findListByArea(Map<String, Object> params);

    /** 区域匹配且关联了产品 productId 的供应商 */
    List<SysCompany> findSupplyListByArea(Map<String, Object> params);
}
