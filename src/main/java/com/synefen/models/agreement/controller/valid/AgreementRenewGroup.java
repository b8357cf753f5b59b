package com.synefen.models.agreement.controller.valid;

/**
 * 协议处理-续签协议分组
 */
public interface AgreementRenewGroup {

}
