/*
 * Maps each distributor-level code string ("1" to "3") to its Chinese label. The static getAlias
 * finds a label by exact code match and falls back to the empty string.
 */
package com.synefen.enums;

/**
 * 分销等级枚举
 */
public enum DistributorLevelEnum {

    LEVEL_1("1", "一级分销"),
    LEVEL_2("2", "二级分销"),
    LEVEL_3("3", "三级分销");


    private String key;

    private String alias;

    private DistributorLevelEnum(String key, String alias){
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
        for (DistributorLevelEnum e : values()) {
            if (e.getKey().equals(key)) {
                return e.getAlias();
            }
        }

        // Reached for any code other than "1", "2" or "3", including null, since equals is called
        // on the constant's key.
        return "";
    }
}
