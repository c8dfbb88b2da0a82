package com.norraren.allpeoplesavemoney.mine.model;

/**
 * 余额不足补缴的支付返回：pay_data 是微信支付参数，ali_pay_data 是支付宝支付串（与下单支付的返回同形）。
 */
public class SmNotSufficientFundsPayModel extends SmForMembershipPrivilegesPayModel {
}
