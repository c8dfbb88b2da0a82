/*
 * Fetches the service list for the view and hands back the parsed reply. getServiceList posts five
 * map entries with this presenter as the callback, and handleResult parses a reply tagged
 * LIFEPAYMENT_GET_SERVICE_LIST into ApsmSelectInstitutionModel with Gson and passes it to
 * getServiceListSuccess.
 */
package com.norraren.allpeoplesavemoney.lifepay.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;
import com.norraren.allpeoplesavemoney.lifepay.presenter.ApsmSelectInstitutionPresenter;
import com.norraren.allpeoplesavemoney.lifepay.view.ApsmSelectInstitutionView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class ApsmSelectInstitutionPresenterImpl implements ApsmSelectInstitutionPresenter {

    private Context mContext;
    private ApsmSelectInstitutionView mView;

    public ApsmSelectInstitutionPresenterImpl(Context mContext, ApsmSelectInstitutionView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getServiceList(Map<String, String> map) {
        // Same endpoint, keys and slot order as the service list calls in the other presenters, so
        // the server gets identically shaped requests from each.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://pay.example/group/LifePaymentMerge/get_service_list", this, RequestCode.LIFEPAYMENT_GET_SERVICE_LIST, mContext);
        params.setOneParams("service_type", map.get("service_type"));
        params.setTwoParams("region_id", map.get("region_id"));
        params.setThreeParams("longitude", map.get("longitude"));
        params.setFourParams("latitude", map.get("latitude"));
        params.setFiveParams("service_search", map.get("service_search"));
        params.post();
    }
    @Override
    public void handleResult(String result, RequestCode code) {
        // Any other code is ignored; a null or empty body yields a null model that is still passed
        // on to the view.
        if (RequestCode.LIFEPAYMENT_GET_SERVICE_LIST.equals(code)) {
            ApsmSelectInstitutionModel apsmSelectInstitutionModel = new Gson().fromJson(result, ApsmSelectInstitutionModel.class);
            mView.getServiceListSuccess(apsmSelectInstitutionModel);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {

    }
}
