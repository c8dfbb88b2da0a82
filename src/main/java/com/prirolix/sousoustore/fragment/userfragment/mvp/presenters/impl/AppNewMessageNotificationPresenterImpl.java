/*
 * Sends the shopping message switch setting. getSwitch shows the loading dialog and posts the
 * value. handleResult closes the dialog and passes the server's data.message text to the view.
 * Failures only close the dialog, so in that case the view gets no message.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.AppNewMessageNotificationPresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.AppNewMessageNotificationView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

import org.json.JSONException;
import org.json.JSONObject;

public class AppNewMessageNotificationPresenterImpl implements AppNewMessageNotificationPresenter {

    private AppNewMessageNotificationView mView;
    private Context mContext;

    public AppNewMessageNotificationPresenterImpl(AppNewMessageNotificationView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }
    @Override
    public void getSwitch(String switch_value) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-backend.example/Sougroup/UserCenter/operation_switch",this,RequestCode.USER_CENTER_OPERATION_SWITCH,mContext);
        // The switch value string is forwarded as it is; this class does not limit it to
        // particular values.
        params.setOneParams("switch_value",switch_value);
        params.post();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Closing the dialog first means it closes even if the body fails to parse below.
        mView.cancleDialog();
        if(RequestCode.USER_CENTER_OPERATION_SWITCH.equals(requestCode)){
            try {
                JSONObject jsonObject = new JSONObject(result);
                JSONObject dataJsonObject = jsonObject.optJSONObject("data");
                // optString returns an empty string when "message" is absent, so once data is
                // present the view always gets a non-null string.
                String message = dataJsonObject.optString("message");
                mView.getSwitchSuccess(message);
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
