/*
 * Base for Spring MVC controllers. It reads the current request from the thread-bound
 * RequestContextHolder, turns pageNo and pageSize into a MyBatis-Plus Page and a Page back into
 * JSON, wraps replies in AjaxResult, and runs Bean Validation. The request helpers need a request
 * thread, because currentRequestAttributes throws outside one.
 */
package com.synefen.core.base.web;

import com.baomidou.mybatisplus.plugins.Page;
import com.synefen.common.dto.AjaxResult;
import com.synefen.common.mapper.JsonMapper;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.validation.ConstraintViolation;
import javax.validation.Validation;
import javax.validation.Validator;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/**
 * 控制器基类
 */
public abstract class BaseController {

    /**
     * Built once when the class loads and shared by all controllers and requests.
     */
    private static final Validator VALIDATOR = Validation.buildDefaultValidatorFactory().getValidator();

    protected Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * 视图路径：JSP 视图名原样返回；平台的绝对地址（http/https）也原样保留，供 redirectTo 使用
     */
    protected static String getViewPath(String path) {
        return path;
    }

    protected HttpServletRequest getRequest() {
        return ((ServletRequestAttributes) RequestContextHolder.currentRequestAttributes()).getRequest();
    }

    protected String getParameter(String name) {
        return getRequest().getParameter(name);
    }

    /**
     * 从请求参数 pageNo（从 1 开始）和 pageSize 取分页
     */
    protected <T> Page<T> getPage() {
        int pageNo = numberParam("pageNo", 1);
        int pageSize = numberParam("pageSize", 10);
        return new Page<T>(pageNo, pageSize);
    }

    private int numberParam(String name, int defaultValue) {
        String value = getParameter(name);
        // isNumeric rejects null, empty strings, signs and decimals. For example, pageSize=20
        // gives 20, while 0, -5 or abc gives the default. A digit string beyond the int range
        // makes parseInt throw.
        return StringUtils.isNumeric(value) && Integer.parseInt(value) > 0 ? Integer.parseInt(value) : defaultValue;
    }

    /**
     * 分页结果的 JSON：total、pageNo、pageSize、rows
     */
    protected String jsonPage(Page<?> page) {
        // LinkedHashMap keeps the JSON keys in the order total, pageNo, pageSize, rows.
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("total", page.getTotal());
        map.put("pageNo", page.getCurrent());
        map.put("pageSize", page.getSize());
        map.put("rows", page.getRecords());
        return JsonMapper.toJsonString(map);
    }

    protected AjaxResult success(boolean success) {
        return new AjaxResult(success, null);
    }

    protected AjaxResult success(boolean success, String msg) {
        return new AjaxResult(success, msg);
    }

    protected AjaxResult fail(boolean success, String msg) {
        return new AjaxResult(success, msg);
    }

    protected AjaxResult json(boolean success, Object data) {
        return new AjaxResult(success, null, data);
    }

    protected String redirectTo(String url) {
        return "redirect:" + url;
    }

    /**
     * Bean 校验，返回首条错误信息，无错误时返回 null
     */
    protected String beanValidator(Object object) {
        Set<ConstraintViolation<Object>> violations = VALIDATOR.validate(object);
        // Violations come as a Set, so with several failures the message reported is not fixed.
        // Only the Default group is checked, so constraints limited to named groups, such as those
        // on Agreement, are skipped here.
        return violations.isEmpty() ? null : violations.iterator().next().getMessage();
    }
}
