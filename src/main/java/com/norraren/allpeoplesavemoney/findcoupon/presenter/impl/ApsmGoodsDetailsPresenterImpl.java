/*
 * Sends the goods-detail screen's four requests and hands each parsed reply back to the view.
 * Every request method shows the view's dialog, then posts a form tagged with its own request code
 * and with this presenter as the receiver. handleResult or handleFailure later closes the dialog,
 * and on success handleResult branches on that code to parse the JSON with Gson into the matching
 * model. Only the collect request keeps state between call and reply: its operate_type is held in
 * a field and echoed to the view, since that reply's body is never read.
 */
package com.norraren.allpeoplesavemoney.findcoupon.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.presenter.ApsmGoodsDetailsPresenter;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmGoodsDetailsView;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.Map;

public class ApsmGoodsDetailsPresenterImpl implements ApsmGoodsDetailsPresenter {
    private ApsmGoodsDetailsView mApsmGoodsDetailsView;
    private Context mContxt;
    /**
     * Set by getGoodsDetailsCollectHttp and read when the collect reply arrives; it holds the
     * value of the latest collect call, and null before any.
     */
    private String operate_type;

    public ApsmGoodsDetailsPresenterImpl(Context mContxt, ApsmGoodsDetailsView mApsmGoodsDetailsView) {
        this.mContxt = mContxt;
        this.mApsmGoodsDetailsView = mApsmGoodsDetailsView;
    }

    @Override
    public void getGoodsDetailsHttp(Map<String, String> paramsMap) {
        mApsmGoodsDetailsView.showDialog();
        // The request code given here is what handleResult matches to route the reply; the three
        // values fill positional slots in order, and Map.get yields null for any key the caller
        // left out.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/group/Goods/get_goods_detail", this, RequestCode.APSM_GOODS_DETAILS, mContxt);
        params.setOneParams("goods_type", paramsMap.get("goods_type"));
        params.setTwoParams("goods_id", paramsMap.get("goods_id"));
        params.setThreeParams("inv_user_id", paramsMap.get("inv_user_id"));
        params.post();
    }

    @Override
    public void getGoodsDetailsCollectHttp(Map<String, String> paramsMap) {
        mApsmGoodsDetailsView.showDialog();
        // Stored before posting so the reply handler can tell the view which operation finished.
        operate_type = paramsMap.get("operate_type");
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/group/Goods/goods_collect", this, RequestCode.APSM_GOODSDETAILS_COLLECT, mContxt);
        params.setOneParams("goods_id", paramsMap.get("goods_id"));
        params.setTwoParams("goods_type", paramsMap.get("goods_type"));
        params.setThreeParams("operate_type", paramsMap.get("operate_type"));
        params.post();
    }

    @Override
    public void GetListShareHttp(Map<String, String> paramsMap) {
        mApsmGoodsDetailsView.showDialog();
        // Uses the same request code as the search screen's share call, so handleResult parses
        // this reply as ApsmShareInfoMobel.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/group/Goods/get_activity_share_info", this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, mContxt);
        params.setOneParams("goods_id", paramsMap.get("goods_id"));
        params.post();
    }

    @Override
    public void GetGoBuyHttp(Map<String, String> paramsMap) {
        mApsmGoodsDetailsView.showDialog();
        // Only goods_id and goods_type are sent; the reply is parsed as ApsmGoodsListJumpMoble and
        // given to getGoBuyData.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/group/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL, mContxt);
        params.setOneParams("goods_id", paramsMap.get("goods_id"));
        params.setTwoParams("goods_type", paramsMap.get("goods_type"));
        params.post();
    }

    @Override
    public void handleFailure(String failureCase, RequestCode requestCode) {
        // A failure only closes the dialog; the view receives no data and no error text, whatever
        // the request code.
        mApsmGoodsDetailsView.cancleDialog();
    }

    @Override
    public void handleResult(String requestResult, RequestCode requestCode) {
        // Closed before parsing for every reply, so the dialog also closes when the code matches
        // no branch below.
        mApsmGoodsDetailsView.cancleDialog();
        Gson gson = new Gson();
        if(RequestCode.APSM_GOODS_DETAILS.equals(requestCode)){//获取商品详情
            ApsmGoodsDetailsMobel apsmGoodsDetailsMobel = gson.fromJson(requestResult, ApsmGoodsDetailsMobel.class);
            mApsmGoodsDetailsView.getSaveMoneyDoodsDetailsData(apsmGoodsDetailsMobel);
        }else if(RequestCode.APSM_GOODSDETAILS_COLLECT.equals(requestCode)){//商品收藏
            // The collect reply body is ignored; the view gets back exactly the operate_type
            // string the caller put in the map.
            mApsmGoodsDetailsView.getGoodsCollectData(operate_type);
        }else if(RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO.equals(requestCode)){//获取分享的文字等信息
            ApsmShareInfoMobel apsmShareInfoMobel = gson.fromJson(requestResult, ApsmShareInfoMobel.class);
            mApsmGoodsDetailsView.getSearchListShareData(apsmShareInfoMobel);
        }else if(RequestCode.GET_GOODSJUMPDETAIL.equals(requestCode)){//获取商品跳转详情
            ApsmGoodsListJumpMoble apsmGoodsListJumpMoble = gson.fromJson(requestResult, ApsmGoodsListJumpMoble.class);
            mApsmGoodsDetailsView.getGoBuyData(apsmGoodsListJumpMoble);
        }
    }
}
