/*
 * Converts a goods link or keyword. getLinkAssistantInfo shows the loading dialog and posts the
 * keyword to a different host from the other presenters shown. handleResult closes the dialog and
 * hands the parsed AppLinkAssistantModel to the view. A failed request only closes the dialog.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppLinkAssistantModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.AppLinkAssistantPresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.AppLinkAssistantView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

public class AppLinkAssistantPresenterImpl implements AppLinkAssistantPresenter {

    private Context mContext;
    private AppLinkAssistantView mView;

    public AppLinkAssistantPresenterImpl(Context mContext, AppLinkAssistantView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }


    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mView.cancleDialog();
        // The reply is matched by request code. Gson returns null for an empty body, and the view
        // receives that null.
        if (RequestCode.GOODS_LINK_TRANSFORM.equals(requestCode)){
            AppLinkAssistantModel appLinkAssistantModel = new Gson().fromJson(result,AppLinkAssistantModel.class);
            mView.getLinkAssistantInfoSuccess(appLinkAssistantModel);
        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        mView.cancleDialog();
    }


    @Override
    public void getLinkAssistantInfo(String key_word) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://zsm.shop-backend.example/Sougroup/Goods/link_transform",this,RequestCode.GOODS_LINK_TRANSFORM, mContext);
        // The keyword is sent unchanged under "key_word".
        params.setOneParams("key_word",key_word);
        params.post();
    }
}
