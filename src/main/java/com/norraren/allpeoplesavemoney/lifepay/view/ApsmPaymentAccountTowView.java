/*
 * Callback interface through which a presenter delivers a loaded service list and loaded account
 * data to the second-step payment account screen.
 */
package com.norraren.allpeoplesavemoney.lifepay.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmPaymentAccountTowModel;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;

/**
 * 缴费账户（第二步）页面
 */
public interface ApsmPaymentAccountTowView extends BaseView {
    void getServiceListSuccess(ApsmSelectInstitutionModel model);

    void getAccountSuccess(ApsmPaymentAccountTowModel model);
}
