/*
 * Builds random names for uploaded files.
 */
package com.synefen.spring.util;

import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.springframework.web.multipart.MultipartFile;

/**
 * 上传文件工具
 */
public class UploadFileUtils {

    /**
     * 新的唯一文件名，保留原扩展名
     */
    public static String rename(MultipartFile file) {
        // Takes the text after the last dot: "a.b.pdf" gives "pdf", while "README" gives an empty
        // string, so that name gets no extension.
        String ext = StringUtils.substringAfterLast(file.getOriginalFilename(), ".");
        // 32 hex characters: the UUID without its four hyphens.
        String name = UUID.randomUUID().toString().replace("-", "");
        return StringUtils.isEmpty(ext) ? name : name + "." + ext;
    }
}
