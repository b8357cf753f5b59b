package com.synefen.models.agreement.controller.valid;

/**
 * 协议处理-终止协议分组
 */
public interface AgreementTerminateGroup {

}
