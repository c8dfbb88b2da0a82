package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 省美 ————》 个人中心（云开发首页）
 */
public interface SaveMoneyMineParenter extends BasePresenter {
    /**
     * 个人中心首页相关数据
     */
    void getUserCenterInfo();

    /**
     * 会员购买支付
     */
    void getPayInfo(Map<String, String> data);
}
