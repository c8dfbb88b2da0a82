/*
 * Callbacks delivering the parsed info model and the payment model; each has its own model type.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmNotSufficientFundsModel;
import com.norraren.allpeoplesavemoney.mine.model.SmNotSufficientFundsPayModel;

/**
 * 余额不足/提升额度页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmNotSufficientFundsView extends BaseView {

    void getInfoSuccess(SmNotSufficientFundsModel model);

    void getPayInfoSuccess(SmNotSufficientFundsPayModel model);
}
