/*
 * Declares MyBatis mapper operations on agreement file records keyed by a Long file id: delete,
 * selective insert, select, and full or selective update.
 */
package com.synefen.models.agreement.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.agreement.entity.AgreementFile;
import com.synefen.spring.annotation.MyBatisDao;

@MyBatisDao
public interface AgreementFileDao extends BaseDao<AgreementFile> {
    int deleteByPrimaryKey(Long fileId);

    int insertSelective(AgreementFile record);

    AgreementFile selectByPrimaryKey(Long fileId);

    int updateByPrimaryKeySelective(AgreementFile record);

    int updateByPrimaryKey(AgreementFile record);

}
