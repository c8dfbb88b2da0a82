/*
 * Loads order navigation types and order lists from two services, and deletes orders, reporting
 * each outcome to one shared view. Each request method builds an HTTP object for its own endpoint,
 * tagged with its own RequestCode and with this presenter as the callback. handleResult and
 * handleFailure branch on that code to pick the view method, and both close the view's loading
 * dialog first. The sell, run and service list methods have empty bodies and send nothing.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.FastStoreSaveMoneyOrderPresneter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.SavemoneyAndSouStoreOrderView;
import com.prirolix.sousoustore.http.params.AgainOrderHttp;
import com.prirolix.sousoustore.http.params.GoodsOrderListHttp;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;
import com.norraren.httpmodule.basenetwork.IResult;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class FastStoreSaveMoneyOrderPresneterImpl implements FastStoreSaveMoneyOrderPresneter {

    private Context mContext;
    private SavemoneyAndSouStoreOrderView mSavemoneyAndSouStoreOrderView;


    public FastStoreSaveMoneyOrderPresneterImpl(Context context, SavemoneyAndSouStoreOrderView savemoneyAndSouStoreOrderView) {
        this.mContext = context;
        this.mSavemoneyAndSouStoreOrderView = savemoneyAndSouStoreOrderView;
    }

    @Override
    public void getHttpOrderType(Map<String, String> params) {
        // Only "type" is sent. The reply comes back to handleResult as an SmMyOrderItemModel.
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://group.shop-service.example/Sougroup/Order/get_order_nav", this, RequestCode.ORDER_GET_ORDER_NAX, mContext);
        publicFastStoreSuperParams.setOneParams("type", params.get("type"));
        publicFastStoreSuperParams.post();
    }


    @Override
    public void getHttpFastStoreOrderList(Map<String, String> params) {
        GoodsOrderListHttp goodsOrderListHttp = new GoodsOrderListHttp("https://www.shop-service.example/Soustore/UserOrderInfo/get_order_list", FastStoreSaveMoneyOrderPresneterImpl.this, RequestCode.STORE_GOODS_LIST_CODE, mContext);
        // Concatenating with "" turns a missing "page" key into the text "null" rather than a null
        // value. For example, an empty map sends the page number "null".
        goodsOrderListHttp.setPageNumber("" + params.get("page"));
        goodsOrderListHttp.post();
    }

    @Override
    public void getHttpSaveMoneyOrderList(Map<String, String> params) {
        // The four filter keys fill the numbered slots in call order. A failure for this code
        // alone is forwarded to the view, and only when the view implements IResult.
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://group.shop-service.example/Sougroup/Order/get_order_List", this, RequestCode.APSM_GET_ORDER_LIST, mContext);
        publicFastStoreSuperParams.setOneParams("type", params.get("type"));
        publicFastStoreSuperParams.setTwoParams("page", params.get("page"));
        publicFastStoreSuperParams.setThreeParams("status", params.get("status"));
        publicFastStoreSuperParams.setFourParams("show_type", params.get("show_type"));
        publicFastStoreSuperParams.post();
    }

    @Override
    public void getHttpCancelOrderList(Map<String, String> params) {
        // Posts order_id to the del_order endpoint under DEL_ORDER. handleResult then reports true
        // to resultOrderCancel, and handleFailure reports false.
        AgainOrderHttp againOrderHttp = new AgainOrderHttp("https://www.shop-service.example/Soustore/Userorder/del_order", FastStoreSaveMoneyOrderPresneterImpl.this, RequestCode.DEL_ORDER, mContext);
        againOrderHttp.setOrder_id(params.get("order_id"));
        againOrderHttp.post();
    }


    @Override
    public void handleFailure(String message, RequestCode code) {
        // The loading dialog is closed for every failure before branching. A failed delete
        // also reports false to the view; a failed order list goes to the view's handleFailure.
        mSavemoneyAndSouStoreOrderView.cancleDialog();
        if (RequestCode.DEL_ORDER.equals(code)) {
            mSavemoneyAndSouStoreOrderView.resultOrderCancel(false);
        } else if (RequestCode.APSM_GET_ORDER_LIST.equals(code) && mSavemoneyAndSouStoreOrderView instanceof IResult) {
            ((IResult) mSavemoneyAndSouStoreOrderView).handleFailure(message, code);
        }
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        // The dialog closes before the code is checked, so even a reply with an unmatched code
        // closes it.
        mSavemoneyAndSouStoreOrderView.cancleDialog();
        if (RequestCode.ORDER_GET_ORDER_NAX.equals(code)) {
            Gson gson = new Gson();
            SmMyOrderItemModel savemoneyAndSouStoreOrderTypeModel = gson.fromJson(result, SmMyOrderItemModel.class);
            mSavemoneyAndSouStoreOrderView.resultSouStoreOrderType(savemoneyAndSouStoreOrderTypeModel);

        } else if (RequestCode.APSM_GET_ORDER_LIST.equals(code)) {
            Gson gson = new Gson();
            SmMyOrderModel smMyOrderModel = gson.fromJson(result, SmMyOrderModel.class);
            mSavemoneyAndSouStoreOrderView.resultSaveMoneyOrderList(smMyOrderModel);

        } else if (RequestCode.STORE_GOODS_LIST_CODE.equals(code)) {
            // Unlike the other branches, this list reaches the view as raw JSON text, and the view
            // does the parsing.
            mSavemoneyAndSouStoreOrderView.resultSouStoreOrderList(result);
        } else if (RequestCode.DEL_ORDER.equals(code)) {
            // 取消订单
            Gson gson = new Gson();
            // Any successful DEL_ORDER reply counts as cancelled. The reply body is not read.
            mSavemoneyAndSouStoreOrderView.resultOrderCancel(true);

        }
    }

    /**
     * Calling this or the two methods below sends no request and triggers no view callback.
     */
    @Override
    public void getHttpSellOrderList(Map<String, String> params) {
    }

    @Override
    public void getHttpRunOrderList(Map<String, String> params) {
    }

    @Override
    public void getHttpServiceOrderList(Map<String, String> params) {
    }

}
