package com.synefen.models.agreement.controller.valid;

/**
 * 协议处理-新增或保存计费分组
 */
public interface AgreementFeeSaveGroup {

}
