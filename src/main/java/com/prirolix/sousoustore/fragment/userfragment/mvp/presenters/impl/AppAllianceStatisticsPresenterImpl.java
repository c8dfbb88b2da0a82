/*
 * Loads alliance income statistics for one month. getInfo shows the loading dialog and posts the
 * month id. handleResult closes the dialog and passes the parsed AppAllianceStatisticsModel to the
 * view. handleFailure closes the dialog too, so both outcomes end with it closed.
 */
package com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.userfragment.mvp.model.AppAllianceStatisticsModel;
import com.prirolix.sousoustore.fragment.userfragment.mvp.presenters.AppAllianceStatisticsPresenter;
import com.prirolix.sousoustore.fragment.userfragment.mvp.viewfeatures.AppAllianceStatisticsView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

public class AppAllianceStatisticsPresenterImpl implements AppAllianceStatisticsPresenter {


    AppAllianceStatisticsView mView;
    Context mContext;


    /**
     * The constructor takes the view before the context, the reverse of most presenters here, so
     * check the argument order when creating one.
     */
    public AppAllianceStatisticsPresenterImpl(AppAllianceStatisticsView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
    }

    @Override
    public void getInfo(String month_id) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://www.shop-backend.example/Sougroup/InviterIncomeRecord/list_statistics",this,RequestCode.INVITERINCOMERECORD_LIST_STATISTICS,mContext);
        // The month id is forwarded as given, with no check on its format or on null.
        params.setOneParams("month_id",month_id);
        params.post();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        mView.cancleDialog();
        // Only the statistics request code is handled; any other code is dropped once the dialog
        // has closed.
        if(RequestCode.INVITERINCOMERECORD_LIST_STATISTICS.equals(requestCode)){

            Gson gson=new Gson();
            AppAllianceStatisticsModel appAllianceStatisticsModel = gson.fromJson(result, AppAllianceStatisticsModel.class);
            mView.getInfoSuccess(appAllianceStatisticsModel);



        }
    }

    @Override
    public void handleFailure(String error, RequestCode requestCode) {
        mView.cancleDialog();
    }
}
