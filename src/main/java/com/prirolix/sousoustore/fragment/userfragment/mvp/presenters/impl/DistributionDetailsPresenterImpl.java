/*
 * Fetches the details of one applied-for record by id, or cancels that record by id, through
 * posted requests that carry this presenter and a RequestCode. handleResult maps the details reply
 * with Gson onto a model, and from the cancel reply it reads only data.message. No dialog is shown
 * or closed here.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.DistributionDetailsModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.DistributionDetailsPresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.DistributionDetailsView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class DistributionDetailsPresenterImpl implements DistributionDetailsPresenter {
    private Context mContext;
    private DistributionDetailsView mView;
    public DistributionDetailsPresenterImpl(Context mContext, DistributionDetailsView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getUserInfo(String id) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop-service.example/Sougroup/Business/applyed_info",this, RequestCode.BUSUNESS_APPLYED_INFO,mContext);
        params.setOneParams("id",id);
        params.post();
    }

    @Override
    public void repealUserInfo(String id) {
        // Sends the same id parameter as getUserInfo but to the cancel endpoint; the view learns
        // the outcome only through repealUserInfoSuccess.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop-service.example/Sougroup/Business/applyed_cancel",this, RequestCode.BUSUNESS_APPLYED_CANCEL,mContext);
        params.setOneParams("id",id);
        params.post();
    }

    @Override
    public void handleResult(String requestUrl, RequestCode requestCode) {
        if (RequestCode.BUSUNESS_APPLYED_INFO.equals(requestCode)){
            DistributionDetailsModel model = new Gson().fromJson(requestUrl, DistributionDetailsModel.class);
            mView.getUserInfoSuccess(model);
        }else if(RequestCode.BUSUNESS_APPLYED_CANCEL.equals(requestCode)){
            try {
                JSONObject jsonObject = new JSONObject(requestUrl);
                JSONObject data = jsonObject.optJSONObject("data");
                // optString yields an empty string when message is absent, so the view can receive
                // an empty message.
                String message = data.optString("message");
                mView.repealUserInfoSuccess(message);
            } catch (JSONException e) {
                // A malformed cancel reply is only logged, and the view hears nothing.
                e.printStackTrace();
            }
        }
    }

    /**
     * Failures are ignored, so the view is never told that either request failed.
     */
    @Override
    public void handleFailure(String requestUrl, RequestCode requestCode) {

    }
}
