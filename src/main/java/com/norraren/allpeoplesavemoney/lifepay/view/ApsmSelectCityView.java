/*
 * Callback interface a presenter uses to give the city selection screen its loaded city data and,
 * separately, a loaded institution list.
 */
package com.norraren.allpeoplesavemoney.lifepay.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectCityModel;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;

/**
 * 选择城市页面
 */
public interface ApsmSelectCityView extends BaseView {
    void getCityInfoSuccess(ApsmSelectCityModel model);

    void getServiceListSuccess(ApsmSelectInstitutionModel model);
}
