/*
 * Maps one row of product_risk to an object through MyBatis-Plus column annotations; the product
 * is venue-based, with location, capacity and ordering fields. Bean Validation rules apply,
 * including @Max ceilings on the numeric fields. The supplier and the responsibility
 * classification are stored as ids through el paths, while supplierCnt is a non-column value
 * carried only on the object. Besides accessors, the class offers a static helper, sortList. It
 * walks a list of ProductType records from one id up through their parent links and appends each
 * record it visits to a list the caller supplies.
 */
package com.synefen.models.product.entity;

import com.synefen.core.base.entity.DataEntity;
import com.synefen.core.entity.SysCompany;
import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.List;

import javax.validation.constraints.Max;
import javax.validation.constraints.NotNull;

import org.hibernate.validator.constraints.NotBlank;

/**
 *
 * 风险减量
 */
@TableName("product_risk")
public class ProductRisk extends DataEntity<ProductRisk> {
    /**
     * exist = false keeps the serialization id out of the column mapping.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;
    @NotBlank(message = "产品名称不能为空")
    @TableField("name")
    private String name;///产品名称
    @TableField(value = "supplier_id", el = "supplier.id")
    private SysCompany supplier;///供应商
    @NotNull(message = "产品类型不能为空")
    @TableField("product_type")
    private String productType;///产品类型
    @TableField("picture")
    private String picture;///图片
    @TableField("intro")
    private String intro;///简介
    /**
     * Province and city must be non-blank, while district and address are optional.
     */
    @NotBlank(message = "请选择省份")
    @TableField("province")
    private String province;///所在省份
    @NotBlank(message = "请选择市")
    @TableField("city")
    private String city;///所在市
    @TableField("district")
    private String district;///区县
    @TableField("address")
    private String address;///详细地址
    @NotBlank(message = "场馆名称不能为空")
    @TableField("venue_name")
    private String venueName;///场馆名称
    @TableField("peripheral_parking")
    private String peripheralParking;///周边停车
    @Max(value = 999999, message = "容纳人数最大不能超过999999")
    @TableField("accommodating_number")
    private Integer accommodatingNumber;///容纳人数
    /**
     * Follows the same rule with a ceiling of 9999. There is no lower bound, so negative sort
     * values pass.
     */
    @Max(value = 9999, message = "排序最大不能超过9999")
    @TableField("sort")
    private Integer sort;///排序
    @NotNull(message = "分类不能为空")
    @TableField(value = "responsibility_type",el = "responsibilityType.id")
    private ProductType responsibilityType;///保险责任分类


    /**
     * Not a table column: the mapper neither reads nor writes it, so it holds only what a caller
     * sets on this object.
     */
    @TableField(exist = false)
    private String supplierCnt;///委托保险公司

    public ProductType getResponsibilityType() {
        return responsibilityType;
    }

    public void setResponsibilityType(ProductType responsibilityType) {
        this.responsibilityType = responsibilityType;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getVenueName() {
        return venueName;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public String getPeripheralParking() {
        return peripheralParking;
    }

    public void setPeripheralParking(String peripheralParking) {
        this.peripheralParking = peripheralParking;
    }

    public Integer getAccommodatingNumber() {
        return accommodatingNumber;
    }

    public void setAccommodatingNumber(Integer accommodatingNumber) {
        this.accommodatingNumber = accommodatingNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public ProductRisk(Long id) {
        super(id);
    }

    /**
     * Builds an entity that holds only an id and a status; the other fields stay null.
     */
    public ProductRisk(Long id, Integer status) {
        super(id);
        super.setStatus(status);
    }

    public ProductRisk() {
        super();
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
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

    public String getSupplierCnt() {
        return supplierCnt;
    }

    public void setSupplierCnt(String supplierCnt) {
        this.supplierCnt = supplierCnt;
    }

    /**
     * Appends to list the ProductType whose id equals id, then recurses through its parent,
     * grandparent and so on, each looked up by id in sourcelist. The list therefore ends ordered
     * from the given type up to the root. Example: with sourcelist holding A(id 1, no parent),
     * B(id 2, parent 1) and C(id 3, parent 2), sortList(list, sourcelist, 3) appends C, B, A. A
     * null id matches nothing and adds nothing.
     */
    @JsonIgnore
    public static void sortList(List<ProductType> list, List<ProductType> sourcelist, Long id) {

        // Scans the whole source list, so duplicate entries with the matching id are each appended
        // along with their own ancestor chain. Every element must have a non-null id, or the
        // equals call throws.
        for (int i = 0; i < sourcelist.size(); i++) {
            ProductType e = sourcelist.get(i);
            if (e.getId().equals(id)) {
                list.add(e);
                // A root type, one with no parent or with a parent that lacks an id, ends the
                // chain here. The chain also ends if the parent id is absent from sourcelist.
                if (e.getParent() != null && e.getParent().getId() != null) {
                    for (int j = 0; j < sourcelist.size(); j++) {
                        ProductType parent = sourcelist.get(j);
                        if (e.getParent() != null && e.getParent().getId() != null) {
                            if (parent.getId().equals(e.getParent().getId())) {
                                // The recursion adds the parent and then its ancestors. Parent
                                // links must not loop back, or the calls continue until the stack
                                // overflows.
                                sortList(list, sourcelist, parent.getId());
                                // Leaves the inner scan after the first parent match, so the
                                // recursion for that parent runs once.
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

}
