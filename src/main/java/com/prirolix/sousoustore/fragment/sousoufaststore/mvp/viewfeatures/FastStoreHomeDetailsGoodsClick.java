/*
 * Click callbacks from goods rows, each carrying the clicked position and View. Four of the five
 * pass the whole goods list, which the implementer indexes by position.
 * GoGoodsMarketDetailsViewClick instead passes the single item directly.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import android.view.View;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreHomeDetailsGoodsModle;

import java.util.List;

public interface FastStoreHomeDetailsGoodsClick {
    void AddShopMarketGoodsViewClick(int position,View view,List<FastStoreHomeDetailsGoodsModle.DataBean> categoryBean);//加入主界面的点击
    void GoGoodsMarketDetailsViewClick(int position, View view, FastStoreHomeDetailsGoodsModle.DataBean categoryBean);//去商品详情的点击
    void AddShopGoodsViewClick(int position,View view,List<FastStoreHomeDetailsGoodsModle.DataBean> categoryBean);//加入商品界面的点击
    void GoShopGoodsViewClick(int position,View view,List<FastStoreHomeDetailsGoodsModle.DataBean> categoryBean);//去商品详情的点击
    void GoGoodsDetailsViewClick(int position,View view,List<FastStoreHomeDetailsGoodsModle.DataBean> categoryBean);//去商品详情的点击
}
