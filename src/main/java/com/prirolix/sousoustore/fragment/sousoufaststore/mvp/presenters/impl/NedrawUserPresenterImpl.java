/*
 * Drives a withdrawal flow: it loads withdrawal info, requests a verification code and submits a
 * withdrawal. Each request method first shows the view's dialog and posts to its own endpoint
 * under its own RequestCode, with this presenter as the callback. handleResult and handleFailure
 * both close the dialog, so each request ends the dialog it opened. Info and send-code replies are
 * parsed into Gson models. The submit reply is read with org.json for its message and desc.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewWithdrewSendCodeModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewWithdrewUserModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.NewWithdrawUserPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.NewWithdrawUserView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NedrawUserPresenterImpl implements NewWithdrawUserPresenter {
    private Context mContext;
    private NewWithdrawUserView mNewWithdrawUserView;

    public NedrawUserPresenterImpl(Context mContext,NewWithdrawUserView newWithdrawUserView) {
        this.mContext = mContext;
        this.mNewWithdrawUserView=newWithdrawUserView;
    }
    @Override
    public void requestWithdrawInfo(String type) {
        mNewWithdrawUserView.showDialog();
        // The type string is the only parameter sent.
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://www.shop-service.example/Sougroup/UserWithdrawal/get_withdrawal_info", this, RequestCode.USERWITHDREWAL_GET_WITHDRAWAL_INFO, mContext);
        publicFastStoreSuperParams.setOneParams("type",type);
        publicFastStoreSuperParams.post();
    }

    @Override
    public void requestWithdrawSubmit(Map<String, String> params) {
        mNewWithdrawUserView.showDialog();
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://www.shop-service.example/Sougroup/UserWithdrawal/withdrawal_submit", this, RequestCode.USERWITHDREWAL_WITHDRAWAL_SUBMIT, mContext);
        // The four values fill the numbered slots in call order. A missing map key passes null.
        publicFastStoreSuperParams.setOneParams("amount",params.get("amount"));
        publicFastStoreSuperParams.setTwoParams("alipay_account",params.get("alipay_account"));
        publicFastStoreSuperParams.setThreeParams("code",params.get("code"));
        publicFastStoreSuperParams.setFourParams("type",params.get("type"));
        publicFastStoreSuperParams.post();
    }

    @Override
    public void requestWithdrawSendCode(String amount, String type) {
        mNewWithdrawUserView.showDialog();
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://www.shop-service.example/Sougroup/UserWithdrawal/send_code", this, RequestCode.USERWITHDREWAL_WITHDRAWAL_SEND_CODE, mContext);
        publicFastStoreSuperParams.setOneParams("amount",amount);
        publicFastStoreSuperParams.setTwoParams("type",type);
        publicFastStoreSuperParams.post();
    }

    @Override
    public void handleFailure(String message, RequestCode code) {
        // Only the dialog is closed, and the failure message is not passed to the view.
        mNewWithdrawUserView.cancleDialog();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        mNewWithdrawUserView.cancleDialog();
        // One Gson instance serves both model branches. It is created even when the code matches
        // no branch.
        Gson gson = new Gson();
        if (RequestCode.USERWITHDREWAL_GET_WITHDRAWAL_INFO.equals(code)){
            NewWithdrewUserModel newWithdrewUserModel = gson.fromJson(result, NewWithdrewUserModel.class);
            mNewWithdrawUserView.getWithdrewUserInfo(newWithdrewUserModel);
        }else if (RequestCode.USERWITHDREWAL_WITHDRAWAL_SEND_CODE.equals(code)){
            NewWithdrewSendCodeModel newWithdrewSendCodeModel = gson.fromJson(result, NewWithdrewSendCodeModel.class);
            mNewWithdrawUserView.getWithdrewSendCode(newWithdrewSendCodeModel);
        }else if (RequestCode.USERWITHDREWAL_WITHDRAWAL_SUBMIT.equals(code)){
            try {
                // optJSONObject returns null instead of throwing when "data" is missing or not an
                // object, and the empty fallback then turns both fields into "". For example,
                // {"status":1} still calls getWithdrewSubmit with "" and "".
                JSONObject jsonObject = new JSONObject(result).optJSONObject("data");
                if (jsonObject == null) {
                    jsonObject = new JSONObject();
                }
                String message = jsonObject.optString("message");
                String desc = jsonObject.optString("desc");
                mNewWithdrawUserView.getWithdrewSubmit(message,desc);

            } catch (JSONException e) {
                // Only a reply that is not valid JSON at the top level reaches this point. The
                // dialog is already closed, and the view gets no submit callback.
                e.printStackTrace();
            }
        }
    }
}
