package com.synefen.core.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.core.entity.SysUser;
import com.synefen.spring.annotation.MyBatisDao;

/**
 * 用户DAO接口
 */
@MyBatisDao
public interface SysUserDao extends BaseDao<SysUser> {

    /** 按登录名取用户，带出所属公司 */
    SysUser getByLoginName(String loginName);
}
