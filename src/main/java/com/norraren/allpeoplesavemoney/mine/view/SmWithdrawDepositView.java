/*
 * Callbacks delivering the withdraw info model and a list reusing the SmMyOrderModel type from the
 * order screen.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmWithdrawDepositModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;

/**
 * 提现页页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmWithdrawDepositView extends BaseView {

    void getInfoSuccess(SmWithdrawDepositModel smWithdrawDepositModel);

    void getListInfoSuccess(SmMyOrderModel smMyOrderModel);
}
