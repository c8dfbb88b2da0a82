/*
 * Fetches an order's status and its details with two OrderDeatialsHttp requests that differ in
 * endpoint and RequestCode; the details request also sends type "1". handleResult parses the
 * response with Gson into the status or details model according to the code and passes it to the
 * matching view callback. handleFailure does nothing, so a failed request produces no view
 * callback, and no loading state is handled here.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreOrderStatusDetailsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreOrderStatusModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.StoreOrderStatusPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.StoreOrderStatusView;
import com.prirolix.sousoustore.http.params.OrderDeatialsHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

/**
 * 店铺订单状态
 */

public class StoreOrderStatusPresenterImpl implements StoreOrderStatusPresenter {

    private Context mContext;
    private StoreOrderStatusView mStoreOrderStatusView;

    public StoreOrderStatusPresenterImpl(Context context, StoreOrderStatusView view){
        this.mContext = context;
        this.mStoreOrderStatusView = view;
    }

    @Override
    public void getStatusInfo(Map<String, String> params) {
        // Only the order_id key is read; a missing key gives null and that null is passed to the
        // setter.
        OrderDeatialsHttp orderDeatialsHttp = new OrderDeatialsHttp("https://www.shop-service.example/Soustore/Userorder/store_order_status", this, RequestCode.USERGOODS_GET_ORDER_STATUS, mContext);
        orderDeatialsHttp.setOrder_id(params.get("order_id"));
        orderDeatialsHttp.post();
    }

    @Override
    public void getDetailsInfo(Map<String, String> params) {
        OrderDeatialsHttp orderDeatialsHttp = new OrderDeatialsHttp("https://www.shop-service.example/Soustore/Userorder/get_order_info", this, RequestCode.USERGOODS_GET_ORDER_INFO, mContext);
        orderDeatialsHttp.setOrder_id(params.get("order_id"));
        orderDeatialsHttp.setType("1");
        orderDeatialsHttp.post();
    }

    @Override
    public void handleFailure(String result, RequestCode requestCode) {

    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // The two requests are independent and may finish in either order; each response is routed
        // only by its code, never by arrival order.
        if (RequestCode.USERGOODS_GET_ORDER_STATUS.equals(requestCode)){
            StoreOrderStatusModel storeOrderStatusModels = new Gson().fromJson(result, StoreOrderStatusModel.class);
            mStoreOrderStatusView.getStatusSuccess(storeOrderStatusModels);
        }else if (RequestCode.USERGOODS_GET_ORDER_INFO.equals(requestCode)){
            StoreOrderStatusDetailsModel storeOrderStatusDetailsModel = new Gson().fromJson(result, StoreOrderStatusDetailsModel.class);
            mStoreOrderStatusView.getDetailsSuccess(storeOrderStatusDetailsModel);
        }
    }
}
