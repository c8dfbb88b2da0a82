/*
 * Lets the presenter report a saved switch along with a message.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;

public interface AppNewMessageNotificationView extends BaseView {

    void getSwitchSuccess(String message);
}
