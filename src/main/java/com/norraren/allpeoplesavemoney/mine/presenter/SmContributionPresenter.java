package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

/**
 * 会员购云开发——》 我的——》 贡献卡使用详情
 */
public interface SmContributionPresenter extends BasePresenter {
    /**
     * 获取 贡献卡使用详情（首页）
     */
    void getContributionInfo(String store_user_mobile);
    /**
     * 贡献值消费卡享购物 点击贡献值将贡献值转换为可用金额与会员余额
     * */
    void submitContribution(String store_user_mobile,String contribution_value);
}
