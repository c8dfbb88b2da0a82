/*
 * Callbacks for the living-expense home screen: one delivers home data, the other two report, as
 * strings, the results of deleting and of adding an account.
 */
package com.norraren.allpeoplesavemoney.lifepay.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.lifepay.model.LifePayCostHomeModle;

/**
 * 生活缴费首页
 */
public interface LifePayCostHomeView extends BaseView {
    void getLifePayCostHomeData(LifePayCostHomeModle mLifePayCostHomeModle);

    void deleteLifePayCostAccountData(String result);

    void addAcountSuccess(String is_query_charge, String result);
}
