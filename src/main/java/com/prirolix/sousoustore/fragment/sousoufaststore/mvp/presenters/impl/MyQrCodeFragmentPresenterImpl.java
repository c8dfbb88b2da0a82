/*
 * Uploads a QR code image and sets the account linked to a QR code, then reports the fields of
 * each reply to the view. Both requests post through the shared params helper with this presenter
 * as the callback, each under its own RequestCode. handleResult reads the "data" object of the
 * reply with org.json rather than a Gson model. A reply is passed on only when it parses, and
 * failures produce no view call.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.MyQrCodeFragmentPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.MyQrCodeFragmentView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyQrCodeFragmentPresenterImpl implements MyQrCodeFragmentPresenter {
    private MyQrCodeFragmentView mView;
    private Context mContext;
    public MyQrCodeFragmentPresenterImpl(Context context,MyQrCodeFragmentView view) {
        this.mContext = context;
        this.mView = view;
    }
    @Override
    public void upLoadQrCode(Map<String, String> params) {
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://group.shop-service.example/Sougroup/User/upload_qrcode", this, RequestCode.APSM_USER_UPLOAD_QRCODE, mContext);
        // The "file" value goes through the image setter, not through setOneParams as every other
        // value in this file does.
        publicFastStoreSuperParams.setOneImageParams("file", params.get("file"));
        publicFastStoreSuperParams.post();
    }



    @Override
    public void setWxAccount(Map<String, String> params) {
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://group.shop-service.example/Sougroup/User/set_qrcode_account", this, RequestCode.APSM_USER_SET_QRCODE_ACCOUNT, mContext);
        // The three map values fill the numbered slots in call order. A missing key passes null.
        publicFastStoreSuperParams.setOneParams("qrcode_type", params.get("qrcode_type"));
        publicFastStoreSuperParams.setTwoParams("wx_account", params.get("wx_account"));
        publicFastStoreSuperParams.setThreeParams("qrcode_url", params.get("qrcode_url"));
        publicFastStoreSuperParams.post();
    }


    @Override
    public void handleFailure(String message, RequestCode code) {
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (RequestCode.APSM_USER_UPLOAD_QRCODE.equals(code)) {
            try {
                // getJSONObject throws when "data" is absent or not an object, so the catch below
                // handles that case. optString gives "" for a missing key. For example,
                // {"data":{"img_url":"a"}} yields img_url "a" and show_url "".
                JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                String img_url = jsonObject.optString("img_url");
                String show_url = jsonObject.optString("show_url");
                mView.upLoadQrCodeSuccess(img_url,show_url);

            } catch (JSONException e) {
                // A reply that is not valid JSON or has no data object is only logged.
                // upLoadQrCodeSuccess is not called.
                e.printStackTrace();
            }
        }else if (RequestCode.APSM_USER_SET_QRCODE_ACCOUNT.equals(code)){

            try {
                JSONObject jsonObject = new JSONObject(result).getJSONObject("data");
                // Only "message" is read from data. A data object without it gives the view "".
                String message = jsonObject.optString("message");
                mView.setWxAccountSuccess(message);

            } catch (JSONException e) {
                // Malformed JSON or a missing data object is logged only, and setWxAccountSuccess
                // is not called.
                e.printStackTrace();
            }
        }
    }
}
