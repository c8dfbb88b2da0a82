/*
 * Loads the order category navigation and a filtered, paged order list for one view. Each request
 * shows the dialog and carries its own RequestCode. handleResult closes the dialog and parses the
 * reply into SmMyOrderItemModel or SmMyOrderModel according to that code, and handleFailure only
 * closes it.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmMyOrderPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmMyOrderView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class SmMyOrderPresenterImpl implements SmMyOrderPresenter{


    private SmMyOrderView mView;
    private Context mContext;

    /**
     * Unlike most presenters here, this constructor takes the view before the context.
     */
    public SmMyOrderPresenterImpl(SmMyOrderView view , Context context){
        this.mView = view;
        this.mContext = context;
    }



    /**获取订单分类导航
     *
     *  @param map
     */
    @Override
    public void getTypeInfo(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Order/get_order_nav",this, RequestCode.ORDER_GET_ORDER_NAX,mContext);
        params.setOneParams("type",map.get("type"));
        params.post();
    }

    @Override
    public void getOrderListInfo(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Order/get_order_List",this,RequestCode.APSM_GET_ORDER_LIST,mContext);
        // type, page, status and show_type are copied from the map. getTypeInfo reads only the
        // same type key, so one map holding all four entries serves both calls.
        params.setOneParams("type",map.get("type"));
        params.setTwoParams("page",map.get("page"));
        params.setThreeParams("status",map.get("status"));
        params.setFourParams("show_type",map.get("show_type"));
        params.post();
    }

    @Override
    public void handleResult(String str, RequestCode code) {
        mView.cancleDialog();
        // The two codes select different model classes, so each reply must be parsed with the
        // model of the request that produced it.
        if (RequestCode.ORDER_GET_ORDER_NAX.equals(code)){
            SmMyOrderItemModel model = new Gson().fromJson(str, SmMyOrderItemModel.class);
            mView.getTypeInfoSuccess(model);
        } else if(RequestCode.APSM_GET_ORDER_LIST.equals(code)){
            SmMyOrderModel model = new Gson().fromJson(str, SmMyOrderModel.class);
            mView.getOrderListInfoSuccess(model);
        }
    }

    @Override
    public void handleFailure(String str, RequestCode code) {
        mView.cancleDialog();
    }
}
