/*
 * Declares the one gas-station list request, which is paged, sorted and located, with its values
 * read from a string map.
 */
package com.prirolix.sousoustore.fragment.gasstation.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface GasStationHomwPresenter extends BasePresenter  {
    void getGasStationPaltgasIndexHttp(Map<String, String> params);
}
