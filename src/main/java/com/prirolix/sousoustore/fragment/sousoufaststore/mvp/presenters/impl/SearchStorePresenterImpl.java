/*
 * Drives store search: reading and deleting the search history, and running fuzzy or exact keyword
 * searches against the same search endpoint. Each request method builds an HTTP helper with this
 * presenter as callback and its own RequestCode, and handleResult routes the raw response string
 * to the matching view method. The boolean given to updateListView tells a fuzzy result (true)
 * from an exact one (false). Loading is hidden on every result and failure, but only the exact
 * search, the logged-in history request and the delete request show it, so the fuzzy search runs
 * without an indicator.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl;

import android.content.Context;

import com.prirolix.sousoustore.entity.InfoEntity;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.SearchStorePresenter;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures.SearchStoreView;
import com.prirolix.sousoustore.http.params.AccurateSearchStoreHttp;
import com.prirolix.sousoustore.http.params.DelStoreSearchRecordHttp;
import com.prirolix.sousoustore.http.params.SearchStoreHistoryHttp;
import com.prirolix.sousoustore.http.params.VagueSearchStoreHttp;
import com.norraren.httpmodule.code.RequestCode;

import java.util.HashMap;

/**
 * 商超根据关键词搜索
 */
public class SearchStorePresenterImpl implements SearchStorePresenter {

    private Context mContext;
    /**
     * Obtained once in the constructor and consulted by requestHistoryRecord to choose between the
     * no-argument history view and a server request.
     */
    private InfoEntity infoEntity;
    private SearchStoreView searchStoreView;
    /**
     * Each helper field holds the latest request of its kind; a new call replaces the previous
     * reference.
     */
    private SearchStoreHistoryHttp searchStoreHistoryHttp;
    private DelStoreSearchRecordHttp delStoreSearchRecordHttp;
    private VagueSearchStoreHttp vagueSearchStoreHttp;
    private AccurateSearchStoreHttp accurateSearchStoreHttp;

    public SearchStorePresenterImpl(Context context, SearchStoreView searchStoreView) {
        this.mContext = context;
        this.infoEntity = InfoEntity.getInfoEntity(mContext);
        this.searchStoreView = searchStoreView;
    }

    @Override
    public void handleFailure(String message, RequestCode requestCode) {
        searchStoreView.hideLoading();
    }

    @Override
    public void handleResult(String result, RequestCode requestCode) {
        // Hidden before dispatch, so it happens for every request code, including ones no branch
        // matches.
        searchStoreView.hideLoading();
        //历史搜索--展示
        if (RequestCode.SEARCH_STORE_HISTORY_RECORD_CODE == requestCode) {
            searchStoreView.showHistoryRecord(result);
        }
        //历史搜索--删除
        else if (RequestCode.DELETE_HISTORY_RECORD_CODE == requestCode) {
            searchStoreView.updateHistoryView(true);
        }
        //点击搜索显示
        else if (RequestCode.VAGUE_SEARCH_RECORD_CODE == requestCode) {
            // The response string is passed on unparsed; true marks it as a fuzzy search result
            // for the view.
            searchStoreView.updateListView(result, true);
        } else if (RequestCode.ACCURATE_SEARCH_RECORD_CODE == requestCode) {
            searchStoreView.updateListView(result, false);
        }
    }

    @Override
    public void requestVagueSearchGoods(HashMap<String, String> params) {
        // Reads the latitude, longitude, pageNum and keyword keys; a missing key gives null from
        // HashMap.get and that null is passed to the setter.
        vagueSearchStoreHttp = new VagueSearchStoreHttp("https://www.shop-service.example/Soustore/UserStore/search_store", this, RequestCode.VAGUE_SEARCH_RECORD_CODE, mContext);
        vagueSearchStoreHttp.setLatitude(params.get("latitude"));
        vagueSearchStoreHttp.setLongitude(params.get("longitude"));
        vagueSearchStoreHttp.setPageNum(params.get("pageNum"));
        vagueSearchStoreHttp.setSearchKeyword(params.get("keyword"));
        vagueSearchStoreHttp.post();
    }

    @Override
    public void requestAccurateSearchGoods(HashMap<String, String> params) {
        // Only this search shows loading; it sends the same keys as the fuzzy search plus type.
        searchStoreView.showLoading();
        accurateSearchStoreHttp = new AccurateSearchStoreHttp
                ("https://www.shop-service.example/Soustore/UserStore/search_store", this, RequestCode.ACCURATE_SEARCH_RECORD_CODE, mContext);
        accurateSearchStoreHttp.setLatitude(params.get("latitude"));
        accurateSearchStoreHttp.setLongitude(params.get("longitude"));
        accurateSearchStoreHttp.setPageNum(params.get("pageNum"));
        accurateSearchStoreHttp.setSearchKeyword(params.get("keyword"));
        accurateSearchStoreHttp.setType(params.get("type"));
        accurateSearchStoreHttp.post();
    }

    @Override
    public void requestHistoryRecord(HashMap<String, String> params) {
        //未登录
        if (!this.infoEntity.getIsLogin()) {
            searchStoreView.showHistoryRecord();
        }//已登录
        else {
            searchStoreView.showLoading();
            searchStoreHistoryHttp = new SearchStoreHistoryHttp("https://www.shop-service.example/Soustore/Usergoods/get_search_log", this, RequestCode.SEARCH_STORE_HISTORY_RECORD_CODE, mContext);
            searchStoreHistoryHttp.setType(params.get("type"));
            searchStoreHistoryHttp.post();
        }
    }

    @Override
    public void requestDeleteHistory(HashMap<String, String> params) {
        // Only type is sent; on success the view is told to refresh the history view with true.
        searchStoreView.showLoading();
        delStoreSearchRecordHttp = new DelStoreSearchRecordHttp("https://www.shop-service.example/Soustore/Usergoods/del_search_log", this, RequestCode.DELETE_HISTORY_RECORD_CODE, mContext);
        delStoreSearchRecordHttp.setType(params.get("type"));
        delStoreSearchRecordHttp.post();
    }
}
