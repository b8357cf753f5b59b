/*
 * Area entity carrying only the inherited id; SysAreaRelation uses it as a reference whose id
 * fills its area columns.
 */
package com.synefen.core.entity;

import com.synefen.core.base.entity.BaseEntity;

/**
 * 行政区域（省、市、区县），id 为区域代码，0 表示不限
 */
public class SysArea extends BaseEntity<SysArea> {

    private static final long serialVersionUID = 1L;

    public SysArea() {
        super();
    }

    public SysArea(Long id) {
        super(id);
    }
}
