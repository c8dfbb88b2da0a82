/*
 * Declares the home screen's three requests (load the page, look up a phone number, submit a
 * payment), whose results the shown implementation passes to its view.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface PrepaiDrefillHomePresenters extends BasePresenter {

    void PrepaiDrefillHomeDetailsHttp(); //首页

    void PrepaiDrefillPhoneAddressHttp(String phoneNumber); //获取号码信息

    void PrepaiDrefillPhoneRechargePayHttp(Map<String, String> params);//支付
}
