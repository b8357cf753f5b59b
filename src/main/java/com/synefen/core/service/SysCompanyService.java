/*
 * Company service contract. Beyond the inherited save and CRUD, each method matches a
 * SysCompanyDao query with the same signature, and SysCompanyServiceImpl forwards every call
 * unchanged.
 */
package com.synefen.core.service;

import com.synefen.core.base.service.BaseService;
import com.synefen.core.entity.SysCompany;

import java.util.List;
import java.util.Map;

/**
 * 公司Service接口
 */
public interface SysCompanyService extends BaseService<SysCompany> {

    SysCompany get(Long id);

    List<SysCompany> getCompanyList(SysCompany company);

    SysCompany getSysCompanyByUserId(Long userId);

    List<Map<String, Object>> getInsProductSupplyMap(Map<String, Object> params);

    List<Map<String, Object>> getInsProductMap(Map<String, Object> params);

    List<SysCompany> findListByArea(Map<String, Object> params);

    List<SysCompany> findSupplyListByArea(Map<String, Object> params);
}
