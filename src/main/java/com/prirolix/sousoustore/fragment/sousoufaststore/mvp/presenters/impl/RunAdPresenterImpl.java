/*
 * Manages the user's advertisement settings through three requests: fetching the current ad info,
 * uploading one image, and saving the banner image id, background image id and banner url. Each
 * method posts a PublicFastStoreSuperParams request with this presenter as callback. handleResult
 * routes on RequestCode, parsing the first two replies into models with Gson and reading the save
 * reply's message with org.json. No loading indicator is shown, and failures are ignored.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.RUnAdInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.RunAdUpLoadModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.RunAdPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.RunAdView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RunAdPresenterImpl implements RunAdPresenter {

    private Context mContext;
    private RunAdView mView;

    public RunAdPresenterImpl(Context context, RunAdView view) {
        mContext = context;
        mView = view;
    }

    @Override
    public void getInfo() {
        PublicFastStoreSuperParams mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://www.store-api.example/Soustore/UserCenter/get_advertisement_info", this, RequestCode.USERCENTER_GET_ADVERTISEMENT_INFO, mContext);
        mPublicFastStoreSuperParams.post();
    }

    @Override
    public void upLoading(Map<String, String> map) {
        PublicFastStoreSuperParams mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://www.store-api.example/Soustore/UserCenter/upload_advertisement_image", this, RequestCode.USERCENTER_UPLOAD_ADVERTISEMENT_IMAGE, mContext);
        mPublicFastStoreSuperParams.setOneParams("type", map.get("type"));
        // type goes as a text field, while file_image goes through the image-specific setter.
        mPublicFastStoreSuperParams.setOneImageParams("file_image", map.get("file_image"));
        mPublicFastStoreSuperParams.post();
    }

    @Override
    public void saveInfoSuccess(Map<String, String> map) {
        PublicFastStoreSuperParams mPublicFastStoreSuperParams = new PublicFastStoreSuperParams("https://www.store-api.example/Soustore/UserCenter/save_advertisement_info", this, RequestCode.USERCENTER_SAVE_ADVERTISEMENT_INFO, mContext);
        mPublicFastStoreSuperParams.setOneParams("banner_img_id", map.get("banner_img_id"));
        // The three values fill the first, second and third parameter slots, one key each.
        mPublicFastStoreSuperParams.setTwoParams("bg_img_id", map.get("bg_img_id"));
        mPublicFastStoreSuperParams.setThreeParams("banner_url", map.get("banner_url"));
        mPublicFastStoreSuperParams.post();
    }

    @Override
    public void handleFailure(String error, RequestCode code) {

    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (RequestCode.USERCENTER_GET_ADVERTISEMENT_INFO.equals(code)) {
            RUnAdInfoModel mRUnAdInfoModel = new Gson().fromJson(result, RUnAdInfoModel.class);
            mView.getInfoSuccess(mRUnAdInfoModel);
        } else if (RequestCode.USERCENTER_UPLOAD_ADVERTISEMENT_IMAGE.equals(code)) {
            RunAdUpLoadModel mRunAdUpLoadModel = new Gson().fromJson(result, RunAdUpLoadModel.class);
            mView.upLoadSuccess(mRunAdUpLoadModel);
        } else if (RequestCode.USERCENTER_SAVE_ADVERTISEMENT_INFO.equals(code)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optJSONObject returns null for a missing or non-object data field, and the view
                // then gets an empty message; only unparsable JSON skips the callback.
                JSONObject data = jsonObject.optJSONObject("data");
                String message = data != null ? data.optString("message") : "";
                mView.saveInfoSuccess(message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
