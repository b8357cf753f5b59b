/*
 * Maps one row of product_train to an object through MyBatis-Plus column annotations. Bean
 * Validation requires the name, insurer, product type, training object, curriculum, course
 * arrangement and classification. The insurer and the classification are objects whose ids fill
 * supplier_id and responsibility_type through el paths. The static sortList helper takes a
 * ProductType id and appends that type and its ancestors to the caller's list in child-to-root
 * order, finding each ancestor by parent id in a source list; it is the same walk as in
 * ProductRisk.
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
 * 培训管理
 */
@TableName("product_train")
public class ProductTrain extends DataEntity<ProductTrain> {
    /**
     * exist = false keeps the serialization id out of the column mapping.
     */
    @TableField(exist = false)
    private static final long serialVersionUID = 1L;
    @NotBlank(message = "产品名称不能为空")
    @TableField("name")
    private String name;///产品名称
    @NotNull(message = "保险公司不能为空")
    @TableField(value = "supplier_id", el = "supplier.id")
    private SysCompany supplier;///保险公司
    @NotBlank(message = "产品类型不能为空")
    @TableField("product_type")
    private String productType;///产品类型
    @TableField("picture")
    private String picture;///图片
    @TableField("intro")
    private String intro;///简介
    @NotBlank(message = "培训对象不能为空")
    @TableField("training_object")
    private String trainingObject;///培训对象

    /**
     * Unlike the other course fields, this one has no constraint and may stay null.
     */
    @TableField("course_objective")
    private String courseObjective;///课程目标

    @NotBlank(message = "课程内容不能为空")
    @TableField("curriculum")
    private String curriculum;///课程内容
    /**
     * Accepts any non-blank text; because the field is a string, nothing checks its format.
     */
    @NotBlank(message = "课时不能为空")
    @TableField("course_arrangement")
    private String courseArrangement;///课程安排
    @Max(value = 9999, message = "排序最大不能超过9999")
    @TableField("sort")
    private Integer sort;///排序
    @NotNull(message = "分类不能为空")
    @TableField(value = "responsibility_type",el = "responsibilityType.id")
    private ProductType responsibilityType;///保险责任分类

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

    public String getCurriculum() {
        return curriculum;
    }

    public void setCurriculum(String curriculum) {
        this.curriculum = curriculum;
    }

    public String getTrainingObject() {
        return trainingObject;
    }

    public void setTrainingObject(String trainingObject) {
        this.trainingObject = trainingObject;
    }

    public String getCourseObjective() {
        return courseObjective;
    }

    public void setCourseObjective(String courseObjective) {
        this.courseObjective = courseObjective;
    }

    public String getCourseArrangement() {
        return courseArrangement;
    }

    public void setCourseArrangement(String courseArrangement) {
        this.courseArrangement = courseArrangement;
    }

    public ProductTrain(Long id) {
        super(id);
    }

    /**
     * Builds an entity that holds only an id and a status; the other fields stay null.
     */
    public ProductTrain(Long id, Integer status) {
        super(id);
        super.setStatus(status);
    }

    public ProductTrain() {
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

    /**
     * Appends to list the ProductType with the given id, then recurses on its parent id, so the
     * list ends ordered from that type up to the root. Example: with sourcelist holding X(id 10,
     * no parent) and Y(id 20, parent 10), sortList(list, sourcelist, 20) appends Y then X. A null
     * id, or an id missing from sourcelist, adds nothing. The method only adds to list and never
     * clears it.
     */
    @JsonIgnore
    public static void sortList(List<ProductType> list, List<ProductType> sourcelist, Long id) {

        // Every element needs a non-null id, since equals is called on it. Duplicates with the
        // matching id are each appended with their own ancestor chain.
        for (int i = 0; i < sourcelist.size(); i++) {
            ProductType e = sourcelist.get(i);
            if (e.getId().equals(id)) {
                list.add(e);
                // Without a parent id the type is a root and the chain ends.
                if (e.getParent() != null && e.getParent().getId() != null) {
                    for (int j = 0; j < sourcelist.size(); j++) {
                        ProductType parent = sourcelist.get(j);
                        if (e.getParent() != null && e.getParent().getId() != null) {
                            if (parent.getId().equals(e.getParent().getId())) {
                                // Parent links must not form a cycle, or the recursion continues
                                // until the stack overflows.
                                sortList(list, sourcelist, parent.getId());
                                // Leaves the inner scan after the first parent match, so that
                                // parent's recursion runs only once.
                                break;
                            }
                        }

                    }
                }
            }
        }
    }

}
