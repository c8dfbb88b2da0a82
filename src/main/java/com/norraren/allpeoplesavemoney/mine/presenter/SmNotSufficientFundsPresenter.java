package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 支付金额不足，请充值
 */
public interface SmNotSufficientFundsPresenter extends BasePresenter {
    /**
     * 获取 相关数据
     * type 来源
     */
    void getInfo(String type);

    /**
     * 获取 支付
     */
    void getPayInfo(Map<String, String> data);

}
