/*
 * Callbacks the gas station details screen implements to receive the parsed oil details model and
 * the payment info model.
 */
package com.prirolix.sousoustore.fragment.gasstation.view;

import com.prirolix.sousoustore.fragment.gasstation.modle.GasStaionDetailsModle;
import com.prirolix.sousoustore.fragment.gasstation.modle.GasStationPayInfoModle;
import com.norraren.allpeoplesavemoney.base.BaseView;

/**
 * 查询油品详细
 */
public interface GasStationDetailsView extends BaseView {
    void getGasStationDetailsOilInfo(GasStaionDetailsModle mModel);

    void getGasStationPayInfo(GasStationPayInfoModle mModel);
}
