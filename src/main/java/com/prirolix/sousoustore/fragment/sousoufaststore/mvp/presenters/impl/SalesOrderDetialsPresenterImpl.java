/*
 * Loads one sales order and acts on it. getData fetches the detail, getCancelTheOrder cancels the
 * order and getConfirmTheGoods signs for it, each by posting a SalesOrderDetialsHttp request that
 * carries only order_id and its own RequestCode. handleResult parses the detail reply with Gson
 * and, for cancel and sign, reports success to the view without reading the reply. Failures
 * produce no view callback, and no loading state is shown.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.SalesOrderDetialsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.SalesOrderDetialsPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.SalesOrderDetialsView;
import com.prirolix.sousoustore.http.params.SalesOrderDetialsHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class SalesOrderDetialsPresenterImpl implements SalesOrderDetialsPresenter {
    private SalesOrderDetialsView mSalesOrderDetialsView;
    private Context mContext;

    public SalesOrderDetialsPresenterImpl(SalesOrderDetialsView view, Context context) {
        this.mSalesOrderDetialsView = view;
        this.mContext = context;
    }

    @Override
    public void getData(Map<String, String> map) {
        SalesOrderDetialsHttp mSalesOrderDetialsHttp = new SalesOrderDetialsHttp("https://www.store-api.example/Souspell/Order/get_order_detail", this, RequestCode.ORDER_GET_ORDER_DETIAL, mContext);
        // All three requests read only order_id from the map, so other entries are ignored and a
        // missing key sends null.
        mSalesOrderDetialsHttp.setOrder_id(map.get("order_id"));
        mSalesOrderDetialsHttp.post();

    }

    @Override
    public void getCancelTheOrder(Map<String, String> map) {
        SalesOrderDetialsHttp mSalesOrderDetialsHttp = new SalesOrderDetialsHttp("https://www.store-api.example/Souspell/Order/cancel_order", this, RequestCode.ORDER_CANCEL_ORDER, mContext);
        mSalesOrderDetialsHttp.setOrder_id(map.get("order_id"));
        mSalesOrderDetialsHttp.post();
    }

    @Override
    public void getConfirmTheGoods(Map<String, String> map) {
        SalesOrderDetialsHttp mSalesOrderDetialsHttp = new SalesOrderDetialsHttp("https://www.store-api.example/Souspell/Order/sign_order", this, RequestCode.ORDER_SIGN_ORDER, mContext);
        mSalesOrderDetialsHttp.setOrder_id(map.get("order_id"));
        mSalesOrderDetialsHttp.post();
    }

    @Override
    public void handleFailure(String error, RequestCode code) {

    }

    @Override
    public void handleResult(String result, RequestCode code) {
        if (RequestCode.ORDER_GET_ORDER_DETIAL.equals(code)) {
            // Only the detail reply is parsed, and the model goes to the view as Gson built it.
            SalesOrderDetialsModel mSalesOrderDetialsModel = new Gson().fromJson(result, SalesOrderDetialsModel.class);
            mSalesOrderDetialsView.getDataSuccess(mSalesOrderDetialsModel);
        } else if (RequestCode.ORDER_SIGN_ORDER.equals(code)) {
            // The sign and cancel branches ignore the result string, so any reply carrying this
            // code counts as success.
            mSalesOrderDetialsView.getConfirmTheGoodsSuccess();
        } else if (RequestCode.ORDER_CANCEL_ORDER.equals(code)) {
            mSalesOrderDetialsView.getCancelTheOrderSuccess();
        }
    }
}
