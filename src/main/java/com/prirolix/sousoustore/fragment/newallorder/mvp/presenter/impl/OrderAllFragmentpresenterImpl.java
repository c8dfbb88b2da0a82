/*
 * Posts a request for the order navigation data and hands the parsed reply to the view.
 * getOrderListInfo sends the POST with this presenter and GET_ORDER_NAV_V1. handleResult later
 * receives a response body with its request code, parses it with Gson into OrderAllFragmentModel
 * and passes it to getOrderListInfoSuccess. The view and context given to the constructor are the
 * only state.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.newallorder.mvp.model.OrderAllFragmentModel;
import com.prirolix.sousoustore.fragment.newallorder.mvp.presenter.OrderAllFragmentpresenter;
import com.prirolix.sousoustore.fragment.newallorder.mvp.view.OrderAllFragmentView;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.norraren.httpmodule.code.RequestCode;

public class OrderAllFragmentpresenterImpl implements OrderAllFragmentpresenter {
    private Context mContext;
    private OrderAllFragmentView mView;

    public OrderAllFragmentpresenterImpl(OrderAllFragmentView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;


    }

    @Override
    public void getOrderListInfo() {
        new PublicFastStoreSuperParams("https://api.store.example/Group/Order/get_order_nav_v1", this, RequestCode.GET_ORDER_NAV_V1, mContext).post();

    }

    @Override
    public void handleResult(String s, RequestCode requestCode) {
        // Replies tagged with any other request code are ignored.
        if (RequestCode.GET_ORDER_NAV_V1.equals(requestCode)) {
            OrderAllFragmentModel orderAllFragmentModel = new Gson().fromJson(s, OrderAllFragmentModel.class);
            mView.getOrderListInfoSuccess(orderAllFragmentModel);
        }
    }

    /**
     * Failures produce no view callback.
     */
    @Override
    public void handleFailure(String s, RequestCode requestCode) {


    }
}
