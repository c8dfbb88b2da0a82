/*
 * Callbacks delivering the member info model and two payment results; both payment callbacks carry
 * the same SmForMembershipPrivilegesPayModel type, so the method called tells them apart.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmMemberCenterModel;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;

/**
 * 会员中心页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmMemberCenterView extends BaseView {

    void getMemberInfoSuccess(SmMemberCenterModel mSmMemberCenterModel);

    void getPayInfoSuccess(SmForMembershipPrivilegesPayModel mSmPayModel);

    void getPayCardInfoSuccess(SmForMembershipPrivilegesPayModel mSmPayCardModel);
}
