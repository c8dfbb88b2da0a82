/*
 * Declares the search-result screen's requests: the paged goods search, the header cooperation
 * list, share text, the jump details for a listed item and goods details; the share call's boolean
 * says whether it follows a details load.
 */
package com.norraren.allpeoplesavemoney.findcoupon.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface ApsmSearchResultPresenter extends BasePresenter {
    /**
     * 获取搜索结果
     */
    void GetSearchResultHttp(Map<String, String> paramsMap);

    /**
     * 获取搜索头部合作列表
     */
    void GetCooperationListHttp();

    //<editor-fold desc="分享">
    /**
     * 获取分享文案
     */
    void GetListShareHttp(Map<String, String> paramsMap, boolean isDetails);
    //</editor-fold>

    /**
     * 获取商品跳转详情
     */
    void GetListGoodsJumpHttp(Map<String, String> paramsMap);

    //获取商品详情
    void GetGoodsDetailsHttp(Map<String, String> paramsMap);
}
