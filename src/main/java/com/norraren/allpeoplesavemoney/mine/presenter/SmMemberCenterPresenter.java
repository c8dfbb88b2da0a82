package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 会员购云开发——》 我的——》 会员中心
 */
public interface SmMemberCenterPresenter extends BasePresenter {
    /**
     * 获取 会员中心相关数据
     */
    void getMemberInfo();

    /**
     * 支付 列表数据
     */
    void getPayInfo(Map<String, String> data);

    /**
     * 省美会员余额支付
     */
    void getPayCardInfo(Map<String, String> data);
}
