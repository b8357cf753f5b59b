package com.synefen.core.base.dao;

import com.baomidou.mybatisplus.mapper.BaseMapper;

/**
 * 数据访问基础接口：MyBatis-Plus 的通用 Mapper
 */
public interface BaseDao<T> extends BaseMapper<T> {
}
