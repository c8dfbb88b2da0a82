/*
 * Fetches the personal-center data with a parameterless post. When the reply tagged
 * USERCENTER_PERSONNAL_CENTER arrives, it maps the reply with Gson onto a model for the view.
 * Failures are ignored.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.NewUserCenterModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.NewUserCenterPresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.NewUserCenterView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

public class NewUserCenterPresenterImpl implements NewUserCenterPresenter {
    private Context mContext;
    private NewUserCenterView mView;

    public NewUserCenterPresenterImpl(Context mContext, NewUserCenterView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void getUserInfo() {
        // No parameters are set, so only the endpoint and the code identify the request.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop-service.example/Sougroup/UserCenter/personal_center",this, RequestCode.USERCENTER_PERSONNAL_CENTER,mContext);
        params.post();
    }

    @Override
    public void handleResult(String requestUrl, RequestCode requestCode) {
        // Replies with any other request code fall through and are ignored.
        if (RequestCode.USERCENTER_PERSONNAL_CENTER.equals(requestCode)){
            NewUserCenterModel model = new Gson().fromJson(requestUrl, NewUserCenterModel.class);
            mView.getUserInfoSuccess(model);
        }
    }

    @Override
    public void handleFailure(String requestUrl, RequestCode requestCode) {

    }
}
