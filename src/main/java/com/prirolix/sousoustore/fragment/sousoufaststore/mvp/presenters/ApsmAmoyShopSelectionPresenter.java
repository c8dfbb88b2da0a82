/*
 * Presenter contract built on BasePresenter with two requests: one that takes no input and one
 * that takes its parameters as a string-to-string map.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface ApsmAmoyShopSelectionPresenter extends BasePresenter {
    void getSortIdListInfo();

    void getGoodsListInfo(Map<String, String> map);
}
