/*
 * Maps one row of the product_ins table to an insurance product object through MyBatis-Plus, where
 * each @TableField names the column that a field reads and writes. Three fields are objects rather
 * than ids: the insurer company and two ProductType classifications. Their columns hold only the
 * nested object's id, reached through the el path. Bean Validation annotations mark which fields
 * must be present or non-blank when the entity is validated, and each carries the Chinese message
 * reported on failure. The constructors pass id, and optionally status, to the DataEntity
 * superclass.
 */
package com.synefen.models.product.entity;

import com.synefen.core.base.entity.DataEntity;
import com.synefen.core.entity.SysCompany;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;

import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

/**
 *
 * 保险
 */
@TableName("product_ins")
public class ProductIns extends DataEntity<ProductIns> {
    /**
     * exist = false keeps the serialization id out of the column mapping.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;
    @TableField("name")
    @NotBlank(message = "产品名称不能为空")
    private String name;///产品名称
    @NotNull(message = "保险公司不能为空")
    @TableField(value = "supplier_id", el = "supplier.id")
    private SysCompany supplier;///保险公司
    @TableField("product_type")
    @NotBlank(message = "产品类型不能为空")
    private String productType;///产品类型
    /**
     * The responsibility_type column takes responsibilityType.id, so this object needs at least
     * its id filled for the stored value to be meaningful.
     */
    @NotNull(message = "保险责任分类不能为空")
    @TableField(value = "responsibility_type", el = "responsibilityType.id")
    private ProductType responsibilityType;///保险责任分类
    /**
     * Uses the same id-only mapping as responsibilityType, here into trade_type, and also draws on
     * the ProductType class.
     */
    @NotNull(message = "市场属性分类不能为空")
    @TableField(value = "trade_type", el = "tradeType.id")
    private ProductType tradeType;///市场属性分类
    @TableField("label")
    @NotBlank(message = "标签不能为空")
    private String label;///标签
    /**
     * Picture through declaration carry no constraint, so each may stay null or empty.
     */
    @TableField("picture")
    private String picture;///图片
    @TableField("intro")
    private String intro;///简介
    @TableField("information")
    private String information;///详细信息
    @TableField("sample")
    private String sample;///范本
    @TableField("insurance_faq")
    private String insuranceFAQ;///保险责任常见问题
    @TableField("declaration")
    private String declaration;///免责声明
    /**
     * Unconstrained here, unlike the 9999 ceiling on sort in the risk and training products.
     */
    @TableField("sort")
    private Integer sort;///排序

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public ProductIns(Long id) {
        super(id);
    }

    public ProductIns() {
        super();
    }

    /**
     * Builds an entity that holds only an id and a status; every other field stays null.
     */
    public ProductIns(Long id, Integer status) {
        super(id);
        super.setStatus(status);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SysCompany getSupplier() {
        return supplier;
    }

    public void setSupplier(SysCompany supplier) {
        this.supplier = supplier;
    }

    public ProductType getResponsibilityType() {
        return responsibilityType;
    }

    public void setResponsibilityType(ProductType responsibilityType) {
        this.responsibilityType = responsibilityType;
    }

    public ProductType getTradeType() {
        return tradeType;
    }

    public void setTradeType(ProductType tradeType) {
        this.tradeType = tradeType;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getInformation() {
        return information;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public String getSample() {
        return sample;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }

    public String getInsuranceFAQ() {
        return insuranceFAQ;
    }

    public void setInsuranceFAQ(String insuranceFAQ) {
        this.insuranceFAQ = insuranceFAQ;
    }
}
