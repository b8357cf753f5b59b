/*
 * Maps an agreement_file row. fileUrl holds a relative path of the kind DownloadService.download
 * resolves against the upload root.
 */
package com.synefen.models.agreement.entity;

import com.baomidou.mybatisplus.annotations.TableId;
import com.baomidou.mybatisplus.annotations.TableName;

import java.io.Serializable;

import lombok.Data;

/**
 * 协议文件：fileUrl 是上传目录下的相对路径
 */
@TableName("agreement_file")
@Data
public class AgreementFile implements Serializable {

    private static final long serialVersionUID = 1L;

    @TableId
    private Long id;

    private String fileId;//文件标识

    private String fileName;//原文件名

    private String fileUrl;//存储路径
}
