/*
 * Requests the invite information with a parameterless post. When the reply tagged INVITE_INFO
 * arrives, it maps the reply with Gson onto a model and passes it to the view.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.InviteRebateModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.InviteRebatePresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.InviteRebateView;
import com.prirolix.sousoustore.http.params.NoParamsPublicHttp;
import com.norraren.httpmodule.code.RequestCode;

public class InviteRebatePresenterImpl implements InviteRebatePresenter {
    private Context mContext;
    private InviteRebateView mInviteRebateView;

    public InviteRebatePresenterImpl(Context mContext, InviteRebateView mInviteRebateView) {
        this.mContext = mContext;
        this.mInviteRebateView = mInviteRebateView;
    }

    @Override
    public void getInfo() {
        // No request fields are set; only the endpoint, this presenter as receiver and the request
        // code go in.
        NoParamsPublicHttp http = new NoParamsPublicHttp("https://api.shop-service.example/Frontserver/User/invite_info",this,RequestCode.INVITE_INFO,mContext);
        http.post();
    }

    @Override
    public void handleResult(String requestUrl, RequestCode requestCode) {
        if (RequestCode.INVITE_INFO.equals(requestCode)){
            InviteRebateModel inviteRebateModel = new Gson().fromJson(requestUrl, InviteRebateModel.class);
            mInviteRebateView.showInfoSuccess(inviteRebateModel);
        }
    }

    /**
     * Failures are dropped without telling the view.
     */
    @Override
    public void handleFailure(String requestUrl, RequestCode requestCode) {

    }
}
