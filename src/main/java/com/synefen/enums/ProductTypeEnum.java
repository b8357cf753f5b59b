/*
 * Maps product-type code strings ("6" to "8") to Chinese labels. The static getAlias matches the
 * code exactly and otherwise returns the empty string.
 */
package com.synefen.enums;

/**
 * 产品类型枚举
 */
public enum ProductTypeEnum {

    INS("6", "保险产品"),
    RISK("7", "风评产品"),
    TRAIN("8", "培训产品"); 


    private String key;

    private String alias;

    private ProductTypeEnum(String key, String alias){
        this.key = key;
        this.alias = alias;
    }

    public String getKey() {
        return key;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * 通过枚举key 获取枚举的名称信息，如果未找到，返回""空字符串
     * @param key
     * @return
     */
    public static String getAlias(String key) {
        for (ProductTypeEnum e : values()) {
            if (e.getKey().equals(key)) {
                return e.getAlias();
            }
        }

        // Reached for unknown codes and for null, since equals is called on the constant's key.
        return "";
    }
}
