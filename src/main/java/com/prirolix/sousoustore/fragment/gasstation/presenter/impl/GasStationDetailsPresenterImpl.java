/*
 * Turns the detail screen's two requests into POST calls and hands the parsed replies back to its
 * view. Each request method first shows the view's dialog. It then builds a
 * PublicFastStoreSuperParams from an endpoint, this presenter as the callback and a RequestCode,
 * copies named map entries into numbered slots, and posts. handleResult uses that same RequestCode
 * to pick the Gson model class and passes the object to the matching view method. handleFailure
 * only closes the dialog. Both requests share the view and context fixed at construction.
 */
package com.prirolix.sousoustore.fragment.gasstation.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.gasstation.modle.GasStaionDetailsModle;
import com.prirolix.sousoustore.fragment.gasstation.modle.GasStationPayInfoModle;
import com.prirolix.sousoustore.fragment.gasstation.presenter.GasStationDetailsPresenter;
import com.prirolix.sousoustore.fragment.gasstation.view.GasStationDetailsView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class GasStationDetailsPresenterImpl implements GasStationDetailsPresenter {
    private GasStationDetailsView mGasStationDetailsView;
    private Context mContext;

    public GasStationDetailsPresenterImpl(GasStationDetailsView gasStationDetailsView,Context context) {
        this.mGasStationDetailsView = gasStationDetailsView;
        this.mContext = context;
    }

    @Override
    public void handleFailure(String response, RequestCode requestCode) {
        mGasStationDetailsView.cancleDialog();
    }

    @Override
    public void handleResult(String response, RequestCode requestCode) {
        // The dialog is closed before parsing, so it goes away even when the code matches neither
        // branch.
        mGasStationDetailsView.cancleDialog();
        Gson gson =new Gson();
        // Oil info is parsed into GasStaionDetailsModle and the redirection code into
        // GasStationPayInfoModle. Any other code is not parsed at all.
        if(RequestCode.APMS_PLATGAS_OILINFO.equals(requestCode)){
            GasStaionDetailsModle mModle = gson.fromJson(response, GasStaionDetailsModle.class);
            mGasStationDetailsView.getGasStationDetailsOilInfo(mModle);
        }else if(RequestCode.APMS_PLATGAS_REDIRECTIOMURL.equals(requestCode)){
            GasStationPayInfoModle mModle = gson.fromJson(response, GasStationPayInfoModle.class);
            mGasStationDetailsView.getGasStationPayInfo(mModle);
        }
    }

    @Override
    public void getGasStationOilIndexHttp(Map<String, String> params) {
        mGasStationDetailsView.showDialog();
        PublicFastStoreSuperParams superParams = new PublicFastStoreSuperParams("https://api.gasstore.example/Sougroup/CzbBase/platgas_oilinfo", this,RequestCode.APMS_PLATGAS_OILINFO,mContext);
        // Only gas_id is read from the map. params.get gives null for a missing key.
        superParams.setOneParams("gas_id",params.get("gas_id"));
        superParams.post();
    }

    @Override
    public void getGasStationPayHttp(Map<String, String> params) {
        mGasStationDetailsView.showDialog();
        PublicFastStoreSuperParams superParams = new PublicFastStoreSuperParams("https://api.gasstore.example/Sougroup/CzbBase/redirectionurl", this,RequestCode.APMS_PLATGAS_REDIRECTIOMURL,mContext);
        // Map keys and request names match one to one. The activity fills gasnumber with the
        // station's gas_id.
        superParams.setOneParams("user_lat",params.get("user_lat"));
        superParams.setTwoParams("user_lng",params.get("user_lng"));
        superParams.setThreeParams("gunno",params.get("gunno"));
        superParams.setFourParams("gasnumber",params.get("gasnumber"));
        superParams.post();
    }
}
