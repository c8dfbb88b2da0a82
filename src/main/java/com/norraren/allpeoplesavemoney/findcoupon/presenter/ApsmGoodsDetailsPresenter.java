/*
 * Declares the goods-detail screen's requests: loading details, collecting a goods item, fetching
 * share text and fetching buy-jump details, each reading its parameters from a string map.
 */
package com.norraren.allpeoplesavemoney.findcoupon.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface ApsmGoodsDetailsPresenter extends BasePresenter
{

    //获取商品详情
    void getGoodsDetailsHttp(Map<String, String> paramsMap);

    //商品收藏
    void getGoodsDetailsCollectHttp(Map<String, String> paramsMap);

    /**
     * 获取分享文案
     */
    void GetListShareHttp(Map<String, String> paramsMap);

    /**
     * 获取商品跳转详情
     */
    void GetGoBuyHttp(Map<String, String> paramsMap);
}
