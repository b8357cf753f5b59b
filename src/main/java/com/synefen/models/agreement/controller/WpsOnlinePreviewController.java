/*
 * Offers the same file download as the agreement controller under a fixed "/wps" path instead of
 * the system-path prefix. A numeric key is looked up as an AgreementFile row and its stored
 * relative URL is streamed through DownloadService. When the key is not numeric or no row exists,
 * a plain-text error is written instead.
 */
package com.synefen.models.agreement.controller;

import com.synefen.core.service.impl.DownloadService;
import com.synefen.models.agreement.dao.AgreementFileDao;
import com.synefen.models.agreement.entity.AgreementFile;

import java.io.IOException;
import java.io.PrintWriter;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * wps的online预览文档
 */
@RestController
@RequestMapping("/wps")
public class WpsOnlinePreviewController {

    @Resource
    private DownloadService downloadService;
    @Autowired
    private AgreementFileDao agreementFileDao;

    @RequestMapping(value = "/download/{key}", method = RequestMethod.GET)
    public void  download(@PathVariable(value="key") String key, HttpServletRequest req, HttpServletResponse resp) throws IOException{
        // Keys must have 1 to 18 digits, so Long.valueOf cannot overflow. For example, "42" is
        // looked up, while "42a" is reported as not found.
        String fileId = key;
        // 非数字或找不到的文件按取不到文件名处理
        AgreementFile agreementFile = fileId == null || !fileId.trim().matches("\\d{1,18}") ? null : agreementFileDao.selectByPrimaryKey(Long.valueOf(fileId.trim()));
        if(agreementFile == null){
            // reset clears buffered output so that only the error text is sent.
            resp.reset();
            resp.setContentType("text/plain;charset=utf-8");
            PrintWriter writer = resp.getWriter();
            writer.write("error:can't get the file name! 不能获取文件名");
            writer.flush();
            return ;
        }

        // Passes the stored "<user id>/file/<stored name>" path, exactly as recorded by the
        // upload.
        downloadService.download(agreementFile.getFileUrl(), req, resp);
    }
}
