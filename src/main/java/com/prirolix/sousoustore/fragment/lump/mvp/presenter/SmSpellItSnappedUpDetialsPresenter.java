/*
 * Actions for the goods detail screen: load one item's details by id and request its share info.
 */
package com.prirolix.sousoustore.fragment.lump.mvp.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

public interface SmSpellItSnappedUpDetialsPresenter extends BasePresenter {
    //获取商品详情
    void getInfo(String goodsId);
    //分享
    void GetListShareHttp(String ugId);
}
