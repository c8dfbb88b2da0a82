/*
 * Fetches a page of recommended stores for a location. requestRecommendStore shows loading, copies
 * page, latitude and longitude from the map into a RecommendStoreHttp request and posts it. The
 * reply callbacks hide loading. A matching reply reaches the view as the raw JSON string, and a
 * failure only hides loading.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.RecommendStorePresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.RecommendStoreView;
import com.prirolix.sousoustore.http.params.RecommendStoreHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;

public class RecommendStorePresenterImpl implements RecommendStorePresenter {

    private Context mContext;
    private RecommendStoreView recommendStoreView;
    private RecommendStoreHttp recommendStoreHttp;

    public RecommendStorePresenterImpl(Context context, RecommendStoreView view) {
        mContext = context;
        recommendStoreView = view;
    }

    @Override
    public void requestRecommendStore(HashMap<String, String> map) {
        recommendStoreView.showLoading();
        recommendStoreHttp = new RecommendStoreHttp("https://www.store-api.example/Soustore/UserNewIndex/selection_info", this, RequestCode.RECOMMEND_STORE_CODE, mContext);
        // page is already text in the map, so the caller formats it, for example "1" for the first
        // page.
        recommendStoreHttp.setPage(map.get("page"));
        recommendStoreHttp.setLatitude(map.get("latitude"));
        recommendStoreHttp.setLongitude(map.get("longitude"));
        recommendStoreHttp.post();
    }


    @Override
    public void handleFailure(String error, RequestCode code) {
        recommendStoreView.hideLoading();
    }

    @Override
    public void handleResult(String result, RequestCode code) {
        recommendStoreView.hideLoading();
        // Any other code still hides loading but leaves the list untouched.
        if (code == RequestCode.RECOMMEND_STORE_CODE) {
            recommendStoreView.updateListView(result);
        }
    }
}
