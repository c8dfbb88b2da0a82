/*
 * Presenter contract for fetching a service list and account info, each from a request-value map.
 */
package com.norraren.allpeoplesavemoney.lifepay.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface ApsmPaymentAccountTowPresenter extends BasePresenter{
    void getServiceList(Map<String, String> map);

    void getAccountInfo(Map<String, String> map);
}
