package com.norraren.allpeoplesavemoney.lifepay.model;

/**
 * 缴费账户信息（接口返回）：与缴费机构的返回同形，只用到其中的账户、城市、无欠费与服务信息。
 */
public class ApsmPaymentAccountTowModel extends ApsmSelectInstitutionModel {
}
