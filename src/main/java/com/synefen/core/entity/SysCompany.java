/*
 * Maps a sys_company row, with status and audit columns from DataEntity. Companies form a tree:
 * parentId names the direct parent, parentIds lists every ancestor id separated by commas, and
 * parent is a non-column object that only SysCompanyDao.get fills. companyType drives
 * BaseServiceImpl.dataScopeFilter, where any non-null type limits a user to their own company's
 * rows.
 */
package com.synefen.core.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;
import com.synefen.core.base.entity.DataEntity;

/**
 * 公司（供应商、分销商、资源方/渠道）
 */
@TableName("sys_company")
public class SysCompany extends DataEntity<SysCompany> {

    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

    /** 公司类型，同 CompanyTypeEnum */
    public static final Integer COMPANY_TYPE_SUPPLIER = 1;
    public static final Integer COMPANY_TYPE_DISTRIBUTOR = 2;
    public static final Integer COMPANY_TYPE_CHANNEL = 4;

    private String companyName;        // 公司名称
    private String subsidiaryName;     // 子公司名称
    /**
     * Compared against the COMPANY_TYPE_* constants. A null type makes dataScopeFilter apply no
     * restriction, even when the user has a company.
     */
    private Integer companyType;       // 公司类型
    private String enterpriseType;     // 企业类型
    /**
     * Stored as text, so any ordering or range check on the level must parse it first.
     */
    private String distributionLevel;  // 分销等级 1-3
    private Long parentId;             // 上级公司
    /**
     * Nothing in this class derives it from parentId or the reverse, so code that moves a company
     * must update both.
     */
    private String parentIds;          // 所有上级公司 id，逗号分隔
    private String shareIdentifier;    // 分享标识
    private String relateToTerminal;   // 关联的终端用户（专家）id
    /**
     * Not a column, so insert and update ignore it; only queries that join the parent fill it.
     */
    @TableField(exist = false)
    private SysCompany parent;         // 上级公司（get 查询时带出）

    public SysCompany() {
        super();
    }

    public SysCompany(Long id) {
        super(id);
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getSubsidiaryName() {
        return subsidiaryName;
    }

    public void setSubsidiaryName(String subsidiaryName) {
        this.subsidiaryName = subsidiaryName;
    }

    public Integer getCompanyType() {
        return companyType;
    }

    public void setCompanyType(Integer companyType) {
        this.companyType = companyType;
    }

    public String getEnterpriseType() {
        return enterpriseType;
    }

    public void setEnterpriseType(String enterpriseType) {
        this.enterpriseType = enterpriseType;
    }

    public String getDistributionLevel() {
        return distributionLevel;
    }

    public void setDistributionLevel(String distributionLevel) {
        this.distributionLevel = distributionLevel;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getParentIds() {
        return parentIds;
    }

    public void setParentIds(String parentIds) {
        this.parentIds = parentIds;
    }

    public String getShareIdentifier() {
        return shareIdentifier;
    }

    public void setShareIdentifier(String shareIdentifier) {
        this.shareIdentifier = shareIdentifier;
    }

    public String getRelateToTerminal() {
        return relateToTerminal;
    }

    public void setRelateToTerminal(String relateToTerminal) {
        this.relateToTerminal = relateToTerminal;
    }

    public SysCompany getParent() {
        return parent;
    }

    public void setParent(SysCompany parent) {
        this.parent = parent;
    }
}
