/*
 * Presenter contract for adding a payment account from a map of request values.
 */
package com.norraren.allpeoplesavemoney.lifepay.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface ApsmPaymentAccountPresenter extends BasePresenter {
    void addAcount(Map<String, String> map);
}
