/*
 * Drives the consignment order form: it asks for the default delivery address, asks for the list
 * of goods quantities, and submits the order. All three requests use the same
 * ConsignmentOrderPlacingHttp class, each with its own type value and request code. handleResult
 * matches that code, parses the reply with Gson into the model for that step and passes the result
 * to the view. Callers supply every parameter in a string map keyed by the field names that are
 * sent.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CreateOrderModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.DefaultAddressModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsNumModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.ConsignmentOrderPlacingPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.ConsignmentOrderPlacingView;
import com.prirolix.sousoustore.http.params.ConsignmentOrderPlacingHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

import static com.norraren.httpmodule.code.RequestCode.INDEX_GET_GOODS_NUM;
import static com.norraren.httpmodule.code.RequestCode.ORDER_CREATE_ORDER;
import static com.norraren.httpmodule.code.RequestCode.ORDER_GET_DEFAULT_ADDR;

public class ConsignmentOrderPlacingPresenterImpl implements ConsignmentOrderPlacingPresenter {
    private Context mContext;
    private ConsignmentOrderPlacingView mConsignmentOrderPlacingView;

    public ConsignmentOrderPlacingPresenterImpl(Context mContext, ConsignmentOrderPlacingView mConsignmentOrderPlacingView) {
        this.mContext = mContext;
        this.mConsignmentOrderPlacingView = mConsignmentOrderPlacingView;
    }

    //获取默认地址
    @Override
    public void getDefaultAddress(Map<String, String> map) {
        String url = "https://api.shop.example/Souspell/Order/get_default_addr";
        ConsignmentOrderPlacingHttp defaultAddressHttp = new ConsignmentOrderPlacingHttp(url, this, ORDER_GET_DEFAULT_ADDR, mContext);
        // The type value differs per request: "1" here, "0" for the goods-number list and "2" for
        // order creation. Each call builds a new request object, so fields set for one request do
        // not carry over to another.
        defaultAddressHttp.setType("1");
        defaultAddressHttp.setStore_id(map.get("store_id"));
        defaultAddressHttp.setGoods_id(map.get("goods_id"));
        defaultAddressHttp.post();
    }

    //获取物品数量列表
    @Override
    public void getGoodsNum(Map<String, String> map) {
        String url = "https://api.shop.example/Souspell/Index/get_goods_num";
        ConsignmentOrderPlacingHttp defaultAddressHttp = new ConsignmentOrderPlacingHttp(url, this, INDEX_GET_GOODS_NUM, mContext);
        defaultAddressHttp.setType("0");
        defaultAddressHttp.setMod_id(map.get("mod_id"));
        defaultAddressHttp.post();
    }
    //提交订单
    @Override
    public void getSubmit(Map<String, String> map) {
        String url = "https://api.shop.example/Souspell/Order/create_order";
        ConsignmentOrderPlacingHttp createOrderHttp = new ConsignmentOrderPlacingHttp(url, this, ORDER_CREATE_ORDER, mContext);
        createOrderHttp.setType("2");
        // Seven values are copied from the map by key, and a key the caller omitted is passed on
        // as null. Amounts such as pay_num and freight are sent as the strings supplied, with no
        // parsing or checking here.
        createOrderHttp.setStore_id(map.get("store_id"));
        createOrderHttp.setGoods_id(map.get("goods_id"));
        createOrderHttp.setMod_id(map.get("mod_id"));
        createOrderHttp.setAddr_id(map.get("addr_id"));
        createOrderHttp.setAddress(map.get("address"));
        createOrderHttp.setPay_num(map.get("pay_num"));
        createOrderHttp.setFreight(map.get("freight"));
        createOrderHttp.post();
    }

    @Override
    public void handleFailure(String result, RequestCode mRequestCode) {

    }

    @Override
    public void handleResult(String result, RequestCode mRequestCode) {
        //获取默认地址
        if (ORDER_GET_DEFAULT_ADDR.equals(mRequestCode)) {
            DefaultAddressModel defaultAddressModel = new Gson().fromJson(result, DefaultAddressModel.class);
            mConsignmentOrderPlacingView.getDefaultAddressSuccess(defaultAddressModel);
        } else if (INDEX_GET_GOODS_NUM.equals(mRequestCode)) {//获取数量列表
            GoodsNumModel goodsNumModel=new Gson().fromJson(result,GoodsNumModel.class);
            mConsignmentOrderPlacingView.getGoodsNumSuccess(goodsNumModel);
        }else if (ORDER_CREATE_ORDER.equals(mRequestCode)){//提交订单
            CreateOrderModel createOrderModel=new Gson().fromJson(result,CreateOrderModel.class);
            mConsignmentOrderPlacingView.getSubmitSuccess(createOrderModel);
        }
    }
}
