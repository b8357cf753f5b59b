package com.synefen.core.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.core.entity.SysAreaRelation;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;

/**
 * 公司区域关系DAO接口
 */
@MyBatisDao
public interface SysAreaRelationDao extends BaseDao<SysAreaRelation> {

    /** 按公司、类型过滤的区域关系 */
    List<SysAreaRelation> findList(SysAreaRelation sysAreaRelation);
}
