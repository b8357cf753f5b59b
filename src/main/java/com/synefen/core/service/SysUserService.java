package com.synefen.core.service;

import com.synefen.core.base.service.BaseService;
import com.synefen.core.entity.SysUser;

/**
 * 用户Service接口
 */
public interface SysUserService extends BaseService<SysUser> {
}
