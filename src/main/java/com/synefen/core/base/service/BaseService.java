package com.synefen.core.base.service;

import com.baomidou.mybatisplus.service.IService;

/**
 * 服务基础接口
 */
public interface BaseService<T> extends IService<T> {

    /**
     * 保存：没有 id 时插入，有 id 时按 id 更新非空字段
     */
    boolean save(T entity);
}
