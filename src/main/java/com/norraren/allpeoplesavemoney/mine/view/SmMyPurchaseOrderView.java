/*
 * Single callback through which a screen receives the parsed SmMyPurchaseOrderModel holding its
 * order list.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmMyPurchaseOrderModel;

/**
 * 我的购买订单页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmMyPurchaseOrderView extends BaseView {

    void getOrderListInfoSuccess(SmMyPurchaseOrderModel model);
}
