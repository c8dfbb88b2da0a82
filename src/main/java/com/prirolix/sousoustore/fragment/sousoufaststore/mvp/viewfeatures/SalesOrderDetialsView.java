/*
 * Delivers order details as a model, then signals cancel-request and receipt-confirmation
 * successes with no payload.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SalesOrderDetialsModel;

public interface SalesOrderDetialsView {

    void getDataSuccess(SalesOrderDetialsModel model);

    void getCancelTheOrderSuccess();//申请取消订单成功

    void getConfirmTheGoodsSuccess();//确认收货成功
}
