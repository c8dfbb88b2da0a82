/*
 * Presenter for the order details map that fetches the live order by id and shows it on the view.
 * getMapDataHttpResult posts the get_real_order request, and handleResult parses the matching
 * reply with Gson into FastStoreOrderDetailsModel for showDetailsMapView. Failures only hide the
 * dialog.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreOrderDetailsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.FastStoreOrderDetailsMapPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreOrderDetailsMapView;
import com.prirolix.sousoustore.http.params.PublicOrderHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class FastStoreDetailsMapPresenterImpl implements FastStoreOrderDetailsMapPresenter{

    private Context mContext;
    private FastStoreOrderDetailsMapView mFastStoreOrderDetailsMapView;

    public FastStoreDetailsMapPresenterImpl(FastStoreOrderDetailsMapView fastStoreOrderDetailsMapView,Context context){
        this.mContext = context;
        mFastStoreOrderDetailsMapView = fastStoreOrderDetailsMapView;
    }
    @Override
    public void getMapDataHttpResult(Map<String, String> params,boolean isAnalogy) {
        // The dialog is shown only when isAnalogy is true; the hideDialog calls in the callbacks
        // run either way.
        if (isAnalogy){
            mFastStoreOrderDetailsMapView.showDialog();
        }
        PublicOrderHttp publicOrderHttp = new PublicOrderHttp("https://www.store-platform.example/Soustore/UserOrderInfo/get_real_order",this, RequestCode.FASTSTORE_GETREAL_ORDER,mContext);
        publicOrderHttp.setOrder_id(params.get("order_id"));

        publicOrderHttp.post();
    }

    @Override
    public void handleFailure(String content, RequestCode type) {
        mFastStoreOrderDetailsMapView.hideDialog();
    }

    @Override
    public void handleResult(String content, RequestCode type) {
        // Only the get_real_order reply is handled; any other code is ignored and the dialog stays
        // as it is.
        if (type == RequestCode.FASTSTORE_GETREAL_ORDER){
            mFastStoreOrderDetailsMapView.hideDialog();
            Gson gson = new Gson();
            FastStoreOrderDetailsModel fastStoreOrderDetailsModel = gson.fromJson(content, FastStoreOrderDetailsModel.class);
            mFastStoreOrderDetailsMapView.showDetailsMapView(fastStoreOrderDetailsModel);

        }
    }


}
