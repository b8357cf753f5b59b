package com.synefen.models.agreement.entity;

/**
 * 协议的按例查询条件（AgreementDao 的按例方法签名所用）
 */
public class AgreementExample {
}
