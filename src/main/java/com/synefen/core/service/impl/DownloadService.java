/*
 * Sends a file from the configured upload root back to the client as an attachment.
 */
package com.synefen.core.service.impl;

import com.synefen.common.constants.GlobalConstants;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Service;

/**
 * 上传目录中文件的下载
 */
@Service
public class DownloadService {

    /**
     * 以附件方式输出上传目录下 fileUrl 对应的文件，找不到时返回 404
     */
    public void download(String fileUrl, HttpServletRequest req, HttpServletResponse resp) throws IOException {
        // The path is relative to userfiles.basedir. If that setting is missing, the parent is
        // null and fileUrl resolves against the working directory.
        File file = new File(GlobalConstants.getUserFile(), fileUrl);
        // Directories and missing paths both fail isFile and get a 404.
        if (!file.isFile()) {
            resp.sendError(HttpServletResponse.SC_NOT_FOUND);
            return;
        }
        // URLEncoder turns spaces into +, so they are swapped for %20 to fit filename* encoding;
        // for example, "my file.pdf" becomes my%20file.pdf.
        String name = URLEncoder.encode(file.getName(), StandardCharsets.UTF_8.name()).replace("+", "%20");
        resp.setContentType("application/octet-stream");
        resp.setHeader("Content-Disposition", "attachment; filename*=UTF-8''" + name);
        resp.setContentLengthLong(file.length());
        Files.copy(file.toPath(), resp.getOutputStream());
        resp.flushBuffer();
    }
}
