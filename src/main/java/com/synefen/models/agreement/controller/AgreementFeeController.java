/*
 * Saves and lists the fee-rate rows of an agreement. Both save endpoints first derive each row's
 * product type and id from its "type_id" field, copy the fixed amount into feeRate for
 * fixed-method rows, and replace an end bound of 0 with 999999999. For any product with several
 * rows, they reject the request when its tax ranges overlap, as judged by hasOverlap, and only
 * then call the service. add also rejects rows missing a range bound, cost, amount or rate.
 * Failures are returned as success(false, message) rather than thrown.
 */
package com.synefen.models.agreement.controller;

import com.synefen.common.dto.AjaxResult;
import com.synefen.core.base.web.BaseController;
import com.synefen.models.agreement.controller.valid.AgreementFeeSaveGroup;
import com.synefen.models.agreement.dto.AgreementDto;
import com.synefen.models.agreement.dto.AgreementFeeDto;
import com.synefen.models.agreement.entity.AgreementFee;
import com.synefen.models.agreement.service.AgreementFeeService;
import com.synefen.models.product.service.ProductService;
import com.baomidou.mybatisplus.plugins.Page;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.ui.Model;
import org.springframework.validation.BindingResult;
import org.springframework.validation.FieldError;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 协议费率 控制器
 */

@RestController
@RequestMapping("${systemPath}/agreementFee")
public class AgreementFeeController extends BaseController {

    @Resource
    private AgreementFeeService agreementFeeService;
    @Autowired
    ProductService productService;

    /**
     * Reads its query from a request body even though it is mapped to GET. Any exception is
     * printed and null is returned.
     */
    @Deprecated
    @RequestMapping(value = "/selectOne", method = RequestMethod.GET)
    @ResponseBody
    public AgreementDto selectOne(@RequestBody AgreementFeeDto dto){
        try {
            return agreementFeeService.agreeDetail(dto);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Validates the request, normalises each fee row, checks required values and range overlaps,
     * then hands the whole agreement to agreeDetailAdded.
     */
    @RequestMapping(value = "/add", method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult saveNew(@RequestBody @Validated(AgreementFeeSaveGroup.class) AgreementDto dto,
                           BindingResult bindingResult) {

        try {
            // 验证
            if (bindingResult.hasErrors()) {
                String errorInfo = "";
                List<FieldError> errors = bindingResult.getFieldErrors();
                for (FieldError error : errors) {
                    errorInfo = errorInfo + "["+ error.getDefaultMessage() + "]";
                }
                throw new RuntimeException(errorInfo);
            }

            // The filter keeps every row and runs only for its side effects. For example, "6_1024"
            // yields productType "6" and productId "1024". A value without '_' throws
            // ArrayIndexOutOfBoundsException, which the catch reports as a failure.
            dto.setAgreementFeeDto(
                    dto.getAgreementFeeDto().stream().filter(s -> {
                        String productId = s.getIdAndType().split("_")[1];
                        String productType = s.getIdAndType().split("_")[0];
                        s.setProductId(productId);
                        s.setProductType(productType);
                        s.setAgreementId(dto.getId());

                        // For the fixed method the amount is stored in feeRate. The feeRate null
                        // check below can then fail for such rows only when fixedAmount is null,
                        // and that case is caught first.
                        if (AgreementFee.CALC_METHOD_FIXED.equalsIgnoreCase(s.getCalcMethod())) {
                            s.setFeeRate(s.getFixedAmount());
                        }
                        return true;
                    }).collect(Collectors.toList())
            );

            List<AgreementFeeDto> rangeList = dto.getAgreementFeeDto().stream().filter(r -> {
                if (r.getTaxScopeStart() == null || r.getTaxScopeEnd() == null) {
                    throw new RuntimeException("价税范围不能为空");
                }
                if (r.getFixedCost() == null) {
                    throw new RuntimeException("固定成本不能为空");
                }
                if (r.getFixedAmount() == null) {
                    throw new RuntimeException("固定金额不能为空");
                }
                if (r.getFeeRate() == null) {
                    throw new RuntimeException("费用比例不能为空");
                }

                // An end of 0 (compareTo ignores scale, so 0.00 counts too) means no upper bound
                // and becomes 999999999, so the overlap check still works on closed ranges.
                if (r.getTaxScopeEnd().compareTo(new BigDecimal("0")) == 0) {
                    r.setTaxScopeEnd(new BigDecimal("999999999"));
                }
                return true;
            }).collect(Collectors.toList());
            // Counts and groups rows by productId, so that only products with more than one range
            // are checked for overlap.
            Map<String,Long> result = rangeList.stream().map(AgreementFee::getProductId).collect(Collectors.groupingBy( Function.identity(), Collectors.counting()));
            Map<String, List<AgreementFeeDto>> groupByList = rangeList.stream().collect(Collectors.groupingBy(AgreementFee::getProductId));
            // The check runs once for each row of such a product, rebuilding and sorting that
            // product's ranges each time. A product with 3 rows is checked 3 times, with the same
            // outcome.
            rangeList.stream().filter(s -> {
                // 同一产品对应多个价税范围时进行验证
                if (result.containsKey(s.getProductId()) && result.get(s.getProductId()) > 1) {

                    List<AgreementFeeDto> list = groupByList.get(s.getProductId());
                    int n = list.size();
                    BigDecimal[][] ranges = new BigDecimal[n][2];
                    IntStream.range(0, n).forEach(j -> {
                        ranges[j][0] = list.get(j).getTaxScopeStart();
                        ranges[j][1] = list.get(j).getTaxScopeEnd();
                    });
                    // 进行范围重叠校验
                    if (hasOverlap(ranges)) {
                        throw new RuntimeException("范围重叠");
                    }

                }
                return true;
            }).collect(Collectors.toList());

            // Reached only when every row has passed the required-value and overlap checks.
            agreementFeeService.agreeDetailAdded(dto);

        } catch (Exception e) {
            e.printStackTrace();
            return success(false, e.getMessage());
        }

        return success(true);
    }



    /**
     * Follows the same flow as saveNew but without the required-value checks, and ends in
     * agreeDetailSave. Rows are changed in place inside the request's own list.
     */
    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public AjaxResult save(@RequestBody @Validated(AgreementFeeSaveGroup.class) AgreementDto dto,
                           BindingResult bindingResult) {

        try {

            // 验证
            if (bindingResult.hasErrors()) {
                String errorInfo = "";
                List<FieldError> errors = bindingResult.getFieldErrors();
                for (FieldError error : errors) {
                    errorInfo = errorInfo + "["+ error.getDefaultMessage() + "]";
                }
                throw new RuntimeException(errorInfo);
            }

            // The result of this stream is discarded. It only mutates each row, with the same
            // "type_id" split and fixed-amount copy as saveNew.
            dto.getAgreementFeeDto().stream().filter(s -> {
                String productId = s.getIdAndType().split("_")[1];
                String productType = s.getIdAndType().split("_")[0];
                s.setProductId(productId);
                s.setProductType(productType);
                s.setAgreementId(dto.getId());

                if (AgreementFee.CALC_METHOD_FIXED.equalsIgnoreCase(s.getCalcMethod())) {
                    s.setFeeRate(s.getFixedAmount());
                }
                return true;
            }).collect(Collectors.toList());

            List<AgreementFeeDto> rangeList = dto.getAgreementFeeDto();
            // The filter returns false and its result is dropped; it runs only to turn an end
            // bound of 0 into 999999999. A null end throws a NullPointerException, which the catch
            // returns as a failure.
            rangeList.stream().filter(r -> {
                if (r.getTaxScopeEnd().compareTo(new BigDecimal("0")) == 0) {
                    r.setTaxScopeEnd(new BigDecimal("999999999"));
                }
                return false;
            }).collect(Collectors.toList());
            Map<String,Long> result = rangeList.stream().map(AgreementFee::getProductId).collect(Collectors.groupingBy( Function.identity(), Collectors.counting()));
            Map<String, List<AgreementFeeDto>> groupByList = rangeList.stream().collect(Collectors.groupingBy(AgreementFee::getProductId));
            rangeList.stream().filter(s -> {
                // 同一产品对应多个价税范围时进行验证
                if (result.containsKey(s.getProductId()) && result.get(s.getProductId()) > 1) {

                    List<AgreementFeeDto> list = groupByList.get(s.getProductId());
                    int n = list.size();
                    BigDecimal[][] ranges = new BigDecimal[n][2];
                    IntStream.range(0, n).forEach(j -> {
                        ranges[j][0] = list.get(j).getTaxScopeStart();
                        ranges[j][1] = list.get(j).getTaxScopeEnd();
                    });
                    // 进行范围重叠校验
                    if (hasOverlap(ranges)) {
                        throw new RuntimeException("范围重叠");
                    }

                }
                return true;
            }).collect(Collectors.toList());

            agreementFeeService.agreeDetailSave(dto);

        } catch (Exception e) {
            e.printStackTrace();
            return success(false, e.getMessage());
        }

        return success(true);
    }

    /**
     * Loads one page of fee rows for the agreement and zeroes the field the row's method does not
     * use. Ratio rows get fixedAmount 0 and every other row gets feeRate 0, which also hides the
     * fixed amount that save copied into feeRate.
     */
    @RequestMapping(value = "/listData", method = RequestMethod.GET)
    public String listData(Model model, Long agreementId) throws Exception {
        Page<AgreementFeeDto> page = getPage();
        AgreementFeeDto agreementFee = new AgreementFeeDto();
        agreementFee.setAgreementId(agreementId);
        agreementFeeService.findList(page, agreementFee);

        page.getRecords().stream().filter(s -> {
            if (AgreementFee.CALC_METHOD_RATIO.equalsIgnoreCase(s.getCalcMethod())) {
                s.setFixedAmount(new BigDecimal(0));
            } else {
                s.setFeeRate(new BigDecimal(0));
            }

            return true;
        }).collect(Collectors.toList());

        return jsonPage(page);
    }


    /**
     * 批量删除
     *
     * @param ids
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.DELETE)
    @ResponseBody
    public AjaxResult delete(String ids) {
        Arrays.asList(ids.split(","));

        // ids is a comma-separated list such as "3,5,9", passed on as strings. A null ids makes
        // the split throw, and that exception is not caught here.
        agreementFeeService.deleteBatchIds(Arrays.asList(ids.split(",")));
        return success(true);
    }


    /**
     * 按起始值排序后检查相邻区间是否重叠，重叠返回true
     */
    private boolean hasOverlap (BigDecimal [][] ranges) {

        // BigDecimal.compareTo returns only -1, 0 or 1, so this comparator orders rows by start
        // value. Scale is ignored, so 100 and 100.00 tie.
        Arrays.sort(ranges, new Comparator<BigDecimal []>(){
            @Override
            public int compare(BigDecimal[] o1, BigDecimal[] o2) {
                if(o1[0].compareTo(o2[0]) == 1){
                    return 1;
                }else if(o1[0].compareTo(o2[0]) == -1){
                    return -1;
                }else{
                    return 0;
                }
            }
        });

        // After sorting, any overlap appears between neighbours, because a range that overlaps a
        // later one also reaches the next start. compareTo < 1 means the next start is at most the
        // current end, so touching bounds count: [0,100] and [100,200] overlap, while [0,100] and
        // [101,200] do not.
        for(int i = 0; ranges.length > i+1; i++){
            if(ranges[i+1][0].compareTo(ranges[i][1]) < 1){
                return true;
            }
        }

        return false;

    }
}
