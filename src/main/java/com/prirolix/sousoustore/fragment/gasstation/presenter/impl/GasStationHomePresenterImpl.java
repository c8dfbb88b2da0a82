/*
 * Loads the gas-station home list and passes the parsed result to the home view.
 * getGasStationPaltgasIndexHttp copies the page, both sort orders and the coordinates from the map
 * into five numbered slots of a PublicFastStoreSuperParams, which names this presenter as its
 * callback, and then posts it. handleResult parses only replies tagged APMS_PLATGAS_INDEX, into
 * GasstationHomePlatgasIndexModle. Both result and failure close the dialog and hide the loading
 * indicator, so the view leaves its busy state either way.
 */
package com.prirolix.sousoustore.fragment.gasstation.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.gasstation.modle.GasstationHomePlatgasIndexModle;
import com.prirolix.sousoustore.fragment.gasstation.presenter.GasStationHomwPresenter;
import com.prirolix.sousoustore.fragment.gasstation.view.GasStationHomeView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class GasStationHomePresenterImpl implements GasStationHomwPresenter {
    private GasStationHomeView mGasStationHomeView;
    private Context mContext;

    public GasStationHomePresenterImpl(GasStationHomeView gasStationHomeView, Context context) {
        this.mGasStationHomeView = gasStationHomeView;
        this.mContext = context;
    }

    @Override
    public void handleFailure(String response, RequestCode requestCode) {
        mGasStationHomeView.cancleDialog();
        mGasStationHomeView.hiddenLoading();
    }

    @Override
    public void handleResult(String response, RequestCode requestCode) {
        mGasStationHomeView.cancleDialog();
        Gson gson =new Gson();
        if(RequestCode.APMS_PLATGAS_INDEX.equals(requestCode)){
            GasstationHomePlatgasIndexModle mModle = gson.fromJson(response, GasstationHomePlatgasIndexModle.class);
            mGasStationHomeView.getGasStationHomePlatgasIndex(mModle);
        }

        // Runs after the view has received the data, and also when the request code does not
        // match.
        mGasStationHomeView.hiddenLoading();
    }

    @Override
    public void getGasStationPaltgasIndexHttp(Map<String, String> params) {
        // Unlike the detail requests, this method does not call showDialog first.
        PublicFastStoreSuperParams superParams = new PublicFastStoreSuperParams("https://api.gasstore.example/Sougroup/CzbBase/platgas_index", this,RequestCode.APMS_PLATGAS_INDEX,mContext);
        superParams.setOneParams("page",params.get("page"));                   //页码
        superParams.setTwoParams("gas_sort",params.get("gas_sort"));            //加油站排序
        superParams.setThreeParams("oil_sort",params.get("oil_sort"));          //油品排序
        superParams.setFourParams("user_lat",params.get("user_lat"));          //纬度
        superParams.setFiveParams("user_lng",params.get("user_lng"));         //经度
        superParams.post();
    }
}
