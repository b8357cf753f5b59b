/*
 * Supplies the current time as a java.sql.Timestamp with millisecond precision.
 */
package com.synefen.util.toolbox;

import java.sql.Timestamp;

/**
 * 日期工具
 */
public class DateUtil {

    /**
     * 当前时间的 Timestamp
     */
    public static Timestamp getTimestamp() {
        return new Timestamp(System.currentTimeMillis());
    }
}
