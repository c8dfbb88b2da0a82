/*
 * Fetches the current status of one order and hands it to a view. getStatusInfo posts the order_id
 * to the actual-order endpoint, with this presenter as the callback and a request code that tags
 * the reply. handleResult parses only replies carrying that code into a FastStoreOrderStatusModel
 * with Gson and passes the model to the view. handleFailure has an empty body, so the view hears
 * only of successes.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreOrderStatusModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.FastStoreOrderStatusPresneter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreOrderStatusView;
import com.prirolix.sousoustore.http.params.FastStoreOrderStatusHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class FastStoreOrderStatusPresneterImpl implements FastStoreOrderStatusPresneter{
    private Context mContext;
    FastStoreOrderStatusView mFastStoreOrderStatusView;

    public FastStoreOrderStatusPresneterImpl(FastStoreOrderStatusView fastStoreOrderStatusView,Context context) {
        this.mFastStoreOrderStatusView = fastStoreOrderStatusView;
        this.mContext=context;
    }
    @Override
    public void getStatusInfo(Map<String, String> params) {

        // Only "order_id" is read from the map; any other keys are ignored. A missing key passes
        // null to setOrder_id.
        FastStoreOrderStatusHttp fastStorePersonalFragmentHttp =new FastStoreOrderStatusHttp("https://www.shop-service.example/Soustore/UserOrderInfo/get_actual_order",
                FastStoreOrderStatusPresneterImpl.this, RequestCode.USERORDERINFO_GET_ACTUAL_OREDR,mContext);
        fastStorePersonalFragmentHttp.setOrder_id(params.get("order_id"));
        fastStorePersonalFragmentHttp.post();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // Replies tagged with any other code are dropped. Gson returns null for an empty reply
        // string, and that null would be passed to the view as is.
        if (RequestCode.USERORDERINFO_GET_ACTUAL_OREDR.equals(code)){
            Gson gson=new Gson();
            FastStoreOrderStatusModel fastStoreOrderStatusModel=gson.fromJson(result,FastStoreOrderStatusModel.class);
            mFastStoreOrderStatusView.getStatusInfoSuccess(fastStoreOrderStatusModel);
        }
    }

    @Override
    public void handleFailure(String message, RequestCode code) {

    }
}
