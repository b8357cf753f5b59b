/*
 * Maps each company-type code string ("1" to "4") to a Chinese label. The static getAlias scans
 * the constants in declaration order and returns the label of the first one whose code equals the
 * argument.
 */
package com.synefen.enums;

/**
 * 企业类型
 */
public enum CompanyTypeEnum {

    SUPPLY("1", "供应商"),
    DISTRIBUTOR("2", "分销商"),
    TERMIN_USER("3", "终端用户"),
    RESOUCER("4", "资源方");



    private String key;

    private String alias;


    private CompanyTypeEnum(String key, String alias){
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
        for (CompanyTypeEnum e : values()) {
            if (e.getKey().equals(key)) {
                return e.getAlias();
            }
        }

        // Unknown codes end up here. A null key does too, because equals is called on the
        // constant's key and never matches null.
        return "";
    }
}
