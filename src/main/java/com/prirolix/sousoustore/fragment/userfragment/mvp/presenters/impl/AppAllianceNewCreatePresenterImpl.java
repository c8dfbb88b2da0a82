/*
 * Drives the alliance creation form. Each public method shows the view's loading dialog and posts
 * one request, passing itself as the callback together with a request code. handleResult cancels
 * the dialog, then uses that code to choose the parser: Gson models for the quota and region
 * lookups, and hand-read JSON fields for the submission and the photo upload. handleFailure only
 * cancels the dialog, so both outcomes of a request close the dialog.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceNewCreateCityModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceNewCreateFragmentModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.AppAllianceNewCreatePresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.AppAllianceNewCreateView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AppAllianceNewCreatePresenterImpl implements AppAllianceNewCreatePresenter{
    private Context mContext;
    private AppAllianceNewCreateView mView;

    public AppAllianceNewCreatePresenterImpl(Context mContext, AppAllianceNewCreateView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void submitPhoto(String path) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-backend.example/Sougroup/Alliance/upload_shop_avatar",this,RequestCode.ALLIANCE_UPLOAD_SHOP_AVATAR, mContext);
        // The image at the local file path is sent as an upload under the "file_image" field, not
        // as a plain text value.
        params.setOneImageParams("file_image", path);
        params.post();
    }

    @Override
    public void getQuotaInfo() {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-backend.example/Sougroup/Alliance/get_quota_info",this,RequestCode.ALLIANCE_GET_QUOTA_INFO, mContext);
        params.post();
    }

    @Override
    public void getRegionalInfo() {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-backend.example/Sougroup/Alliance/get_regional_info",this,RequestCode.ALLIANCE_GET_REGIONAL_INFO, mContext);
        params.post();
    }

    @Override
    public void allianceSubmit(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-backend.example/Sougroup/Alliance/alliance_apply",this,RequestCode.ALLIANCE_ALLIABCE_SUBMIT, mContext);
        // The thirteen form fields go into numbered parameter slots in a fixed order. map.get
        // returns null for an absent key, and that null is passed to its slot as it is.
        params.setOneParams("store_name",map.get("store_name"));
        params.setTwoParams("province_id",map.get("province_id"));
        params.setThreeParams("city_id",map.get("city_id"));
        params.setFourParams("area_id",map.get("area_id"));
        params.setFiveParams("detailed_address",map.get("detailed_address"));
        params.setSixParams("shopkeeper_name",map.get("shopkeeper_name"));
        params.setSevenParams("mobile",map.get("mobile"));
        params.setEightParams("amount",map.get("amount"));
        params.setNineParams("type_id",map.get("type_id"));
        params.setTenParams("shop_avatar",map.get("shop_avatar"));
        params.setElevenParams("nature_id",map.get("nature_id"));
        params.setTwelveParams("web_address",map.get("web_address"));
        params.setThirteenParams("proportional",map.get("proportional"));
        params.post();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // The dialog is closed before any parsing, so it closes even when the reply cannot be
        // parsed.
        mView.cancleDialog();
        if (RequestCode.ALLIANCE_GET_QUOTA_INFO.equals(requestCode)){
            // Each Gson parse targets the model that matches its request code; if the body is
            // empty, the view receives null.
            AppAllianceNewCreateFragmentModel appAllianceNewCreateFragmentModel = new Gson().fromJson(result, AppAllianceNewCreateFragmentModel.class);
            mView.getQuotaInfoSuccess(appAllianceNewCreateFragmentModel);
        }else if (RequestCode.ALLIANCE_GET_REGIONAL_INFO.equals(requestCode)){
            AppAllianceNewCreateCityModel appAllianceNewCreateCityModel = new Gson().fromJson(result,AppAllianceNewCreateCityModel.class);
            mView.getRegionalInfo(appAllianceNewCreateCityModel);
        }else if(RequestCode.ALLIANCE_ALLIABCE_SUBMIT.equals(requestCode)){
            try {
                // Only a body that is not valid JSON throws here; the error is logged and the view
                // gets no callback.
                JSONObject jsonObject = new JSONObject(result);
                JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                // optString gives an empty string when "record_id" or "message" is missing, so the
                // view still receives two non-null strings.
                String recordId = dataJsonObject.optString("record_id");
                String message = dataJsonObject.optString("message");
                mView.allianceSubmit(recordId,message);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }else if(RequestCode.ALLIANCE_UPLOAD_SHOP_AVATAR.equals(requestCode)){
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                // The uploaded shop image value comes from data.shop_img and is handed to the
                // view; it is empty if that field is absent.
                String shopImg = dataJsonObject.optString("shop_img");
                mView.allianceSubmitPhotoSuccess(shopImg);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        mView.cancleDialog();
    }

}
