/*
 * Contract on BasePresenter with one order-type request and six list requests. Each of them takes
 * its filters as a string-to-string map, so the implementer decides which keys each endpoint
 * needs.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface FastStoreSaveMoneyOrderPresneter extends BasePresenter {
    void getHttpOrderType(Map<String, String> map);

    void getHttpSaveMoneyOrderList(Map<String, String> map);

    void getHttpFastStoreOrderList(Map<String, String> map);

    void getHttpSellOrderList(Map<String, String> map);

    void getHttpRunOrderList(Map<String, String> map);

    void getHttpServiceOrderList(Map<String, String> map);
    /**
     * The cancel list call follows the same single-map signature as the other list requests above
     * it.
     */
    void getHttpCancelOrderList(Map<String, String> map);
}
