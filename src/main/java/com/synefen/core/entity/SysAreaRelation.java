/*
 * Maps a sys_area_relation row that links a company to a province, a city type and a city. Each
 * one is held as an object, but the @TableField el paths make insert and update SQL use only their
 * ids in the company_id, province, citytype and city columns.
 */
package com.synefen.core.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;
import com.synefen.core.base.entity.BaseEntity;

/**
 * 公司的区域关系：省、市、区县，0 表示不限
 */
@TableName("sys_area_relation")
public class SysAreaRelation extends BaseEntity<SysAreaRelation> {

    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

    /** 渠道的区域关系 */
    public static final Integer CHANNEL_TYPE = 4;

    @TableField(value = "company_id", el = "sysCompany.id")
    private SysCompany sysCompany;
    /**
     * Kind of relation; CHANNEL_TYPE (4) has the same value as SysCompany.COMPANY_TYPE_CHANNEL.
     */
    private Integer type;
    @TableField(value = "province", el = "province.id")
    private SysArea province;
    @TableField(value = "citytype", el = "citytype.id")
    private SysArea citytype;
    @TableField(value = "city", el = "city.id")
    private SysArea city;

    public SysAreaRelation() {
        super();
    }

    /**
     * Sets only the company and leaves type and all areas null, as for a lookup by company alone.
     */
    public SysAreaRelation(SysCompany sysCompany) {
        this.sysCompany = sysCompany;
    }

    public SysCompany getSysCompany() {
        return sysCompany;
    }

    public void setSysCompany(SysCompany sysCompany) {
        this.sysCompany = sysCompany;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public SysArea getProvince() {
        return province;
    }

    public void setProvince(SysArea province) {
        this.province = province;
    }

    public SysArea getCitytype() {
        return citytype;
    }

    public void setCitytype(SysArea citytype) {
        this.citytype = citytype;
    }

    public SysArea getCity() {
        return city;
    }

    public void setCity(SysArea city) {
        this.city = city;
    }
}
