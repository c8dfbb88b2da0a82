package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

/**
 * 全民省钱——》 我的——》 查询订单详情的列表
 */
public interface SmMyOrderPresenter extends BasePresenter {
    /**
     * 获取 订单的列表
     */
    void getOrderListInfo(Map<String, String> data);

    /**
     * 获取筛选条件
     */
    void getTypeInfo(Map<String, String> params);
}
