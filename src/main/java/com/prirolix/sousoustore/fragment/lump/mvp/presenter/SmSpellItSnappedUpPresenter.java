/*
 * Actions for the goods listing screen: load the banner, and fetch goods using query values from a
 * map.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

import java.util.Map;

public interface SmSpellItSnappedUpPresenter extends BasePresenter {
    //获取banner
    void getBannerInfo();

    //获取商品列表
    void getGoodsListInfo(Map<String, String> map);
}
