/*
 * Presenter contract for fetching a service list from a map of request values.
 */
package com.norraren.allpeoplesavemoney.lifepay.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface ApsmSelectInstitutionPresenter extends BasePresenter {

    void getServiceList(Map<String, String> request_params);
}
