/*
 * Requests one page of fans data and hands the Gson-parsed AppShopkeeperModel to the view.
 * getDataInfo posts the request with this presenter as callback and the USER_USER_FANS_INDEX code,
 * and handleResult uses that code to choose the parser.
 */
package com.prirolix.sousoustore.fragment.commission.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.commission.model.AppShopkeeperModel;
import com.prirolix.sousoustore.fragment.commission.presenter.AppShopkeeperPresenter;
import com.prirolix.sousoustore.fragment.commission.view.AppShopkeeperView;
import com.prirolix.sousoustore.http.params.PublicEmotionSuperParams;
import com.norraren.httpmodule.code.RequestCode;

public class AppShopkeeperPresenterImpl implements AppShopkeeperPresenter {
    private Context mContext;
    private AppShopkeeperView mView;

    public AppShopkeeperPresenterImpl(Context mContext, AppShopkeeperView mView) {
        this.mContext = mContext;
        this.mView = mView;
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // A result with any other request code is dropped without reaching the view.
        if (RequestCode.USER_USER_FANS_INDEX.equals(code)) {
            AppShopkeeperModel model = new Gson().fromJson(result, AppShopkeeperModel.class);
            mView.getDataInfoSuccess(model);
        }
    }

    @Override
    public void handleFailure(String result, RequestCode code) {
    }

    @Override
    public void getDataInfo(String pages) {
        PublicEmotionSuperParams params = new PublicEmotionSuperParams("https://www.shop-api.example/Soucomsion/User/user_fans_index", this, RequestCode.USER_USER_FANS_INDEX, mContext);
        // The page text is sent unchanged under the "page" key. No dialog is shown here, so
        // neither callback dismisses one.
        params.setOneParams("page", pages);
        params.post();
    }
}
