/*
 * Shared service base over MyBatis-Plus ServiceImpl. save chooses between insert and update from
 * the key value and runs the DataEntity hooks first. dataScopeFilter turns the logged-in user's
 * company into sqlMap entries.
 */
package com.synefen.core.base.service.impl;

import com.baomidou.mybatisplus.service.impl.ServiceImpl;
import com.baomidou.mybatisplus.toolkit.ReflectionKit;
import com.baomidou.mybatisplus.toolkit.TableInfoHelper;
import com.synefen.core.base.dao.BaseDao;
import com.synefen.core.base.entity.BaseEntity;
import com.synefen.core.base.entity.DataEntity;
import com.synefen.core.base.service.BaseService;
import com.synefen.core.entity.SysCompany;
import com.synefen.core.entity.SysUser;
import com.synefen.core.util.SysUserUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 服务基础实现
 */
public abstract class BaseServiceImpl<D extends BaseDao<T>, T> extends ServiceImpl<D, T> implements BaseService<T> {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    protected D dao;

    @Override
    public boolean save(T entity) {
        // Reads the @TableId property through its getter. Only its nullness picks the path, so a
        // new entity given an id beforehand goes to updateById.
        Object id = ReflectionKit.getMethodValue(entity, TableInfoHelper.getTableInfo(entity.getClass()).getKeyProperty());
        if (id == null) {
            if (entity instanceof DataEntity) {
                ((DataEntity<?>) entity).preInsert();
            }
            return insert(entity);
        }
        if (entity instanceof DataEntity) {
            ((DataEntity<?>) entity).preUpdate();
        }
        return updateById(entity);
    }

    /**
     * 数据范围过滤：登录用户属于有类型的公司时，只能看到 column 等于该公司 id 的数据；
     * 平台管理员（无公司）可看全部。公司 id 以参数方式进入 SQL（sqlMap.dsfCompanyId）。
     */
    protected void dataScopeFilter(BaseEntity<?> entity, String column) {
        // Both keys are cleared first, so an entity reused across calls keeps no stale filter when
        // the current user has no company.
        entity.getSqlMap().remove("dsfColumn");
        entity.getSqlMap().remove("dsfCompanyId");
        SysUser user = SysUserUtils.getUser();
        SysCompany company = user == null ? null : user.getSysCompany();
        // For example, a user whose company has id 7 and companyType 2 gets dsfColumn=column and
        // dsfCompanyId=7. No user, no company, or a company lacking an id or a type adds no
        // entries and so no restriction.
        if (company != null && company.getId() != null && company.getCompanyType() != null) {
            entity.getSqlMap().put("dsfColumn", column);
            entity.getSqlMap().put("dsfCompanyId", company.getId());
        }
    }
}
