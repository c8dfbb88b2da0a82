/*
 * Contract extending IResult with three requests, one for data, one for cancelling and one for
 * confirming. Each takes a string-to-string map whose keys are chosen by the implementation.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface SalesOrderDetialsPresenter extends IResult {
    /**
     * Loads the details; it uses the same map parameter style as the two action calls below.
     */
    void getData(Map<String, String> map);

    /**
     * 取消订单
     * @param map
     */
    void getCancelTheOrder(Map<String, String> map);

    /**
     * 确认收货
     * @param map
     */
    void getConfirmTheGoods(Map<String, String> map);
}
