/*
 * Callbacks the gas station home screen implements to receive the parsed index response and to
 * hide its loading indicator.
 */
package com.prirolix.sousoustore.fragment.gasstation.view;

import com.prirolix.sousoustore.fragment.gasstation.modle.GasstationHomePlatgasIndexModle;
import com.norraren.allpeoplesavemoney.base.BaseView;

public interface GasStationHomeView extends BaseView {
    //首页接口回调
    void getGasStationHomePlatgasIndex(GasstationHomePlatgasIndexModle mModel);
    void hiddenLoading();
}
