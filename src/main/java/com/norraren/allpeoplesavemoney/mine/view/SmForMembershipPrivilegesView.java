/*
 * Callbacks through which a screen receives the membership privileges info model and the payment
 * model; both arrive already parsed into model objects.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesModel;
import com.norraren.allpeoplesavemoney.mine.model.SmForMembershipPrivilegesPayModel;

/**
 * 会员特权页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmForMembershipPrivilegesView extends BaseView {

    void getSmForMembershipPrivilegesInfoSuccess(SmForMembershipPrivilegesModel model);

    void getPayInfoSuccess(SmForMembershipPrivilegesPayModel model);
}
