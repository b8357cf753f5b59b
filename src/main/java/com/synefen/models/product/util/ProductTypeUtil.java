/*
 * Loads every ProductType row once through the DAO, groups the rows by their type value into a map
 * kept in the shared cache under CACHE_PRODUCT_TYPE_MAP, and answers every lookup from that map.
 * getProductTypeList builds or reads the map, and the name lookup and the JSON methods all go
 * through it, then filter the list for one type by id, insurance type, level or parent id. The map
 * stays in the cache until clear() removes it, so database changes are not seen before then; the
 * next call after clear() reloads all rows.
 */
package com.synefen.models.product.util;

import com.synefen.common.mapper.JsonMapper;
import com.synefen.models.product.dao.ProductTypeDao;
import com.synefen.models.product.entity.ProductType;
import com.synefen.spring.cache.CacheUtils;
import com.synefen.spring.util.SpringContextHolder;
import com.synefen.util.toolbox.StrUtil;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * @Description 保险类型列表 <b>ProductType</b>
 */
public class ProductTypeUtil {

	/**
	 * The DAO is fetched from the Spring context when the class is first loaded, so the context
	 * must be ready before any method here is called.
	 */
	private static ProductTypeDao productTypeDao = SpringContextHolder.getBean(ProductTypeDao.class);
	//保险类型缓存名称
    public static final String CACHE_PRODUCT_TYPE_MAP = "ProductType";

    /**
     * 根据对应类型,产品类型
     *
     * @param type
     * @return
     */
    public static List<ProductType> getProductTypeList(String type) {
        // The cached value is cast to the map built below; the cast is unchecked.
        @SuppressWarnings("unchecked")
        Map<String, List<ProductType>> typeMap = (Map<String, List<ProductType>>) CacheUtils.get(CACHE_PRODUCT_TYPE_MAP);
        // On a cache miss the whole table is read, with an empty ProductType as the filter, and
        // grouped in DAO order. Example: rows r1 of type A, r2 of type B and r3 of type A give
        // {A=[r1,r3], B=[r2]}.
        if (typeMap == null) {
            typeMap = Maps.newHashMap();
            List<ProductType> productTypeList = productTypeDao.findList(new ProductType());
            for (ProductType productType : productTypeList) {
                List<ProductType> productTypes = typeMap.get(productType.getType());
                if (productTypes != null) {
                    productTypes.add(productType);
                } else {
                    typeMap.put(productType.getType(), Lists.newArrayList(productType));
                }
            }
            // The grouped lists are cached as they are, so callers get the same list objects that
            // the cache holds.
            CacheUtils.put(CACHE_PRODUCT_TYPE_MAP, typeMap);
        }
        List<ProductType> productTypeList = typeMap.get(type);
        // An unknown type gives a new empty list rather than null, and that empty list is not
        // cached.
        if (productTypeList == null) {
            productTypeList = Lists.newArrayList();
        }
        return productTypeList;
    }

    /**
     * 根据对应类型,类型值获取类型名称
     *
     * @param value        类型值
     * @param type
     * @param defaultValue 默认值
     * @return
     */
    public static String getTypeName(String value, String type, String defaultValue) {
        // A blank type or value skips the search and returns defaultValue.
        if (StringUtils.isNotBlank(type) && StringUtils.isNotBlank(value)) {
            for (ProductType productType : getProductTypeList(type)) {
                // value is compared with the id turned into a string, so value "12" matches a row
                // with id 12.
                if (type.equals(productType.getType()) && value.equals(String.valueOf(productType.getId()))) {
                    return productType.getTypeName();
                }
            }
        }
        return defaultValue;
    }

    /**
     * 根据对应类型,获取Json类型
     *
     * @param type
     * @return
     */
    public static String getProductTypeListJson(String type) {
        return JsonMapper.toJsonString(getProductTypeList(type));
    }

    /**
     * 根据对应类型,保险类型,上级id,获取类型集合
     *
     * @param type
     * @param insType
     * @return
     */
    public static String getProductInsTypeListJson(String type, Integer insType, String leve, String id) {
        List<ProductType> list = Lists.newArrayList();
        // With a blank type or a null insType the result is the JSON of an empty list. leve is the
        // receiver of equals, so it must not be null.
        if (StringUtils.isNotBlank(type) && null != insType) {

            for (ProductType productType : getProductTypeList(type)) {
                if (type.equals(productType.getType()) && insType.equals(productType.getInsType())
                        && leve.equals(productType.getTypeLevel())) {

                    // With a null id every row of matching type, insType and level is kept;
                    // otherwise only rows whose parent id equals id parsed by StrUtil.toLong.
                    if (id != null) {

                        if (productType.getParent() != null && productType.getParent().getId().equals(StrUtil.toLong(id))) {

                            list.add(productType);
                        }
                    } else {

                        list.add(productType);
                    }
                }
            }
        }
        return JsonMapper.toJsonString(list);
    }

    /**
     * 根据对应类型,id,获取Json
     *
     * @param type
     * @return
     */
    public static String getProductInsTypeListJson(String type, String leve, String id) {
        List<ProductType> list = Lists.newArrayList();
        // Same filtering as the four-argument overload, without the insurance type condition.
        if (StringUtils.isNotBlank(type)) {

            for (ProductType productType : getProductTypeList(type)) {
                if (type.equals(productType.getType()) && leve.equals(productType.getTypeLevel())) {

                    if (id != null) {

                        if (productType.getParent() != null && productType.getParent().getId().equals(StrUtil.toLong(id))) {

                            list.add(productType);
                        }
                    } else {

                        list.add(productType);
                    }
                }
            }
        }
        return JsonMapper.toJsonString(list);
    }

    /**
     * 清空缓存
     */
    public static void clear() {
        // The next getProductTypeList call after this reloads all rows from the DAO.
        CacheUtils.remove(CACHE_PRODUCT_TYPE_MAP);
    }
}
