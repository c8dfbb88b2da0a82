/*
 * Lists the user's collected goods page by page and also posts collect operations for a single
 * good. The list request shows the view's dialog, and its reply is parsed into SmMyCollectModel.
 * The collect request shows no dialog, and its reply only triggers getGoodsDetailsCollectHttp on
 * the view with no data. handleResult and handleFailure both close the dialog for every code.
 */
package com.norraren.allpeoplesavemoney.mine.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.mine.model.SmMyCollectModel;
import com.norraren.allpeoplesavemoney.mine.presenter.SmMyCollectPresenter;
import com.norraren.allpeoplesavemoney.mine.view.SmMyCollectView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class SmMyCollectPresenterImpl implements SmMyCollectPresenter{

    private SmMyCollectView mView;
    private Context mContext;

    public SmMyCollectPresenterImpl(Context context , SmMyCollectView view){
        this.mContext = context;
        this.mView = view;
    }

    /**
     * 获取我的收藏列表
     */
    @Override
    public void getCollectInfo(Map<String, String> map) {
        mView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Goods/get_collect_goods",this,RequestCode.GOODS_GET_COLLECT_GOODS,mContext);
        // The page number comes in as a string under the "page" key and is passed on unchanged.
        params.setOneParams("page",map.get("page"));
        params.post();
    }




    @Override
    public void getGoodsDetailsCollectHttp(Map<String, String> map) {
        // goods_id, goods_type and operate_type are copied from the map as given; this method
        // neither reads nor checks them.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.example/group/Goods/goods_collect",this,RequestCode.APSM_GOODSDETAILS_COLLECT,mContext);
        params.setOneParams("goods_id",map.get("goods_id"));
        params.setTwoParams("goods_type",map.get("goods_type"));
        params.setThreeParams("operate_type",map.get("operate_type"));
        params.post();
    }

    @Override
    public void handleResult(String str, RequestCode code) {
        mView.cancleDialog();
        if (RequestCode.GOODS_GET_COLLECT_GOODS.equals(code)){
            SmMyCollectModel model = new Gson().fromJson(str, SmMyCollectModel.class);
            mView.getCollectInfoSuccess(model);
        } else if (RequestCode.APSM_GOODSDETAILS_COLLECT.equals(code)) {
            // The reply body is not parsed here; the view only learns that the operation finished.
            mView.getGoodsDetailsCollectHttp();
        }

    }

    @Override
    public void handleFailure(String str, RequestCode code) {
        mView.cancleDialog();
    }
}
