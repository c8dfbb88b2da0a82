/*
 * Declares the balance recharge flow: load recharge data, start a payment by either of two methods
 * from a parameter map, and load account info.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface NewBalanceRechargePresenter extends IResult {

    /**
     * 余额充值 相关传值
     * */

    void getMoneyData();


    /**
     * 微信支付  相关传值
     * */

    void payWx(Map<String,String> map);


    /**
     * 支付宝
     * */

    void payZFB(Map<String,String> map);


    /**
     * 信息
     * */

    void getInfoSucess();



}
