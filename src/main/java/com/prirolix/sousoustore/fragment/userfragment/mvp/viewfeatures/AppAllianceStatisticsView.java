/*
 * The presenter delivers the alliance statistics model through this view after the request
 * succeeds.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceStatisticsModel;

public interface AppAllianceStatisticsView extends BaseView {

    void getInfoSuccess(AppAllianceStatisticsModel appAllianceStatisticsModel);
}
