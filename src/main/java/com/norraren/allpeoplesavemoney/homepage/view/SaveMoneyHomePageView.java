/*
 * Receives the parsed register response once sign-in finishes; showDialog and cancleDialog come
 * from BaseView.
 */
package com.norraren.allpeoplesavemoney.homepage.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.homepage.model.SaveMoneyWChatAndUserTokenBean;

public interface SaveMoneyHomePageView extends BaseView {

    void getWeChatInfoAndUserToken(SaveMoneyWChatAndUserTokenBean weChatAndUserTokenBean);
}
