/*
 * Loads a two-pane classification screen. The left pane gets a sort list and second-level items
 * for a chosen sort. The right pane gets paged goods from one of two endpoints. Each of the four
 * request methods builds its own Http request type with a distinct request code, reads the store
 * id from StoreInfoSP and posts with this presenter. handleResult hides the dialog, then routes
 * the reply by that code to a matching Gson type and view method.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.prirolix.sousoustore.entity.StoreInfoSP;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonRightBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreClassifyLeftModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreClassifyModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.FastStoreClassifyPresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.FastStoreClassifyView;
import com.prirolix.sousoustore.http.params.FastStoreDistributionHttp;
import com.prirolix.sousoustore.http.params.FastStoreGetSecondSortHttp;
import com.prirolix.sousoustore.http.params.FastStoreShowDataHttp;
import com.prirolix.sousoustore.http.params.UsergoodsGetSortListHttp;
import com.norraren.httpmodule.code.RequestCode;

import static com.norraren.httpmodule.code.RequestCode.SOU_STORE_DISTRIBUTION_GOODS;
import static com.norraren.httpmodule.code.RequestCode.SOU_STORE_GETSECOND_SORT;
import static com.norraren.httpmodule.code.RequestCode.USERGOODS_GET_GOODS_LIST;
import static com.norraren.httpmodule.code.RequestCode.USERGOODS_GET_SORT_LIST;

public class FastStoreClassifyPresenterImpl implements FastStoreClassifyPresenter {
    private FastStoreClassifyView mFastStoreClassifyView;
    private Context context;

    public FastStoreClassifyPresenterImpl(FastStoreClassifyView mFastStoreClassifyView, Context context) {
        this.mFastStoreClassifyView = mFastStoreClassifyView;
        this.context = context;
    }

    /**
     * 获取左侧list以及城市
     * @param storeInfoSP
     * @param distinct_id
     */
    @Override
    public void getLeftResult(StoreInfoSP storeInfoSP, String distinct_id) {
        // Only this request shows the dialog; the other three do not. Because handleResult and
        // handleFailure hide it for every reply, hideDialog also runs for replies that never
        // showed it.
        mFastStoreClassifyView.showDialog();
        String url = "https://api.shop.example/Soustore/Usergoods/get_sort_list";
        UsergoodsGetSortListHttp sortListHttp = new UsergoodsGetSortListHttp(url, this, USERGOODS_GET_SORT_LIST, context);
        // storeInfoSP is dereferenced here and in the three request methods below, so a null one
        // throws before any request is posted.
        sortListHttp.setStore_id(storeInfoSP.getStoreId());
        // distinct_id is sent in the request's type field.
        sortListHttp.setType(distinct_id);
        sortListHttp.post();
    }

    /**
     * 获取左侧list的listitem  城市分销
     * @param sort_id
     * @param storeInfoSP
     */
    @Override
    public void getLeftItemResult(String sort_id, StoreInfoSP storeInfoSP) {
        String url = "https://api.shop.example/Soustore/Usergoods/get_second_sort";
        FastStoreGetSecondSortHttp sortHttp = new FastStoreGetSecondSortHttp(url, this, SOU_STORE_GETSECOND_SORT, context);
        // The second-level request sends no page number, unlike the two right-pane requests.
        sortHttp.setSort_id(sort_id);
        sortHttp.setStore_id(storeInfoSP.getStoreId());
        sortHttp.post();
    }

    /**
     * 获取右侧数据
     * @param pageNum
     * @param storeInfoSP
     * @param sort_id
     */
    @Override
    public void getRightResult(int pageNum, StoreInfoSP storeInfoSP, String sort_id) {
        String url = "https://api.shop.example/Soustore/Usergoods/get_goods_list";
        FastStoreShowDataHttp showDataHttp = new FastStoreShowDataHttp(url, this, USERGOODS_GET_GOODS_LIST, context);
        // The int page is sent as a string, so for example 3 becomes "3". getRightCityWideResult
        // converts it the same way, and neither method checks the range.
        showDataHttp.setPage("" + pageNum);
        showDataHttp.setStore_id(storeInfoSP.getStoreId());
        showDataHttp.setSort_id(sort_id);
        showDataHttp.post();
    }

    /**
     * 获取城市分销
     * @param sort_id
     * @param storeInfoSP
     * @param pageNum
     */
    @Override
    public void getRightCityWideResult(String sort_id, StoreInfoSP storeInfoSP, int pageNum) {
        String url = "https://api.shop.example/Soustore/Usergoods/get_distribution_goods";
        FastStoreDistributionHttp distributionHttp = new FastStoreDistributionHttp(url, this, SOU_STORE_DISTRIBUTION_GOODS, context);
        distributionHttp.setSort_id(sort_id);
        distributionHttp.setStore_id(storeInfoSP.getStoreId());
        distributionHttp.setPage(pageNum + "");
        distributionHttp.post();
    }

    @Override
    public void handleFailure(String result, RequestCode mRequestCode) {
        mFastStoreClassifyView.hideDialog();
    }

    @Override
    public void handleResult(String result, RequestCode mRequestCode) {
        // Hiding the dialog first means a reply with an unknown request code still closes it.
        mFastStoreClassifyView.hideDialog();
        // The sort-list and goods-list codes parse into model classes, while the second-sort and
        // distribution codes parse into bean classes. Each type must match the JSON layout of its
        // endpoint, since Gson fills only the fields whose names match.
        if (USERGOODS_GET_SORT_LIST.equals(mRequestCode)) {
            FastStoreClassifyLeftModel classifyLeftModel = new Gson().fromJson(result, FastStoreClassifyLeftModel.class);
            mFastStoreClassifyView.showLeftView(classifyLeftModel);
        } else if (USERGOODS_GET_GOODS_LIST.equals(mRequestCode)) {
            FastStoreClassifyModel fastStoreClassifyModel = new Gson().fromJson(result, FastStoreClassifyModel.class);
            mFastStoreClassifyView.showRightView(fastStoreClassifyModel);
        } else if (SOU_STORE_GETSECOND_SORT.equals(mRequestCode)) {
            FastStoreDisTribitonLeftBean fastStoreDisTribitonLeftBean = new Gson().fromJson(result, FastStoreDisTribitonLeftBean.class);
            mFastStoreClassifyView.showLeftItemView(fastStoreDisTribitonLeftBean);
        } else if (SOU_STORE_DISTRIBUTION_GOODS.equals(mRequestCode)) {
            FastStoreDisTribitonRightBean fastStoreDisTribitonRightBean = new Gson().fromJson(result, FastStoreDisTribitonRightBean.class);
            mFastStoreClassifyView.showRightCityWideView(fastStoreDisTribitonRightBean);
        }
    }
}
