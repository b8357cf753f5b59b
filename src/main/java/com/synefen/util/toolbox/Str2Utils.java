/*
 * Parses text into a BigDecimal: " 12.50 " gives 12.50, blank text gives null, and non-numeric
 * text throws NumberFormatException.
 */
package com.synefen.util.toolbox;

import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串转换工具
 */
public class Str2Utils {

    /**
     * 转为 BigDecimal，空值返回 null
     */
    public static BigDecimal getBigDecimal(String value) {
        return StringUtils.isBlank(value) ? null : new BigDecimal(value.trim());
    }
}
