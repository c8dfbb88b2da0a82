/*
 * Loads the shopping cart list and removes goods from it, and after a removal pushes the new cart
 * count to a static field and to listeners. Both requests show loading and are kept in fields so
 * onDestroy can cancel them before clearing the view reference. After onDestroy every view call is
 * skipped by the null checks, yet any removal response still delivered runs the cart count update.
 * Removal responses are read with org.json, and data.cart_count is stored and broadcast only when
 * rt equals 1.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.prirolix.sousoustore.fragment.sousoufaststore.changeinterface.ListenerManager;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.ShoppCartPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.ui.acitivity.HomeFastStoreActivity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.ShoppCartView;
import com.prirolix.sousoustore.http.params.ShoppingGoodsHttp;
import com.prirolix.sousoustore.http.params.SubtractGoodsHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车
 */
public class ShoppCartPresenterImpl implements ShoppCartPresenter {

    private Context mContext;
    private ShoppCartView shoppCartView;
    /**
     * Kept so onDestroy can cancel it; each new request replaces the reference, so only the most
     * recent list and removal requests get cancelled.
     */
    private ShoppingGoodsHttp mShoppingGoodsHttp;
    private SubtractGoodsHttp mSubtractGoodsHttp;

    public ShoppCartPresenterImpl(Context context, ShoppCartView shoppCartView){
        this.mContext = context;
        this.shoppCartView = shoppCartView;
    }

    @Override
    public void requestShoppGoods(HashMap<String, String> params) {
        shoppCartView.showLoading();
        // Reads the type, pageNumber and storeId keys from params.
        mShoppingGoodsHttp = new ShoppingGoodsHttp("https://www.shop-service.example/Soustore/Usercart/get_cart_list_new", this, RequestCode.SHOPPING_GOODS_LIST_CODE, mContext);
        mShoppingGoodsHttp.setType(params.get("type"));
        mShoppingGoodsHttp.setPageNum(params.get("pageNumber"));
        mShoppingGoodsHttp.setStore_id(params.get("storeId"));
        mShoppingGoodsHttp.post();
    }

    @Override
    public void requestDeleteGoods(HashMap<String, String> params) {
        shoppCartView.showLoading();
        // goodsIds and modIds are sent as single strings, each through its own setter.
        mSubtractGoodsHttp = new SubtractGoodsHttp("https://www.shop-service.example/Soustore/Usercart/upd_cart_new", this, RequestCode.SUBTRACT_GOODS_CODE, mContext);
        mSubtractGoodsHttp.setType(params.get("type"));
        mSubtractGoodsHttp.setStore_id(params.get("storeId"));
        mSubtractGoodsHttp.setGoods_id(params.get("goodsIds"));
        mSubtractGoodsHttp.setMod_id(params.get("modIds"));
        mSubtractGoodsHttp.post();
    }

    @Override
    public void handleFailure(String message, RequestCode requestCode) {
        if (shoppCartView != null) {
            shoppCartView.hideLoading();
        }
    }

    /**
     * The view is cleared in onDestroy, and these checks keep the view calls from running after
     * that.
     */
    @Override
    public void handleResult(String result, RequestCode requestCode) {
        if (shoppCartView != null) {
            shoppCartView.hideLoading();
        }
        if (requestCode == RequestCode.SHOPPING_GOODS_LIST_CODE) {
            if (shoppCartView != null) {
                shoppCartView.showListView(result);
            }
        } else if (requestCode == RequestCode.SUBTRACT_GOODS_CODE) {
            if (shoppCartView != null) {
                shoppCartView.showDeleteBtn();
            }
            // Called outside the null check, so the count update does not depend on the view still
            // existing.
            notifyShoppCarNum(result);
        }
    }

    /**
     * Cancels both requests before dropping the view; a request never made leaves its field null
     * and is skipped.
     */
    public void onDestroy() {
        if (mShoppingGoodsHttp != null) {
            mShoppingGoodsHttp.requestCancel();
        }
        if (mSubtractGoodsHttp != null) {
            mSubtractGoodsHttp.requestCancel();
        }
        shoppCartView = null;
    }

    /**
     * 通知购物车的数量变化。
     */
    private void notifyShoppCarNum(String result){
        try {
            JSONObject obj = new JSONObject(result);
            // optInt yields 0 when rt is missing or not numeric, so such a response leaves the
            // count unchanged.
            int rt = obj.optInt("rt");
            if (rt == 1) {
                JSONObject data = obj.optJSONObject("data");
                String cart_count = data.optString("cart_count");
                // Stored in a static field on HomeFastStoreActivity first, then broadcast to the
                // listeners held by ListenerManager.
                HomeFastStoreActivity.cart_count = cart_count;
                ListenerManager.getInstance().sendBroadCastAllNum(cart_count);
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor throws here, when result is not a JSON object; the
            // error is printed and the count is left as it was.
            e.printStackTrace();
        }
    }
}
