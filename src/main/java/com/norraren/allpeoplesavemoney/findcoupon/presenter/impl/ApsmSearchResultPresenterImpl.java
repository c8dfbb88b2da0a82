/*
 * Sends the search-result screen's requests and returns each parsed reply to the view, with
 * handleResult routing replies by the request code each post carries. Two fields carry state from
 * a call to its reply: position from the jump request and isDetails from the share request.
 * Loading goods details chains a second request: a non-empty details reply triggers a share
 * request for its first item, and that share reply reaches the view together with the stored
 * details model. Any failure closes the dialog and reports an empty, failed search result to the
 * view.
 */
package com.norraren.allpeoplesavemoney.findcoupon.presenter.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsDetailsMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmGoodsListJumpMoble;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmSearchResultCooperationMobel;
import com.norraren.allpeoplesavemoney.findcoupon.model.ApsmShareInfoMobel;
import com.norraren.allpeoplesavemoney.findcoupon.presenter.ApsmSearchResultPresenter;
import com.norraren.allpeoplesavemoney.findcoupon.view.ApsmSaveMoneySearchResultView;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;
import com.norraren.httpmodule.code.RequestCode;
import com.norraren.httpmodule.utils.PublicFastStoreSuperParams;

import java.util.HashMap;
import java.util.Map;

public class ApsmSearchResultPresenterImpl implements ApsmSearchResultPresenter {
    private ApsmSaveMoneySearchResultView mApsmSaveMoneySearchResultView;
    private Context mContxt;
    /**
     * True when the latest share request came from a details load; it decides whether the share
     * reply carries mApsmGoodsDetailsMobel or null.
     */
    private boolean isDetails;
    //商品详情
    private ApsmGoodsDetailsMobel mApsmGoodsDetailsMobel;
    //下标
    private int position;

    public ApsmSearchResultPresenterImpl(ApsmSaveMoneySearchResultView mApsmSaveMoneySearchResultView, Context mContxt) {
        this.mApsmSaveMoneySearchResultView = mApsmSaveMoneySearchResultView;
        this.mContxt = mContxt;
    }

    @Override
    public void GetSearchResultHttp(Map<String, String> paramsMap) {
        // No dialog is shown for the search, yet its reply branch still closes the dialog; page
        // and key_word are passed through as given, with no paging state kept here.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/group/Goods/get_goods_list", this, RequestCode.APSM_GET_HOME_GOODS_LIST, mContxt);
        params.setOneParams("type", paramsMap.get("type"));
        params.setTwoParams("sort_id", paramsMap.get("sort_id"));
        params.setThreeParams("page", paramsMap.get("page"));
        params.setFourParams("key_word", paramsMap.get("key_word"));
        params.setFiveParams("order_type", paramsMap.get("order_type"));
        params.post();
    }

    @Override
    public void GetCooperationListHttp() {
        mApsmSaveMoneySearchResultView.showDialog();
        // Posts with no parameters set; the reply is parsed as ApsmSearchResultCooperationMobel.
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/group/Goods/get_search_header", this, RequestCode.APSM_GET_COOPERATION_LIST, mContxt);
        params.post();
    }

    @Override
    public void GetListShareHttp(Map<String, String> paramsMap,boolean isDetails) {
        // Stored before posting, because the reply handler reads it to decide whether to attach
        // the details model.
        this.isDetails=isDetails;
        // In the details chain the dialog from GetGoodsDetailsHttp is still open, so showing it
        // again is skipped.
        if(!isDetails){
            mApsmSaveMoneySearchResultView.showDialog();
        }
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/group/Goods/get_activity_share_info", this, RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO, mContxt);
        params.setOneParams("goods_id", paramsMap.get("goods_id"));
        params.post();
    }

    @Override
    public void GetListGoodsJumpHttp(Map<String, String> paramsMap) {
        mApsmSaveMoneySearchResultView.showDialog();
        // Parsed before the request is built, so a missing or non-numeric position throws
        // NumberFormatException and nothing is posted; the value goes back with the jump reply so
        // the view knows which row it belongs to.
        position=Integer.parseInt(paramsMap.get("position"));
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/group/Goods/goods_jump_detail", this, RequestCode.GET_GOODSJUMPDETAIL, mContxt);
        params.setOneParams("goods_id", paramsMap.get("goods_id"));
        params.setTwoParams("goods_type", paramsMap.get("goods_type"));
        params.post();
    }

    @Override
    public void GetGoodsDetailsHttp(Map<String, String> paramsMap) {
        mApsmSaveMoneySearchResultView.showDialog();
        PublicFastStoreSuperParams params = new PublicFastStoreSuperParams("https://api.shop.example/group/Goods/get_goods_detail", this, RequestCode.APSM_GOODS_DETAILS, mContxt);
        params.setOneParams("goods_type", paramsMap.get("goods_type"));
        params.setTwoParams("goods_id", paramsMap.get("goods_id"));
        params.setThreeParams("inv_user_id", paramsMap.get("inv_user_id"));
        params.post();
    }

    @Override
    public void handleFailure(String failureCase, RequestCode requestCode) {
        mApsmSaveMoneySearchResultView.cancleDialog();
        // Every failing request, not only the search, closes the dialog and sends a null list with
        // the failure flag true to getSearchResultData.
        mApsmSaveMoneySearchResultView.getSearchResultData(null,true);
    }

    @Override
    public void handleResult(String requestResult, RequestCode requestCode) {
        Gson gson = new Gson();
        if (RequestCode.APSM_GET_HOME_GOODS_LIST.equals(requestCode)) {
            mApsmSaveMoneySearchResultView.cancleDialog();
            SaveMoneyHomeGoodsListBean saveMoneyHomeGoodsListBean = gson.fromJson(requestResult, SaveMoneyHomeGoodsListBean.class);
            mApsmSaveMoneySearchResultView.getSearchResultData(saveMoneyHomeGoodsListBean,false);
        } else if (RequestCode.APSM_GET_COOPERATION_LIST.equals(requestCode)) {
            mApsmSaveMoneySearchResultView.cancleDialog();
            ApsmSearchResultCooperationMobel apsmSearchResultCooperationMobel = gson.fromJson(requestResult, ApsmSearchResultCooperationMobel.class);
            mApsmSaveMoneySearchResultView.getSearchCooperationResultData(apsmSearchResultCooperationMobel);
        } else if (RequestCode.APSM_GET_MAKEMONEY_LISTSHAREINFO.equals(requestCode)) {//获取分享的文字等信息
            mApsmSaveMoneySearchResultView.cancleDialog();
            ApsmShareInfoMobel apsmShareInfoMobel = gson.fromJson(requestResult, ApsmShareInfoMobel.class);
            // Example: after a details load isDetails is true, so the view gets both the share
            // text and the stored details, while a share for a list row passes null instead.
            if(isDetails){
                mApsmSaveMoneySearchResultView.getSearchListShareData(apsmShareInfoMobel,mApsmGoodsDetailsMobel);
            }else{
                mApsmSaveMoneySearchResultView.getSearchListShareData(apsmShareInfoMobel,null);
            }
        } else if (RequestCode.GET_GOODSJUMPDETAIL.equals(requestCode)) {//获取跳转商品详情
            mApsmSaveMoneySearchResultView.cancleDialog();
            ApsmGoodsListJumpMoble apsmGoodsListJumpMoble = gson.fromJson(requestResult, ApsmGoodsListJumpMoble.class);
            // position is the value stored by the latest GetListGoodsJumpHttp call.
            mApsmSaveMoneySearchResultView.getGoodsJumpData(apsmGoodsListJumpMoble,position);
        }
        else if (RequestCode.APSM_GOODS_DETAILS.equals(requestCode)) {//获取商品详情
            // With data the share response cancels the dialog. With null or empty data no share
            // request follows, so this branch cancels it.
            mApsmGoodsDetailsMobel = gson.fromJson(requestResult, ApsmGoodsDetailsMobel.class);
            if (mApsmGoodsDetailsMobel.getData() != null&&mApsmGoodsDetailsMobel.getData().size() > 0) {
                Map<String, String> paramsMap = new HashMap<String, String>();
                // The share call gets goods_id as type and id joined by a colon, for example
                // goods_type 2 and goods_id 501 give 2:501; only the first data item is used.
                paramsMap.put("goods_id", mApsmGoodsDetailsMobel.getData().get(0).getGoods_type()+":"+mApsmGoodsDetailsMobel.getData().get(0).getGoods_id());
                // Chained with isDetails true, which keeps the dialog open and makes the share
                // reply carry this model.
                GetListShareHttp(paramsMap,true);
            } else {
                mApsmSaveMoneySearchResultView.cancleDialog();
            }
        }
    }
}
