/*
 * Declares the two success callbacks a mine-page view implements beyond BaseView: one for
 * user-center data, one for payment data.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SaveMoneyMineFragmentModel;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;

/**
 * 个人中心页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SaveMoneyMineView extends BaseView {

    void getUserCenterInfoSuccess(SaveMoneyMineFragmentModel saveMoneyMineFragmentModel);

    void getPayInfoSuccess(SmForMembershipPrivilegesPayModel smForMembershipPrivilegesPayModel);
}
