/*
 * Declares one call that sends the shopping message switch value to the server.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

public interface AppNewMessageNotificationPresenter extends BasePresenter {

    //购物消息开关

    void getSwitch(String switch_value);
}
