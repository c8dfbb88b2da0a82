/*
 * Contract extending IResult for a store screen's requests. Most of them take a string map of
 * parameters, and some also take extra objects for the caller. The add and cut goods calls also
 * receive a View, and the add call receives the cart list entry as well, so implementers get UI
 * and list state along with the parameters.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import android.view.View;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreDetailsHomeCarListModle;
import com.norraren.httpmodule.basenetwork.IResult;

import java.util.Map;

public interface FastStoreDetailsHomeActivityPresenter extends IResult {

    void getLeftHttpPost(Map<String, String> map);

    void getCheckMustHttpPost(Map<String, String> map);

    /**
     * The boolean has no name in the contract; its meaning is set only by the implementing class,
     * so callers must check that class.
     */
    void getShopCarListHttpPost(Map<String, String> map, boolean b);

    /**
     * Unlike its sibling methods, this one starts with a capital letter, so a search for "get"
     * prefixes will not find it.
     */
    void AnotherOrderHttpPost(Map<String, String> map);

    /**
     * The ListBean is the nested cart entry type from FastStoreDetailsHomeCarListModle and is
     * handed over together with the View that triggered the request.
     */
    void getAddGoodsHttpPost(Map<String, String> map, FastStoreDetailsHomeCarListModle.DataBean.CartInfoBean.ListBean listBean, View view);

    void getCutGoodsHttpPost(Map<String, String> map, View view);

    void getAddClassNum(Map<String, String> map);
}
