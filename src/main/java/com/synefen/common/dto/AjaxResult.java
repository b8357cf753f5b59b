/*
 * Mutable reply for Ajax calls holding a success flag, a message and an optional payload, built by
 * BaseController's success, fail and json helpers.
 */
package com.synefen.common.dto;

/**
 * Ajax 请求的统一返回
 */
public class AjaxResult {

    private boolean success;
    private String msg;
    private Object data;

    public AjaxResult() {
    }

    public AjaxResult(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    /**
     * Chains to the two-argument constructor and then sets data; with the shorter forms, data
     * stays null.
     */
    public AjaxResult(boolean success, String msg, Object data) {
        this(success, msg);
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
