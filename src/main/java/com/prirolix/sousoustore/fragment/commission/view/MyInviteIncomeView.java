/*
 * View callback, extending BaseView, that receives three separate results. These are the top
 * summary of invite income, the real-name status, and the income list, each as its own model.
 */
package com.prirolix.sousoustore.fragment.commission.view;

import com.prirolix.sousoustore.fragment.commission.model.AppIsRealNameModel;
import com.prirolix.sousoustore.fragment.commission.model.MyInviteIncomeListModel;
import com.prirolix.sousoustore.fragment.commission.model.MyInviteIncomeTopModel;
import com.norraren.allpeoplesavemoney.base.BaseView;

public interface MyInviteIncomeView extends BaseView {
    void getDetailInfoSuccess(MyInviteIncomeTopModel model);
    void getIsRealNameSuccess(AppIsRealNameModel model);
    void getListInfoSuccess(MyInviteIncomeListModel model);
}
