/*
 * Callbacks delivering two parsed models: SmMyOrderItemModel through getTypeInfoSuccess, and the
 * order list model through getOrderListInfoSuccess.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;

/**
 * 我的订单页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmMyOrderView extends BaseView {

    void getTypeInfoSuccess(SmMyOrderItemModel quickLookUpModel);

    void getOrderListInfoSuccess(SmMyOrderModel smMyOrderModel);
}
