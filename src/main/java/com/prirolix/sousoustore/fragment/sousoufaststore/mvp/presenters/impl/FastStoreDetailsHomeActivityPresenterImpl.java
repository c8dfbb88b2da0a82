/*
 * Presenter for the store details screen that sends cart, store-info, coupon, required-category
 * and reorder requests and hands the parsed replies to the view. Each request method builds a
 * request object with its endpoint, this presenter as callback, a RequestCode and the context,
 * fills it from the params map and posts it. Replies come back through handleResult or
 * handleFailure, which branch on the RequestCode, parse the JSON with Gson and call the matching
 * view method. Some requests save extra values in fields that the callback reads later, so each of
 * those fields holds only what the most recent call of that kind stored.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;
import android.view.View;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.AnotherOrderRebuildCartBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreDetailsAddCutGoodsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreDetailsHomeCarListModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeCheckMustCategoryMoble;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsInfoModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreRefreshRedPacketBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.FastStoreDetailsHomeActivityPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreHomeDetailsActivityView;
import com.prirolix.sousoustore.http.params.AddGoodsHttp;
import com.prirolix.sousoustore.http.params.FastStoreGetStoreInfoHttp;
import com.prirolix.sousoustore.http.params.PublicFastStoreSuperParams;
import com.prirolix.sousoustore.http.params.ShoppingGoodsHttp;
import com.prirolix.sousoustore.http.params.SubtractGoodsHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class FastStoreDetailsHomeActivityPresenterImpl implements FastStoreDetailsHomeActivityPresenter{

    private FastStoreHomeDetailsActivityView mFastStoreHomeDetailsActivityView;
    private Context mContext;
    /**
     * Flag given to getShopCarListHttpPost and passed back unchanged with the cart list reply; it
     * is never sent to the server.
     */
    private boolean isCartListEmpty;

    /**
     * Cart item from the latest add call, passed to the view with the add reply; a second add
     * before the first reply replaces it.
     */
    private FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean mListBean;
    /**
     * Views from the latest add and cut calls; handleFailure re-enables them, and the cut view is
     * also passed back with the cut reply.
     */
    private View addCarView;
    private View mCutCartView;
    /**
     * mod_id and attr_id_str from the latest cut request, passed back with its reply so the view
     * can tell which item variant changed.
     */
    private String mCutCarGoodsMobId;
    private String mCutCarGoodsAttr;
    /**
     * Price from the latest required-category check; it is not sent, only returned to the view
     * with the reply.
     */
    private String goodsPrice;

    /**
     * Both arguments are kept for the presenter's lifetime: the view receives every callback and
     * the context goes into every request.
     */
    public FastStoreDetailsHomeActivityPresenterImpl(FastStoreHomeDetailsActivityView mFastStoreHomeDetailsActivityView
    , Context mContext){
        this.mFastStoreHomeDetailsActivityView = mFastStoreHomeDetailsActivityView;
        this.mContext = mContext;
    }
    //    左侧和右侧头部数据
    @Override
    public void getLeftHttpPost(Map<String, String> params) {
        // The reply is parsed as FastStoreHomeDetailsInfoModel and shown through showLeftDataView.
        FastStoreGetStoreInfoHttp fastStoreGetStoreInfoHttp = new FastStoreGetStoreInfoHttp("https://www.store-platform.example/Soustore/UserStore/get_store_info_new",this, RequestCode.SOU_GET_STORE_INFO_NEW,mContext);
        fastStoreGetStoreInfoHttp.setStore_id(params.get("store_id"));
        fastStoreGetStoreInfoHttp.setType(params.get("type"));

        fastStoreGetStoreInfoHttp.post();
    }
    //    添加店铺人气数
    @Override
    public void getAddClassNum(Map<String, String> params) {
        // handleResult has no branch for this code, so a successful reply only hides the dialog.
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://www.store-platform.example/Soustore/UserStore/add_class_num",this, RequestCode.FASTSTORE_USERSTORE_ADDNUM,mContext);
        publicFastStoreSuperParams.setOneParams("store_id",params.get("store_id"));
        publicFastStoreSuperParams.post();
    }
    //添加购物车的商品
    @Override
    public void getAddGoodsHttpPost(Map<String, String> params, FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean listBean, View addCarView) {
        // Stored before posting because handleResult reads them when the reply arrives.
        mListBean = listBean;
        this.addCarView = addCarView;
        AddGoodsHttp addGoodsHttp = new AddGoodsHttp("https://www.store-platform.example/Soustore/Usercart/add_cart_new",this, RequestCode.ADD_GOODS_CODE,mContext);
        addGoodsHttp.setStore_id(params.get("store_id"));
        addGoodsHttp.setGoods_id(params.get("goods_id"));
        addGoodsHttp.setGoods_num(params.get("goods_num"));
        addGoodsHttp.setMod_id(params.get("mod_id"));
        addGoodsHttp.setSort_id(params.get("sort_id"));
        addGoodsHttp.setAttr_id_str(params.get("attr_id_str"));

        addGoodsHttp.post();

    }
    @Override
    public void getCutGoodsHttpPost(Map<String, String> params,View cutCartView) {
        // Saved before posting so handleResult can pass this view and variant to
        // resultCutGoodsCarView.
        mCutCartView = cutCartView;
        mCutCarGoodsMobId = params.get("mod_id");
        mCutCarGoodsAttr = params.get("attr_id_str");
        SubtractGoodsHttp subtractGoodsHttp = new SubtractGoodsHttp("https://www.store-platform.example/Soustore/Usercart/upd_cart_new",this, RequestCode.SUBTRACT_GOODS_CODE,mContext);


        subtractGoodsHttp.setStore_id(params.get("store_id"));
        subtractGoodsHttp.setGoods_id(params.get("goods_id"));
        subtractGoodsHttp.setMod_id(params.get("mod_id"));
        subtractGoodsHttp.setType(params.get("type"));
        subtractGoodsHttp.setAttr_id_str(params.get("attr_id_str"));

        subtractGoodsHttp.post();
    }

    @Override
    public void getShopCarListHttpPost(Map<String, String> params, boolean isEmpty) {
        // Only stored here and read back in the SHOPPING_GOODS_LIST_CODE branch of handleResult.
        isCartListEmpty = isEmpty;
        ShoppingGoodsHttp shoppingGoodsHttp = new ShoppingGoodsHttp("https://www.store-platform.example/Soustore/Usercart/get_cart_list_new",this, RequestCode.SHOPPING_GOODS_LIST_CODE,mContext);
        // Type and page are fixed at "1", so only the first page of the cart list is ever
        // requested.
        shoppingGoodsHttp.setType("1");
        shoppingGoodsHttp.setPageNum("1");
        shoppingGoodsHttp.setStore_id(params.get("store_id"));

        shoppingGoodsHttp.post();


    }

//    校验必选分类
    @Override
    public void getCheckMustHttpPost(Map<String, String> params) {
        // The dialog shown here is hidden by handleResult or handleFailure when the reply comes.
        mFastStoreHomeDetailsActivityView.showDialog();
        goodsPrice = params.get("goodsPrice");
        // The numbered setters each set one named field, so this request carries five fields, from
        // cart_str to store_id.
        PublicFastStoreSuperParams MustHttp = new PublicFastStoreSuperParams("https://www.store-platform.example/Soustore/Userorder/check_must_category"
                ,this, RequestCode.FASTSTORE_USERSTORE_CHECKMUST_CATEGORY,mContext);
        MustHttp.setOneParams("cart_str",params.get("cart_str"));
        MustHttp.setTwoParams("goods_str",params.get("goods_str"));
        MustHttp.setThreeParams("user_send_longitude",params.get("user_send_longitude"));
        MustHttp.setFourParams("user_send_latitude",params.get("user_send_latitude"));
        MustHttp.setFiveParams("store_id",params.get("store_id"));
        MustHttp.post();

    }
    //    再来一单
    @Override
    public void AnotherOrderHttpPost(Map<String, String> params) {
        // Shows the dialog until the rebuild_cart reply or failure arrives.
        mFastStoreHomeDetailsActivityView.showDialog();
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://www.store-platform.example/Soustore/AnotherOrder/rebuild_cart",
                this, RequestCode.ANTHERORDER_REBUILDCART,mContext);
        publicFastStoreSuperParams.setOneParams("order_id",params.get("order_id"));
        publicFastStoreSuperParams.setTwoParams("store_id",params.get("store_id"));
        publicFastStoreSuperParams.setThreeParams("longitude",params.get("longitude"));
        publicFastStoreSuperParams.setFourParams("latitude",params.get("latitude"));

        publicFastStoreSuperParams.post();
    }

    /**
     * No dialog is shown; the reply is parsed as FastStoreRefreshRedPacketBean.
     */
    public void getRedPacketHttpPost(Map<String, String> params) {
        PublicFastStoreSuperParams publicFastStoreSuperParams = new PublicFastStoreSuperParams("https://www.store-platform.example/Soustore/UserCenter/refresh_coupon_list"
                ,this, RequestCode.FASTSTORE_USERSTORE_REFRESHCOUPONLIST,mContext);
        publicFastStoreSuperParams.setOneParams("store_id",params.get("store_id"));
        publicFastStoreSuperParams.post();
    }

    @Override
    public void handleFailure(String content, RequestCode type) {
        // Every failure hides the dialog, including for requests that never showed it.
        mFastStoreHomeDetailsActivityView.hideDialog();
        // Only the add and cut requests turn a view back on; other failures just hide the dialog.
        if (RequestCode.SUBTRACT_GOODS_CODE.equals(type)){

            mCutCartView.setEnabled(true);
        }else if (RequestCode.ADD_GOODS_CODE.equals(type)){
            addCarView.setEnabled(true);
        }

    }

    @Override
    public void handleResult(String content, RequestCode type) {
        // Hidden before branching, so replies with no matching branch (such as add_class_num)
        // still close the dialog.
        mFastStoreHomeDetailsActivityView.hideDialog();
        if (RequestCode.SOU_GET_STORE_INFO_NEW.equals(type)){
            Gson gson = new Gson();
            FastStoreHomeDetailsInfoModel fastStoreHomeDetailsInfoModel = gson.fromJson(content, FastStoreHomeDetailsInfoModel.class);
            mFastStoreHomeDetailsActivityView.showLeftDataView(fastStoreHomeDetailsInfoModel);
        }else if (RequestCode.SHOPPING_GOODS_LIST_CODE.equals(type)){
            Gson gson = new Gson();
            FastStoreDetailsHomeCarListModle fastStoreDetailsHomeCarListModle = gson.fromJson(content, FastStoreDetailsHomeCarListModle.class);
            // The view gets the data part of the model plus the flag saved when the request was
            // sent.
            mFastStoreHomeDetailsActivityView.resultCarListDataView(fastStoreDetailsHomeCarListModle.getData(),isCartListEmpty);
        }else if (RequestCode.ADD_GOODS_CODE.equals(type)){
            Gson gson = new Gson();
            FastStoreDetailsAddCutGoodsModel fastStoreDetailsAddCutModle = gson.fromJson(content, FastStoreDetailsAddCutGoodsModel.class);
            mFastStoreHomeDetailsActivityView.resultAddGoodsCarView(fastStoreDetailsAddCutModle,mListBean);
        }else if (RequestCode.SUBTRACT_GOODS_CODE.equals(type)){
            Gson gson = new Gson();
            FastStoreDetailsAddCutGoodsModel fastStoreDetailsAddCutModle = gson.fromJson(content, FastStoreDetailsAddCutGoodsModel.class);
            // Passes the saved view, mod_id and attr_id_str from the cut call along with the
            // parsed reply.
            mFastStoreHomeDetailsActivityView.resultCutGoodsCarView(fastStoreDetailsAddCutModle,mCutCartView,mCutCarGoodsMobId,mCutCarGoodsAttr);
        }else if (RequestCode.FASTSTORE_USERSTORE_REFRESHCOUPONLIST.equals(type)){
            Gson gson = new Gson();
            FastStoreRefreshRedPacketBean fastStoreRefreshRedPacketBean = gson.fromJson(content, FastStoreRefreshRedPacketBean.class);
            mFastStoreHomeDetailsActivityView.resultRefreshRedpacket(fastStoreRefreshRedPacketBean);
        }else if (RequestCode.FASTSTORE_USERSTORE_CHECKMUST_CATEGORY.equals(type)){
            Gson gson = new Gson();
            FastStoreHomeCheckMustCategoryMoble fastStoreHomeCheckMustCategoryMoble = gson.fromJson(content, FastStoreHomeCheckMustCategoryMoble.class);
            // The price saved in getCheckMustHttpPost goes back with the check result.
            mFastStoreHomeDetailsActivityView.resultCheckMustCategory(fastStoreHomeCheckMustCategoryMoble,goodsPrice);
        }else if (RequestCode.ANTHERORDER_REBUILDCART.equals(type)){
            Gson gson = new Gson();
            AnotherOrderRebuildCartBean anotherOrderRebuildCartBean = gson.fromJson(content, AnotherOrderRebuildCartBean.class);
            mFastStoreHomeDetailsActivityView.resultAnotherOrder(anotherOrderRebuildCartBean);
        }
    }
}
