package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 会员购云开发——》 支付
 */
public interface SmForMembershipPrivilegesPresenter extends BasePresenter {
    /**
     * 获取 会员等级特权相关数据
     */
    void getSmForMembershipPrivilegesInfo(Map<String, String> data);

    /**
     * 获取 支付
     */
    void getPayInfo(Map<String, String> data);
}
