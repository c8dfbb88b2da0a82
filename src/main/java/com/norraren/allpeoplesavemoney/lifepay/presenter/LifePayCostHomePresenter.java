/*
 * Presenter contract for loading life-pay home data and account info from parameter maps, and
 * deleting an account by id.
 */
package com.norraren.allpeoplesavemoney.lifepay.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface LifePayCostHomePresenter extends BasePresenter{
    void getLifePayCostHomePresenter(Map<String, String> request_params);

    void getAccountInfo(Map<String, String> params);

    void deleteLifePayCostHomePresenter(String account_id);
}
