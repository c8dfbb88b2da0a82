/*
 * Declares the two requests the gas-station detail screen makes, each reading its values from a
 * string map.
 */
package com.prirolix.sousoustore.fragment.gasstation.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface GasStationDetailsPresenter  extends BasePresenter {
    void getGasStationOilIndexHttp(Map<String, String> params);
    void getGasStationPayHttp(Map<String, String> params);
}
