/*
 * Sends the home screen's three requests and turns their JSON replies into beans for the view.
 * Each request method shows the view's dialog, builds a params object with an endpoint, this
 * presenter as callback and a request code, then posts it. The reply arrives in handleResult or
 * handleFailure, which close the dialog and choose the bean class by request code. Only a failed
 * number lookup reaches the view, as a message string.
 */
package com.prirolix.sousoustore.fragment.prepaidrefill.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillHomeBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillMobileAddressBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.bean.PrepaiDrefillMobilePayBean;
import com.prirolix.sousoustore.fragment.prepaidrefill.presenters.PrepaiDrefillHomePresenters;
import com.prirolix.sousoustore.fragment.prepaidrefill.views.PrepaiDrefillHomeView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PrepaiDrefillHomePresentersImpl implements PrepaiDrefillHomePresenters {
    private Context mContext;
    private PrepaiDrefillHomeView mPrepaiDrefillHomeViewl;

    public PrepaiDrefillHomePresentersImpl(Context mContext, PrepaiDrefillHomeView mPrepaiDrefillHomeViewl) {

        this.mContext = mContext;
        this.mPrepaiDrefillHomeViewl = mPrepaiDrefillHomeViewl;
    }

    @Override
    public void handleFailure(String s, RequestCode requestCode) {
        // Closes the dialog before the request-code check, so it is closed for a failure of any of
        // the three requests.
        mPrepaiDrefillHomeViewl.cancleDialog();
        // Only lookup failures reach the view; failures of the home or payment request just close
        // the dialog.
        if (RequestCode.USER_RECHRGE_GETPHONE_ADDRESS.equals(requestCode)) {

            String message = "";
            try {
                // A failure body with no data object yields an empty message, so the view is
                // called with "".
                JSONObject data = new JSONObject(s).optJSONObject("data");
                message = data != null ? data.optString("message") : "";

                // Calls the String overload, so the view gets text rather than a bean.
                mPrepaiDrefillHomeViewl.GetPrepaiDrefillPhoneAddressData(message);

            } catch (JSONException e) {
                // If the body is not JSON the view is not called, and only the dialog was closed.
                e.printStackTrace();
            }

        }


    }

    @Override
    public void handleResult(String s, RequestCode requestCode) {
        mPrepaiDrefillHomeViewl.cancleDialog();
        // The request code decides which bean class the same reply string is mapped to.
        Gson gson = new Gson();

        if (RequestCode.USER_RECHRGE_INDEX.equals(requestCode)) {
            PrepaiDrefillHomeBean prepaiDrefillHomeBean = gson.fromJson(s, PrepaiDrefillHomeBean.class);
            mPrepaiDrefillHomeViewl.GetPrepaiDrefillHomeDetails(prepaiDrefillHomeBean);
        } else if (RequestCode.USER_RECHRGE_GETPHONE_ADDRESS.equals(requestCode)) {

            PrepaiDrefillMobileAddressBean prepaiDrefillMobileAddressBean = gson.fromJson(s, PrepaiDrefillMobileAddressBean.class);
            mPrepaiDrefillHomeViewl.GetPrepaiDrefillPhoneAddressData(prepaiDrefillMobileAddressBean);

        } else if (RequestCode.USER_RECHRGE_RECHARE_SUBMIT.equals(requestCode)) {
            PrepaiDrefillMobilePayBean prepaiDrefillMobilePayBean = gson.fromJson(s, PrepaiDrefillMobilePayBean.class);
            mPrepaiDrefillHomeViewl.GetPrepaiDrefillPhoneRechargePayData(prepaiDrefillMobilePayBean);

        }

    }

    /**
     * 首页数据
     */
    @Override
    public void PrepaiDrefillHomeDetailsHttp() {
        // The dialog opened here is closed in handleResult or handleFailure.
        mPrepaiDrefillHomeViewl.showDialog();
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.shop.example/group/UserRecharge/index", this, RequestCode.USER_RECHRGE_INDEX, mContext);
        publicFastStoreSuperParams.post();


    }

    /**
     * 号码归属地
     *
     * @param phoneNumber
     */
    @Override
    public void PrepaiDrefillPhoneAddressHttp(String phoneNumber) {
        mPrepaiDrefillHomeViewl.showDialog();
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.shop.example/group/UserRecharge/get_phone_address", this, RequestCode.USER_RECHRGE_GETPHONE_ADDRESS, mContext);
        // Sends 0 here, while the number-select presenter sends 1 for the same key.
        publicFastStoreSuperParams.setOneParams("is_check_address", "0");
        // The number goes out as given, spaces included, unlike the number-select presenter, which
        // strips them.
        publicFastStoreSuperParams.setOneParams("mobile", phoneNumber);
        publicFastStoreSuperParams.post();


    }

    /**
     * 支付
     *
     * @param params
     */
    @Override
    public void PrepaiDrefillPhoneRechargePayHttp(Map<String, String> params) {
        mPrepaiDrefillHomeViewl.showDialog();

        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://api.shop.example/group/UserRecharge/recharge_submit", this, RequestCode.USER_RECHRGE_RECHARE_SUBMIT, mContext);
        // Each value is read with get, so a key missing from the map sends null; the five values
        // go through five different setters, one per slot.
        publicFastStoreSuperParams.setOneParams("recharge_id", params.get("recharge_id"));
        publicFastStoreSuperParams.setTwoParams("total_fee", params.get("total_fee"));
        publicFastStoreSuperParams.setThreeParams("recharge_denomination", params.get("recharge_denomination"));
        publicFastStoreSuperParams.setFourParams("pay_type", params.get("pay_type"));
        publicFastStoreSuperParams.setFiveParams("recharge_account", params.get("recharge_account"));
        publicFastStoreSuperParams.post();

    }
}
