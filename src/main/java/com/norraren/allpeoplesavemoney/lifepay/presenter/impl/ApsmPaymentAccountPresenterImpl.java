/*
 * Sends an add-account request and reports one field of its reply to the view. addAcount copies
 * three map entries into the request and posts it with this presenter as the callback, so the
 * reply returns through handleResult tagged with the request code, where data.show_no_arrears is
 * read from the raw JSON and passed to addAcountSuccess.
 */
package com.norraren.allpeoplesavemoney.lifepay.presenter.impl;

import android.content.Context;

import com.norraren.allpeoplesavemoney.lifepay.presenter.ApsmPaymentAccountPresenter;
import com.norraren.allpeoplesavemoney.lifepay.view.ApsmPaymentAccountView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApsmPaymentAccountPresenterImpl implements ApsmPaymentAccountPresenter {

    private ApsmPaymentAccountView mView;
    private Context mContext;

    public ApsmPaymentAccountPresenterImpl(ApsmPaymentAccountView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void addAcount(Map<String, String> map) {
        // Registering this as the callback with LIFEPAYMENT_ACCOUNT_ADD is what lets handleResult
        // pick out this reply; a key missing from the map is passed on as null.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://pay.example/group/LifePaymentMerge/account_add", this, RequestCode.LIFEPAYMENT_ACCOUNT_ADD, mContext);
        params.setOneParams("service_id", map.get("service_id"));
        params.setTwoParams("service_type", map.get("service_type"));
        params.setThreeParams("account", map.get("account"));
        params.post();
    }


    @Override
    public void handleResult(String result, RequestCode code) {
        if (RequestCode.LIFEPAYMENT_ACCOUNT_ADD.equals(code)){
            try {
                JSONObject jsonObject = new JSONObject(result);
                // getJSONObject throws if data is missing or not an object, so the view is then
                // never called; optString instead returns an empty string for a missing
                // show_no_arrears.
                JSONObject object = jsonObject.getJSONObject("data");
                String show_no_arrears = object.optString("show_no_arrears");
                mView.addAcountSuccess(show_no_arrears);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {

    }
}
