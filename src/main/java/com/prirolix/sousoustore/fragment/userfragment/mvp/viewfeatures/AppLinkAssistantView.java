/*
 * The presenter passes the loaded link-assistant model through this view on success.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppLinkAssistantModel;

public interface AppLinkAssistantView extends BaseView {

    void getLinkAssistantInfoSuccess(AppLinkAssistantModel model);
}
