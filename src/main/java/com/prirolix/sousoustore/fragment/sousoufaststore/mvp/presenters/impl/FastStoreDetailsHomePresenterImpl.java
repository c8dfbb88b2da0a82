/*
 * Presenter for the store details fragment that loads the category list, the goods list and the
 * taoshop goods, and posts click-count requests. getRightGoodsHttpResult picks an endpoint from
 * the is_market_store and paging flags and saves those flags, plus store_id, special, the spell
 * flag and entrance_img, in fields. When the reply arrives, handleResult reads the same fields to
 * choose the model class and view method, so the fields must still match the request being
 * answered. Spell-goods replies then trigger getPvUvHttpResult, and both count requests use the
 * store_id from the latest goods request.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreFoodTaoShopModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailAllGoodsMoble;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsMarketModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsSpellModle;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.FastStoreDetailsHomeFragmentPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreHomeDetailsFragmentView;
import com.prirolix.sousoustore.http.params.FastStoreDetailsHomeGetGoodsHttp;
import com.prirolix.sousoustore.http.params.FastStoreGetSecondSortHttp;
import com.prirolix.sousoustore.http.params.PublicStoreIdGoodidHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.Map;

public class FastStoreDetailsHomePresenterImpl implements FastStoreDetailsHomeFragmentPresenter {

    /**
     * Receives every parsed reply and the dialog calls.
     */
    private FastStoreHomeDetailsFragmentView mFastStoreHomeDetailsView;

    private Context context;

    /**
     * Image from the latest goods request, passed with the goods reply and then cleared.
     */
    private String entrance_img;
    /**
     * Flags copied from the latest goods request; handleResult compares each with "1" to choose
     * how to parse the reply.
     */
    private String is_market_store;
    private String paging;
    private String special;

    /**
     * Set only by getRightGoodsHttpResult; both count requests send it, so it is null until a
     * goods request has been made.
     */
    private String store_id;

    /**
     * When true, the goods reply is parsed as spell goods whatever the other flags are.
     */
    private boolean mIsSpellGoods;


    public FastStoreDetailsHomePresenterImpl(Context context,
                                             FastStoreHomeDetailsFragmentView fastStoreHomeDetailsFragmentView) {
        this.context = context;
        this.mFastStoreHomeDetailsView = fastStoreHomeDetailsFragmentView;
    }

    @Override
    public void handleFailure(String content, RequestCode type) {
        // Every failure only hides the dialog; no view state is reset.
        mFastStoreHomeDetailsView.hideDialog();
    }

    @Override
    public void handleResult(String content, RequestCode type) {
        // Second-level categories for the left list, parsed as FastStoreDisTribitonLeftBean.
        if (RequestCode.SOU_STORE_GETSECOND_SORT.equals(type)){
            Gson gson = new Gson();
            FastStoreDisTribitonLeftBean fastStoreDisTribitonLeftBean = gson.fromJson(content, FastStoreDisTribitonLeftBean.class);
            mFastStoreHomeDetailsView.showLeftItemView(fastStoreDisTribitonLeftBean);
        }else if (RequestCode.SOU_SSTORE_GET_STORE_GOODS.equals(type)){
            Gson gson = new Gson();

            // Checked first, so a spell-goods reply never reaches the market or paging branches.
            if (mIsSpellGoods){

                FastStoreHomeDetailsSpellModle fastStoreHomeDetailsSpellModle = gson.fromJson(content, FastStoreHomeDetailsSpellModle.class);
                mFastStoreHomeDetailsView.showRightGoodsSpellDataView(fastStoreHomeDetailsSpellModle);
                // Each spell-goods reply also posts a store click count using the saved store_id.
                getPvUvHttpResult();
            }else if (TextUtils.equals(is_market_store,"1")){
                //是否是超市
                if (TextUtils.equals(paging,"1")){
                    // Market store with paging "1": the reply came from get_store_goods_page and
                    // is parsed as the plain goods model.
                    FastStoreHomeDetailsGoodsModle marketDetailsAllGoodsInfoBean = gson.fromJson(content, FastStoreHomeDetailsGoodsModle.class);

                    mFastStoreHomeDetailsView.showRightGoodsDataView(marketDetailsAllGoodsInfoBean,entrance_img);

                }else if (TextUtils.equals(special,"1")){
                    // Market store with special "1" but not paging: same model and view method as
                    // the paged case.
                    FastStoreHomeDetailsGoodsModle marketDetailsAllGoodsInfoBean = gson.fromJson(content, FastStoreHomeDetailsGoodsModle.class);
                    mFastStoreHomeDetailsView.showRightGoodsDataView(marketDetailsAllGoodsInfoBean,entrance_img);
                }else {
                    // Any other market reply, for example is_market_store "1", paging "0", special
                    // "0", came from get_store_goods and uses the market model.
                    FastStoreHomeDetailsGoodsMarketModle marketDetailsGoodsInfoBean = gson.fromJson(content, FastStoreHomeDetailsGoodsMarketModle.class);
                    mFastStoreHomeDetailsView.showRightGoodsMarketDataView(marketDetailsGoodsInfoBean,entrance_img);
                }

            }else if (TextUtils.equals(paging,"1")){

                // Non-market store with paging "1" also uses the plain goods model.
                FastStoreHomeDetailsGoodsModle marketDetailsAllGoodsInfoBean = gson.fromJson(content, FastStoreHomeDetailsGoodsModle.class);
                mFastStoreHomeDetailsView.showRightGoodsDataView(marketDetailsAllGoodsInfoBean,entrance_img);

            } else {
                //查询所有
                FastStoreHomeDetailAllGoodsMoble fastStoreHomeDetailAllGoodsMoble = gson.fromJson(content, FastStoreHomeDetailAllGoodsMoble.class);
                // Non-market without paging came from get_store_goods_all and is parsed as the
                // all-goods model.
                mFastStoreHomeDetailsView.showRightGoodsAllDataView(fastStoreHomeDetailAllGoodsMoble,entrance_img);

            }
            // Cleared so a later goods reply with no new request passes "" instead of the old
            // image.
            entrance_img = "";

        }else if (RequestCode.SOU_SSTORE_GET_STORE_TAOSHOP_GOODS.equals(type)){
            //淘宝商品
            Gson gson = new Gson();
            FastStoreFoodTaoShopModel fastStoreFoodTaoShopModel = gson.fromJson(content, FastStoreFoodTaoShopModel.class);
            mFastStoreHomeDetailsView.showRightGoodsTaoShopDataView(fastStoreFoodTaoShopModel);
        }

    }

    @Override
    public void getLeftItemHttpResult(Map<String, String> params) {
        // Shows the dialog while the second-level categories load.
        mFastStoreHomeDetailsView.showDialog();
        FastStoreGetSecondSortHttp fastStoreGetSecondSortHttp = new FastStoreGetSecondSortHttp(
                "https://www.store-platform.example/Soustore/Usergoods/get_second_sort",this, RequestCode.SOU_STORE_GETSECOND_SORT,context);
        fastStoreGetSecondSortHttp.setSort_id(params.get("sort_id"));
        fastStoreGetSecondSortHttp.setStore_id(params.get("store_id"));

        fastStoreGetSecondSortHttp.post();

    }

    @Override
    public void getRightGoodsHttpResult(Map<String, String> params, boolean isSpellGoods) {

        // Saved before posting because handleResult reads these to choose the model for the reply.
        mIsSpellGoods = isSpellGoods;

        store_id = params.get("store_id");

        is_market_store = params.get("is_market_store");

        paging = params.get("paging");

        special = params.get("special");

        // Paging "1" selects get_store_goods_page for either store kind; otherwise market stores
        // use get_store_goods and all other stores get_store_goods_all. TextUtils.equals treats a
        // null flag as not "1".
        FastStoreDetailsHomeGetGoodsHttp fastStoreDetailsHomeGetGoodsHttp = null;

        if (TextUtils.equals(is_market_store,"1")){
            if (TextUtils.equals(paging,"1")){
                fastStoreDetailsHomeGetGoodsHttp = new FastStoreDetailsHomeGetGoodsHttp("https://www.store-platform.example/Soustore/UserStore/get_store_goods_page",this, RequestCode.SOU_SSTORE_GET_STORE_GOODS,context);
            }else {
                fastStoreDetailsHomeGetGoodsHttp = new FastStoreDetailsHomeGetGoodsHttp("https://www.store-platform.example/Soustore/UserStore/get_store_goods",this, RequestCode.SOU_SSTORE_GET_STORE_GOODS,context);
            }
        }else {
            if (TextUtils.equals(paging,"1")){
                fastStoreDetailsHomeGetGoodsHttp = new FastStoreDetailsHomeGetGoodsHttp("https://www.store-platform.example/Soustore/UserStore/get_store_goods_page",this, RequestCode.SOU_SSTORE_GET_STORE_GOODS,context);
            }else {
                fastStoreDetailsHomeGetGoodsHttp = new FastStoreDetailsHomeGetGoodsHttp("https://www.store-platform.example/Soustore/UserStore/get_store_goods_all",this, RequestCode.SOU_SSTORE_GET_STORE_GOODS,context);
            }
        }

        // Every endpoint gets the same fields; the page number comes from the "mPager" key and
        // type is fixed at "1".
        fastStoreDetailsHomeGetGoodsHttp.setSort_id(params.get("sort_id"));
        fastStoreDetailsHomeGetGoodsHttp.setStore_id(params.get("store_id"));
        fastStoreDetailsHomeGetGoodsHttp.setSort_type(params.get("sort_type"));
        fastStoreDetailsHomeGetGoodsHttp.setSub_sort_id(params.get("sub_sort_id"));
        fastStoreDetailsHomeGetGoodsHttp.setPage(params.get("mPager"));
        fastStoreDetailsHomeGetGoodsHttp.setType("1");
        // Saved here and passed to the view with the reply.
        entrance_img = params.get("entrance_img");
        fastStoreDetailsHomeGetGoodsHttp.post();


    }

    @Override
    public void getRightGoodsTaoShopResult(Map<String, String> params) {
        // Same endpoint as the non-paged market request but with its own RequestCode, so
        // handleResult parses it as FastStoreFoodTaoShopModel.
        FastStoreDetailsHomeGetGoodsHttp fastStoreDetailsHomeGetGoodsHttp = new FastStoreDetailsHomeGetGoodsHttp("https://www.store-platform.example/Soustore/UserStore/get_store_goods",this, RequestCode.SOU_SSTORE_GET_STORE_TAOSHOP_GOODS,context);
        fastStoreDetailsHomeGetGoodsHttp.setSort_id(params.get("sort_id"));
        fastStoreDetailsHomeGetGoodsHttp.setStore_id(params.get("store_id"));
        fastStoreDetailsHomeGetGoodsHttp.setSort_type(params.get("sort_type"));
        fastStoreDetailsHomeGetGoodsHttp.setSub_sort_id(params.get("sub_sort_id"));
        fastStoreDetailsHomeGetGoodsHttp.setPage(params.get("mPager"));
        fastStoreDetailsHomeGetGoodsHttp.setType("1");
        fastStoreDetailsHomeGetGoodsHttp.post();
    }

    @Override
    public void getPvUvHttpResult() {

        // Posts only the saved store_id; handleResult has no branch for this code, so the reply is
        // ignored.
        PublicStoreIdGoodidHttp publicStoreIdGoodsidHttp = new PublicStoreIdGoodidHttp("https://www.store-platform.example/Souspell/Index/add_class_num",this, RequestCode.FASTSTORE_INDEX_ADDCLASSNUM,context);

        publicStoreIdGoodsidHttp.setStore_id(store_id);
        publicStoreIdGoodsidHttp.post();
    }

    @Override
    public void getGoodsPvUvHttpResult(String goods_id) {
        // Sends the given goods id with the saved store_id; the reply is ignored like the store
        // count.
        PublicStoreIdGoodidHttp publicStoreIdGoodsidHttp = new PublicStoreIdGoodidHttp("https://www.store-platform.example/Souspell/Index/goods_click_num",this, RequestCode.FASTSTORE_INDEX_GOODSCLICKNUM,context);

        publicStoreIdGoodsidHttp.setGoods_id(goods_id);
        publicStoreIdGoodsidHttp.setStore_id(store_id);
        publicStoreIdGoodsidHttp.post();
    }
}
