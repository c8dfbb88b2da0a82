/*
 * Contract extending IResult with requests for left items, right goods and page-view counts. Most
 * of them take a string map, while the counts call takes either a single goods id or nothing.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface FastStoreDetailsHomeFragmentPresenter extends IResult {
    void getLeftItemHttpResult(Map<String, String> map);

    /**
     * The unnamed boolean is given its meaning only by the implementing class.
     */
    void getRightGoodsHttpResult(Map<String, String> map, boolean b);

    void getGoodsPvUvHttpResult(String goods_id);

    void getPvUvHttpResult();

    void getRightGoodsTaoShopResult(Map<String, String> map);
}
