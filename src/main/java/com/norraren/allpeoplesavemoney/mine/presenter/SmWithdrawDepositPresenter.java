package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 提现
 */
public interface SmWithdrawDepositPresenter extends BasePresenter {
    /**
     * 获取 指定可提现积分数或金额的可以兑换的金额或积分
     */
    void getInfo(Map<String, String> params);

    /**
     * 提交
     */
    void getListInfo(Map<String, String>params);
}
