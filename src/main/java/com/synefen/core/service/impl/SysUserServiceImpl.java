/*
 * User service that adds nothing to BaseServiceImpl; SysUser is not a DataEntity, so save runs no
 * preInsert or preUpdate for it.
 */
package com.synefen.core.service.impl;

import com.synefen.core.base.service.impl.BaseServiceImpl;
import com.synefen.core.dao.SysUserDao;
import com.synefen.core.entity.SysUser;
import com.synefen.core.service.SysUserService;

import org.springframework.stereotype.Service;

@Service
public class SysUserServiceImpl extends BaseServiceImpl<SysUserDao, SysUser> implements SysUserService {
}
