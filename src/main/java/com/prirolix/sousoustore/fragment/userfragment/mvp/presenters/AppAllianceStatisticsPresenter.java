/*
 * Declares one request for alliance statistics, selected by a month identifier string.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

public interface AppAllianceStatisticsPresenter extends BasePresenter {


    void getInfo(String month_id);

}
