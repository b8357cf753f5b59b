/*
 * Wraps commons-lang3 string checks and adds null-tolerant conversions, used by services such as
 * ProductRelationServiceImpl.
 */
package com.synefen.util.toolbox;

import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

/**
 * 字符串工具
 */
public class StrUtil {

    public static boolean isBlank(CharSequence cs) {
        return StringUtils.isBlank(cs);
    }

    public static boolean isNotBlank(CharSequence cs) {
        return StringUtils.isNotBlank(cs);
    }

    public static boolean isNotEmpty(CharSequence cs) {
        return StringUtils.isNotEmpty(cs);
    }

    /**
     * The separator is treated as a set of characters and empty tokens are dropped: "1,,2" gives
     * two items, and null gives null.
     */
    public static String[] split(String str, String separator) {
        return StringUtils.split(str, separator);
    }

    /**
     * 转为 Long，空值或非数字返回 null
     */
    public static Long toLong(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            // Numbers are truncated: 3.9 gives 3.
            return ((Number) value).longValue();
        }
        String str = value.toString().trim();
        try {
            // Text is trimmed first, so " 42 " gives 42. "4a" and "3.0" fail to parse and give
            // null.
            return str.isEmpty() ? null : Long.valueOf(str);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * 转为字符串，null 返回 null
     */
    public static String obj2Str(Object value) {
        return value == null ? null : value.toString();
    }

    /**
     * 数组中非空的值没有重复时返回 true（数组为 null 也返回 true）
     */
    public static boolean checkIsRepeat(String[] array) {
        if (array == null) {
            return true;
        }
        Set<String> set = new HashSet<>();
        for (String s : array) {
            // Returns true when there is no duplicate. {"a","","a"} stops at the second "a" with
            // false; empty and null entries are never compared, so {"a","",""} is true.
            if (isNotEmpty(s) && !set.add(s)) {
                return false;
            }
        }
        return true;
    }
}
