/*
 * Spring service that passes each company query straight to SysCompanyDao with no added logic;
 * save and generic CRUD come from BaseServiceImpl.
 */
package com.synefen.core.service.impl;

import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.core.dao.SysCompanyDao;
import com.synefen.core.entity.SysCompany;
import com.synefen.core.service.SysCompanyService;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

@Service
public class SysCompanyServiceImpl extends BaseServiceImpl<SysCompanyDao, SysCompany> implements SysCompanyService {

    @Override
    public SysCompany get(Long id) {
        return dao.get(id);
    }

    @Override
    public List<SysCompany> getCompanyList(SysCompany company) {
        return dao.getCompanyList(company);
    }

    @Override
    public SysCompany getSysCompanyByUserId(Long userId) {
        return dao.getSysCompanyByUserId(userId);
    }

    /**
     * If params has no companyId, the result is not limited to one company.
     */
    @Override
    public List<Map<String, Object>> getInsProductSupplyMap(Map<String, Object> params) {
        return dao.getInsProductSupplyMap(params);
    }

    @Override
    public List<Map<String, Object>> getInsProductMap(Map<String, Object> params) {
        return dao.getInsProductMap(params);
    }

    /**
     * params goes to the mapper as given and nothing is defaulted here, so a missing province,
     * city, area or productId key reaches the SQL as null.
     */
    @Override
    public List<SysCompany> findListByArea(Map<String, Object> params) {
        return dao.findListByArea(params);
    }

    @Override
    public List<SysCompany> findSupplyListByArea(Map<String, Object> params) {
        return dao.findSupplyListByArea(params);
    }
}
