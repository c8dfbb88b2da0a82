/*
 * Fetches one page of the created alliance list. AllianceCreateLisHttp posts the page number to
 * the server and passes this object as the callback. handleResult then parses the reply into
 * AppAllianceCreateListModel for the view. It shows no loading dialog, and failures do not reach
 * the view.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceCreateListModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.AppAllianceCreateListPresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.AppAllianceCreateListView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class AppAllianceCreateListPresenterImpl implements AppAllianceCreateListPresenter {

    private Context mContext;
    private AppAllianceCreateListView mAppAllianceCreateListView;

    public AppAllianceCreateListPresenterImpl(Context mContext, AppAllianceCreateListView mAppAllianceCreateListView) {
        this.mContext = mContext;
        this.mAppAllianceCreateListView = mAppAllianceCreateListView;
    }


    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Replies are routed by request code, so only the list reply is parsed. Gson yields null
        // for an empty body, and that null is passed on to the view unchanged.
        if(RequestCode.ALLIANCE_GETCREATED_LIST.equals(requestCode)){
            Gson gson = new Gson();
            AppAllianceCreateListModel appAllianceCreateListModel = gson.fromJson(result,AppAllianceCreateListModel.class);
            mAppAllianceCreateListView.getAllianceCreateListSuccess(appAllianceCreateListModel);
        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {

    }

    @Override
    public void AllianceCreateLisHttp(Map<String, String> map) {
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-backend.example/Sougroup/Alliance/get_record_list",this,RequestCode.ALLIANCE_GETCREATED_LIST,mContext);
        // Only the "page" entry of the map is sent and other keys are ignored. A missing key gives
        // null, and that null is handed to the parameter slot.
        params.setOneParams("page",map.get("page"));
        params.post();
    }


}
