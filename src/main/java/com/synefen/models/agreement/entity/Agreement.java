/*
 * Maps an agreement row on top of SimpleEntity. Each constraint belongs to one named group, so it
 * is checked only when that group is requested (fee save, renewal or termination). Default-group
 * validation, such as BaseController.beanValidator, never checks them.
 */
package com.synefen.models.agreement.entity;

import com.baomidou.mybatisplus.annotations.TableName;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.ser.std.ToStringSerializer;
import com.synefen.models.agreement.SimpleEntity;
import com.synefen.models.agreement.controller.valid.AgreementFeeSaveGroup;
import com.synefen.models.agreement.controller.valid.AgreementRenewGroup;
import com.synefen.models.agreement.controller.valid.AgreementTerminateGroup;

import java.util.Date;

import javax.validation.constraints.NotNull;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import org.hibernate.validator.constraints.NotBlank;

/**
 * 协议：状态 0 无效、1 有效、2 终止、3 到期
 */
@TableName("agreement")
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class Agreement extends SimpleEntity<Agreement> {

    private static final long serialVersionUID = 1L;

    @NotNull(message = "合作机构不能为空", groups = AgreementFeeSaveGroup.class)
    @JsonSerialize(using = ToStringSerializer.class)
    private Long companyId;//合作机构ID

    private String type;//协议类型

    /**
     * Date-only JSON format, so any time of day is dropped when written out.
     */
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date startDate;//开始日期

    @NotNull(message = "续签日期不能为空", groups = AgreementRenewGroup.class)
    @JsonFormat(pattern = "yyyy-MM-dd")
    private Date endDate;//结束日期

    private String picture;//协议文件（AgreementFile 的 id）

    /**
     * NotBlank also rejects a reason made only of whitespace, which the NotNull checks on the
     * other fields would accept.
     */
    @NotBlank(message = "终止原因不能为空", groups = AgreementTerminateGroup.class)
    private String stopAgreeReason;//终止原因
}
