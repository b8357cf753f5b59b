/*
 * Resolves the upload root through GlobalConfig, so a system property can override it.
 */
package com.synefen.common.constants;

/**
 * 全局常量
 */
public class GlobalConstants {

    /**
     * 上传文件的根目录（配置项 userfiles.basedir）
     */
    public static String getUserFile() {
        return GlobalConfig.getConfig("userfiles.basedir");
    }
}
