/*
 * Presenter contract for fetching a region list and a service list, each from a request-value map.
 */
package com.norraren.allpeoplesavemoney.lifepay.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface ApsmSelectCityPresenter  extends BasePresenter{
    void getCityInfo(Map<String, String> map);

    void getServiceList(Map<String, String> request_params);
}
