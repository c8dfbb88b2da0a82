/*
 * Fetches a region list and a service list for the view. Both methods post with this presenter as
 * the callback and a distinct request code, and handleResult uses that code to pick the Gson
 * target type, ApsmSelectCityModel or ApsmSelectInstitutionModel, before calling the matching view
 * method. The service list request sends the same five keys in the same slots as the other
 * presenters that call get_service_list.
 */
package com.norraren.allpeoplesavemoney.lifepay.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectCityModel;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;
import com.norraren.allpeoplesavemoney.lifepay.presenter.ApsmSelectCityPresenter;
import com.norraren.allpeoplesavemoney.lifepay.view.ApsmSelectCityView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class ApsmSelectCityPresenterImpl implements ApsmSelectCityPresenter {

    private ApsmSelectCityView mView;
    private Context mContext;

    public ApsmSelectCityPresenterImpl(ApsmSelectCityView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void getCityInfo(Map<String, String> map) {
        // Sends longitude, latitude and city_search; a key absent from the map is passed as null,
        // and nothing here requires coordinates or a search term.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://pay.example/group/LifePaymentMerge/get_region_list", this,RequestCode.LIFEPAYMENT_GET_REGION_LIST,mContext);
        params.setOneParams("longitude",map.get("longitude"));
        params.setTwoParams("latitude",map.get("latitude"));
        params.setThreeParams("city_search",map.get("city_search"));
        params.post();
    }

    @Override
    public void getServiceList(Map<String, String> map) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://pay.example/group/LifePaymentMerge/get_service_list", this,RequestCode.LIFEPAYMENT_GET_SERVICE_LIST,mContext);
        params.setOneParams("service_type", map.get("service_type"));
        params.setTwoParams("region_id", map.get("region_id"));
        params.setThreeParams("longitude", map.get("longitude"));
        params.setFourParams("latitude", map.get("latitude"));
        params.setFiveParams("service_search", map.get("service_search"));
        params.post();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Only these two codes are handled; a null or empty body gives Gson a null model, which is
        // still passed to the view.
        if (RequestCode.LIFEPAYMENT_GET_REGION_LIST.equals(code)) {
            ApsmSelectCityModel apsmSelectCityModel = new Gson().fromJson(result, ApsmSelectCityModel.class);
            mView.getCityInfoSuccess(apsmSelectCityModel);
        }else if (RequestCode.LIFEPAYMENT_GET_SERVICE_LIST.equals(code)){
            ApsmSelectInstitutionModel apsmSelectInstitutionModel = new Gson().fromJson(result, ApsmSelectInstitutionModel.class);
            mView.getServiceListSuccess(apsmSelectInstitutionModel);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {

    }
}
