/*
 * Maps payment-status code strings to Chinese labels. The static getAlias finds a label by exact
 * code match and gives the empty string when nothing matches.
 */
package com.synefen.enums;

/**
 * 支付状态枚举
 */
public enum PayStatusEnum {

    /**
     * 已支付
     */
    PAYED("0", "已支付"),

    SOME_PAY("1", "部分支付"),

    /**
     * The unpaid code is the text "-1" with its minus sign, so a lookup only matches that exact
     * string.
     */
    UN_PAY("-1", "未支付");


    private String key;

    private String alias;

    private PayStatusEnum(String key, String alias){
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
        for (PayStatusEnum e : values()) {
            if (e.getKey().equals(key)) {
                return e.getAlias();
            }
        }

        return "";
    }
}
