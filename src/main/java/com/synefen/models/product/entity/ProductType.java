/*
 * Maps one product_type row, a category that may sit under a parent category. The two NotBlank
 * fields are checked only when validation runs on the instance. ProductTypeServiceImpl.checkData
 * uses typeName, type and the parent's id to keep names unique among categories that are not
 * deleted.
 */
package com.synefen.models.product.entity;

import com.baomidou.mybatisplus.annotations.TableField;
import com.baomidou.mybatisplus.annotations.TableName;
import com.synefen.core.base.entity.DataEntity;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 产品分类：status 2 表示已删除
 */
@TableName("product_type")
public class ProductType extends DataEntity<ProductType> {

    @TableField(exist = false)
    private static final long serialVersionUID = 1L;

    /**
     * Rejects null, empty and whitespace-only values, each field with its own message.
     */
    @NotBlank(message = "分类类型不能为空")
    @TableField("type")
    private String type;///分类类型（产品类型）
    @NotBlank(message = "分类名称不能为空")
    @TableField("type_name")
    private String typeName;///分类名称
    @TableField("ins_type")
    private Integer insType;///险类分类
    @TableField("type_level")
    private String typeLevel;///分类等级
    /**
     * Only parent.id is written, into parent_id; checkData matches a null parent with parent_id is
     * null.
     */
    @TableField(value = "parent_id", el = "parent.id")
    private ProductType parent;///上级分类
    @TableField("sort")
    private Integer sort;///排序

    /**
     * Lombok is not used on this class, so the accessors below are written by hand.
     */
    public ProductType() {
        super();
    }

    public ProductType(Long id) {
        super(id);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Integer getInsType() {
        return insType;
    }

    public void setInsType(Integer insType) {
        this.insType = insType;
    }

    public String getTypeLevel() {
        return typeLevel;
    }

    public void setTypeLevel(String typeLevel) {
        this.typeLevel = typeLevel;
    }

    /**
     * Returns the held reference itself, not a copy made here.
     */
    public ProductType getParent() {
        return parent;
    }

    public void setParent(ProductType parent) {
        this.parent = parent;
    }

    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }
}
