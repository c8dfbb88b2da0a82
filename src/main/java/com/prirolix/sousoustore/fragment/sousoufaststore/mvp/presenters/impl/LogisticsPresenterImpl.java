/*
 * Fetches shipment tracking for an order and hands the parsed LogisticsModel to the view. getData
 * chooses one of two endpoints from the "type" key. Both requests use the same RequestCode, so
 * handleResult parses either reply into the same model.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.LogisticsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.LogisticsPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.LogisticsView;
import com.prirolix.sousoustore.http.params.LogisticsHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class LogisticsPresenterImpl implements LogisticsPresenter {
    private Context mContext;
    private LogisticsView mLogisticsView;

    public LogisticsPresenterImpl(LogisticsView view, Context context) {
        this.mLogisticsView = view;
        this.mContext = context;

    }

    @Override
    public void getData(Map<String, String> params) {
        LogisticsHttp logisticsHttp;
        // TextUtils.equals accepts null. For example, type "1" selects the Soucomsion endpoint,
        // while "2" or a missing key selects the Souspell one.
        if (TextUtils.equals("1",params.get("type"))){
             logisticsHttp = new LogisticsHttp("https://www.shop-service.example/Soucomsion/GoodsExpress/get_express_info", LogisticsPresenterImpl.this, RequestCode.EXPRESS_GET_EXPRESS_INFO, mContext);
        }else{
             logisticsHttp = new LogisticsHttp("https://www.shop-service.example/Souspell/Express/get_express_info", LogisticsPresenterImpl.this, RequestCode.EXPRESS_GET_EXPRESS_INFO, mContext);
        }
        logisticsHttp.setOrder_id(params.get("order_id"));
        logisticsHttp.post();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Replies with any other code are ignored. An empty reply string makes Gson return null,
        // which is passed to the view.
        if (RequestCode.EXPRESS_GET_EXPRESS_INFO.equals(code)){
            Gson gson = new Gson();
            LogisticsModel logisticsModel = gson.fromJson(result, LogisticsModel.class);
            mLogisticsView.getDataSuccess(logisticsModel);
        }
    }

    /**
     * The view is not told when the request fails.
     */
    @Override
    public void handleFailure(String message, RequestCode code) {

    }
}
