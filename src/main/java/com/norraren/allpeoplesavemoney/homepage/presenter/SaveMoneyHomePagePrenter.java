/*
 * Declares the three request steps of a WeChat sign-in chain, each reading its inputs from a
 * string map.
 */
package com.norraren.allpeoplesavemoney.homepage.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface SaveMoneyHomePagePrenter extends BasePresenter {

    void getUnionidAndOpenIdHttp(Map<String, String> map);

    void getWeChatInfoHttp(Map<String, String> map);

    void getRegisterHttp(Map<String, String> map);
}
