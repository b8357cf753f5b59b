/*
 * Declares the MyBatis mapper operations on agreements: count, delete, select and update, either
 * by an AgreementExample filter or by primary key, plus a paged DTO query and a lookup driven by a
 * product map.
 */
package com.synefen.models.agreement.dao;

import com.synefen.core.base.dao.BaseDao;
import com.synefen.models.agreement.dto.AgreementDto;
import com.synefen.models.agreement.entity.Agreement;
import com.synefen.models.agreement.entity.AgreementExample;
import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.spring.annotation.MyBatisDao;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@MyBatisDao
public interface AgreementDao extends BaseDao<Agreement> {
    long countByExample(AgreementExample example);

    int deleteByExample(AgreementExample example);

    int deleteByPrimaryKey(String agreeId);

    int insertSelective(Agreement record);

    List<Agreement> selectByExample(AgreementExample example);

    Agreement selectByPrimaryKey(Long agreeId);

    int updateByExampleSelective(@Param("record") Agreement record, @Param("example") AgreementExample example);

    int updateByExample(@Param("record") Agreement record, @Param("example") AgreementExample example);

    int updateByPrimaryKeySelective(Agreement record);

    int updateByPrimaryKey(Agreement record);

    List<AgreementDto> page(Page page, AgreementDto agreementDto);

    List<Agreement> findListByProduct(Map<String, String> product);
}
