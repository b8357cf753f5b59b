/*
 * Extends the statement entity with fields used for display and querying: partner and subsidiary
 * names, a settlement date range, reconciled and unreconciled counts, cost totals, creator and
 * updater names, and a batch flag. The date range must be non-blank only when validation runs
 * under the calc or batch-calc group, so paging can leave it empty.
 */
package com.synefen.models.statements.dto;

import com.synefen.models.statements.controller.valid.StatementsCalcBatchGroup;
import com.synefen.models.statements.controller.valid.StatementsCalcGroup;
import com.synefen.models.statements.entity.Statements;

import java.math.BigDecimal;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;
import org.hibernate.validator.constraints.NotBlank;

/**
 * Because of callSuper, equals, hashCode and toString also cover the inherited entity fields, and
 * the dates stay plain Strings with no format check.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class StatementsDto extends Statements {

    /**
     * 合作方名称
     */
    private String companyName;

    /**
     * 子公司名称
     */
    private String subsidiaryName;

    /**
     * 开始时间
     */
    @NotBlank(message = "结算月份开始时间不能为空", groups = {StatementsCalcGroup.class, StatementsCalcBatchGroup.class})
    private String startDate;

    /**
     * 结束时间
     */
    @NotBlank(message = "结算月份结束时间不能为空", groups = {StatementsCalcGroup.class, StatementsCalcBatchGroup.class})
    private String endDate;

    /**
     * 对账数量
     */
    private Integer checkCount;

    /**
     * 未对账数量
     */
    private Integer uncheckCount;

    /**
     * 费用金额汇总
     */
    private BigDecimal totalVariableCost;


    /**
     * 费用汇总
     */
    private BigDecimal totalFixedCost;

    /**
     * 修改人信息
     */
    private String updateByName;

    /**
     * 创建人信息
     */
    private String createByName;

    /**
     * 是否批量
     */
    private String isBatch;

}
