/*
 * Loads config.properties from the classpath once, on first use of the class, and answers lookups;
 * a JVM system property with the same key wins over the file value.
 */
package com.synefen.common.constants;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 全局配置：读取 classpath 下的 config.properties，同名的系统属性优先
 */
public class GlobalConfig {

    private static final Properties PROPS = new Properties();

    static {
        try (InputStream in = GlobalConfig.class.getClassLoader().getResourceAsStream("config.properties")) {
            // If the file is missing, PROPS stays empty and only system properties resolve.
            if (in != null) {
                PROPS.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("config.properties", e);
        }
    }

    public static String getConfig(String key) {
        return System.getProperty(key, PROPS.getProperty(key));
    }
}
