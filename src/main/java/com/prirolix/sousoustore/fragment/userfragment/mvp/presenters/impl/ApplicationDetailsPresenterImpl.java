/*
 * Shows and revokes one physical card application record. getDetailsInfo and repealDetailsInfo
 * each post the record id with their own request code, and handleResult uses that code to choose
 * the parser. Details are parsed into ApplicationDetailsModel and revoke replies are read for
 * data.message. Both reach the view through overloads of getDetailsInfoSuccess. No loading dialog
 * is shown, and failures are not passed to the view.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.ApplicationDetailsModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.ApplicationDetailsPresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.ApplicationDetailsView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplicationDetailsPresenterImpl implements ApplicationDetailsPresenter {

    private Context mContext;
    private ApplicationDetailsView mView;


    public ApplicationDetailsPresenterImpl(Context mContext, ApplicationDetailsView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // The request code set on each request, not the shape of the body, decides the branch.
        if (RequestCode.BUYCARD_GET_RECORD_INFO.equals(requestCode)){
            ApplicationDetailsModel applicationDetailsModel = new Gson().fromJson(result,ApplicationDetailsModel.class);
            mView.getDetailsInfoSuccess(applicationDetailsModel);
        }else if (RequestCode.BUYCARD_REVOKE_RECORD.equals(requestCode)){
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject jsonObject1 = jsonObject.optJSONObject("data");
                // optString returns an empty string if "message" is absent; the String overload of
                // getDetailsInfoSuccess receives that value.
                String mess = jsonObject1.optString("message");
                mView.getDetailsInfoSuccess(mess);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {

    }

    @Override
    public void getDetailsInfo(String record_id) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-backend.example/Sougroup/Buycard/get_record_info",this,RequestCode.BUYCARD_GET_RECORD_INFO, mContext);
        params.setOneParams("record_id",record_id);
        params.post();
    }

    @Override
    public void repealDetailsInfo(String record_id) {
        // Revocation uses its own endpoint and request code, separate from the details fetch, so
        // its reply takes the message branch in handleResult.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-backend.example/Sougroup/Buycard/revoke_record",this,RequestCode.BUYCARD_REVOKE_RECORD, mContext);
        params.setOneParams("record_id",record_id);
        params.post();
    }
}
