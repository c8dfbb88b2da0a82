/*
 * Runs two requests for the view, a service list and an account lookup, and routes their replies.
 * Each method copies entries from the caller's map into numbered parameter slots and posts with
 * this presenter as the callback; handleResult tells the replies apart by request code, parses the
 * whole body with Gson into the matching model and passes it to the view. The account lookup goes
 * to a LifePaymentCeb endpoint while the service list uses LifePaymentMerge.
 */
package com.norraren.allpeoplesavemoney.lifepay.presenter.impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmPaymentAccountTowModel;
import com.norraren.allpeoplesavemoney.lifepay.model.ApsmSelectInstitutionModel;
import com.norraren.allpeoplesavemoney.lifepay.presenter.ApsmPaymentAccountTowPresenter;
import com.norraren.allpeoplesavemoney.lifepay.view.ApsmPaymentAccountTowView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class ApsmPaymentAccountTowPresenterImpl implements ApsmPaymentAccountTowPresenter {

    private Context mContext;
    private ApsmPaymentAccountTowView mView;

    public ApsmPaymentAccountTowPresenterImpl(Context mContext, ApsmPaymentAccountTowView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // A reply with any other code is ignored. Gson returns null for a null or empty body,
        // which then reaches the view as a null model; malformed JSON throws JsonSyntaxException,
        // which is not caught here.
        if (RequestCode.LIFEPAYMENT_GET_SERVICE_LIST.equals(code)) {
            ApsmSelectInstitutionModel apsmSelectInstitutionModel = new Gson().fromJson(result, ApsmSelectInstitutionModel.class);
            mView.getServiceListSuccess(apsmSelectInstitutionModel);
        }else if (RequestCode.LIFEPAYMENT_ACCOUNT_GET.equals(code)){
            ApsmPaymentAccountTowModel model = new Gson().fromJson(result, ApsmPaymentAccountTowModel.class);
            mView.getAccountSuccess(model);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {

    }

    @Override
    public void getServiceList(Map<String, String> map) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://pay.example/group/LifePaymentMerge/get_service_list", this, RequestCode.LIFEPAYMENT_GET_SERVICE_LIST, mContext);
        params.setOneParams("service_type", map.get("service_type"));
        params.setTwoParams("region_id", map.get("region_id"));
        params.setThreeParams("longitude", map.get("longitude"));
        params.setFourParams("latitude", map.get("latitude"));
        params.setFiveParams("service_search", map.get("service_search"));
        // Each value is logged at error level under tag x3 with its key glued in front, so a
        // missing region_id prints as region_idnull.
        Log.e("x3","service_type"+map.get("service_type"));
        Log.e("x3","region_id"+map.get("region_id"));
        Log.e("x3","longitude"+map.get("longitude"));
        Log.e("x3","latitude"+map.get("latitude"));
        Log.e("x3","service_search"+map.get("service_search"));
        params.post();
    }

    @Override
    public void getAccountInfo(Map<String, String> map) {
        // Slot order here is service_type, service_id, account, while the add-account request
        // fills service_id first; each request keeps its own slot order.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://pay.example/group/LifePaymentCeb/account_get", this, RequestCode.LIFEPAYMENT_ACCOUNT_GET, mContext);
        params.setOneParams("service_type", map.get("service_type"));
        params.setTwoParams("service_id", map.get("service_id"));
        params.setThreeParams("account", map.get("account"));
        params.post();
    }
}
