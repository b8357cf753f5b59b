/*
 * Maps a sys_user row. SysUserUtils loads the current user through SysUserDao.getByLoginName, and
 * BaseServiceImpl.dataScopeFilter limits data by the company loaded with it.
 */
package com.synefen.core.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.synefen.core.base.entity.BaseEntity;

/**
 * 系统用户
 */
@TableName("sys_user")
public class SysUser extends BaseEntity<SysUser> {

    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

    private String loginName;   // 登录名
    /**
     * Left out of JSON output, but still read from and written to the table like any other field.
     */
    @JsonIgnore
    private String password;    // 密码（SHA-256）
    private String realName;    // 姓名
    private String webUserId;   // 平台用户 id
    /**
     * Only the company id goes to company_id; the company's other fields come from queries that
     * join it, such as the login lookup.
     */
    @TableField(value = "company_id", el = "sysCompany.id")
    private SysCompany sysCompany;  // 所属公司

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getWebUserId() {
        return webUserId;
    }

    public void setWebUserId(String webUserId) {
        this.webUserId = webUserId;
    }

    public SysCompany getSysCompany() {
        return sysCompany;
    }

    public void setSysCompany(SysCompany sysCompany) {
        this.sysCompany = sysCompany;
    }
}
