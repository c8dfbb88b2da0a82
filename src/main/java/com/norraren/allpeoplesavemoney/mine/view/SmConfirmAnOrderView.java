/*
 * Callbacks through which a screen receives its order data model and a WeChat payment model; both
 * methods take the parsed model and return nothing.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmConfirmAnOrderModel;
import com.norraren.allpeoplesavemoney.mine.model.SmConfirmAnOrderWeChatModel;

/**
 * 确认订单页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmConfirmAnOrderView extends BaseView {

    void getDataInfoSuccess(SmConfirmAnOrderModel smConfirmAnOrderModel);

    void getSubmitWeChatSuccess(SmConfirmAnOrderWeChatModel smConfirmAnOrderWeChatModel);
}
