package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

/**
 * 会员购云开发——》 我的——》 会员购订单列表
 */
public interface SmMyPurchaseOrderPresenter extends BasePresenter {
    /**
     * 获取 会员购订单列表
     */
    void getOrderListInfo(int status);

}
