/*
 * Recharge screen callbacks. They deliver the balance, the recharge options, and the payment data
 * for a WeChat Pay or an Alipay order, each in its own model type.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.BalanceModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.NewBalanceRechargeModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.WxModle;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ZFBModel;

public interface NewBalanceRechargeView extends BaseView {

    void moneyDataSuccess(BalanceModel mBalanceModel);

    void getInfoSuccess(NewBalanceRechargeModel mRechargeModle);

    void payWxSuccess(WxModle mWxModle);

    void payZFBSuccess(ZFBModel mZFBModel);
}
