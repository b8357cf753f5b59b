/*
 * Finds the user behind the current Shiro subject by login name. It returns null when no security
 * manager is set up or nobody is logged in.
 */
package com.synefen.core.util;

import com.synefen.core.dao.SysUserDao;
import com.synefen.core.entity.SysUser;
import com.synefen.spring.util.SpringContextHolder;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.UnavailableSecurityManagerException;

/**
 * 当前登录用户
 */
public class SysUserUtils {

    /**
     * 当前登录用户（带所属公司及其类型），未登录时返回 null
     */
    public static SysUser getUser() {
        Object principal;
        try {
            principal = SecurityUtils.getSubject().getPrincipal();
        } catch (UnavailableSecurityManagerException e) {
            return null;
        }
        if (principal == null) {
            return null;
        }
        // Queries the database on every call, using the principal's string form as the login name.
        return SpringContextHolder.getBean(SysUserDao.class).getByLoginName(principal.toString());
    }
}
