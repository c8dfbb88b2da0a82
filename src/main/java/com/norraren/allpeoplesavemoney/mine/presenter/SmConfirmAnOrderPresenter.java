/*
 * Declares the confirm-order presenter contract: loading the card purchase page data and
 * submitting an order.
 */
package com.norraren.allpeoplesavemoney.mine.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

//确认订单
public interface SmConfirmAnOrderPresenter extends BasePresenter {
    void getDataInfo(String activity_buy_card_type);
    //提交订单
    void getSubmit(Map<String, String> map);
}
