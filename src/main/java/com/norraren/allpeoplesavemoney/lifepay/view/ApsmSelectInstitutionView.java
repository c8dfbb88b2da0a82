/*
 * Callback through which a presenter delivers a loaded institution list to the institution
 * selection screen.
 */
package com.norraren.allpeoplesavemoney.lifepay.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;

/**
 * 选择缴费机构页面
 */
public interface ApsmSelectInstitutionView extends BaseView {
    void getServiceListSuccess(ApsmSelectInstitutionModel model);
}
