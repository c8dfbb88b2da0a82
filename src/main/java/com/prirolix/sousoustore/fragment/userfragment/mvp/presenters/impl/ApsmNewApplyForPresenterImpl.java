/*
 * Drives a card application screen: getTypeInfo fetches the card types and submitInfo posts a
 * filled-in application, and each shows the view's dialog first. Both requests pass this presenter
 * and their own RequestCode, and the replies come back through handleResult or handleFailure,
 * which close the dialog before doing anything else. handleResult picks its branch by that code:
 * it maps the type list with Gson onto a model, and it reads the submit reply by hand for a
 * message and a record id.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.ApsmNewApplyForPresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.ApsmNewApplyForView;
import com.norraren.allpeoplesavemoney.mine.model.ApsmNewApplyForModel;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApsmNewApplyForPresenterImpl implements ApsmNewApplyForPresenter {
    private Context mContext;
    private ApsmNewApplyForView mView;

    public ApsmNewApplyForPresenterImpl(Context context, ApsmNewApplyForView apsmNewApplyForView) {
        mContext = context;
        mView = apsmNewApplyForView;
    }

    @Override
    public void getTypeInfo() {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop-service.example/Sougroup/Buycard/get_card_type",this, RequestCode.BUYCARD_GET_CATD_TYPE,mContext);
        params.post();
    }

    @Override
    public void submitInfo(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop-service.example/Sougroup/Buycard/buy_card_submit",this, RequestCode.BUYCARD_BUY_CARD_SUBMIT,mContext);
        // Copies eleven map entries into numbered parameter slots, one key per slot. A key missing
        // from the map gives null from Map.get, and that null is what gets passed on.
        params.setOneParams("card_price", map.get("card_price"));
        params.setTwoParams("card_num",map.get("card_num"));
        params.setThreeParams("card_user_name",map.get("card_user_name"));
        params.setFourParams("card_user_mobile",map.get("card_user_mobile"));
        params.setFiveParams("card_type",map.get("card_type"));
        params.setSixParams("remarks",map.get("remarks"));
        params.setSevenParams("recom_type",map.get("recom_type"));
        params.setEightParams("recom_city",map.get("recom_city"));
        params.setNineParams("recom_name",map.get("recom_name"));
        params.setTenParams("recom_mobile",map.get("recom_mobile"));
        params.setElevenParams("is_electron_card",map.get("is_electron_card"));
        params.post();
    }

    @Override
    public void handleFailure(String requestUrl, RequestCode requestCode) {
        mView.cancleDialog();
    }

    @Override
    public void handleResult(String requestUrl, RequestCode requestCode) {
        // The dialog is closed before the branch, so it closes for any request code, including
        // codes neither branch handles.
        mView.cancleDialog();
        if (RequestCode.BUYCARD_GET_CATD_TYPE.equals(requestCode)){
            // requestUrl holds the response body here, not a URL, and it is parsed as JSON.
            ApsmNewApplyForModel model = new Gson().fromJson(requestUrl, ApsmNewApplyForModel.class);
            mView.getTypeInfoSuccess(model);
        }else if(RequestCode.BUYCARD_BUY_CARD_SUBMIT.equals(requestCode)){
            try {
                JSONObject jsonObject = new JSONObject(requestUrl);
                // Only the message and record_id fields of the data object go to the view, and
                // optString gives an empty string for either one that is absent.
                JSONObject data = jsonObject.optJSONObject("data");
                String msg = data.optString("message");
                String record_id = data.optString("record_id");
                mView.submitInfoSuccess(msg,record_id);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
