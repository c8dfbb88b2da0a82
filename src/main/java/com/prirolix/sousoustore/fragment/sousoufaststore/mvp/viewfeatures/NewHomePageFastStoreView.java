/*
 * Home page callbacks. Unlike HomePageFastStoreView, nearby stores arrive as
 * NewHomeNearStoreListBean, and index info and popup window models are added. The string carousel,
 * banner model, dialog and timeout callbacks are kept.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HomePagePopupWindowAModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeNearStoreListBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomePageBannerDataModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomeTxpIndexBean;

public interface NewHomePageFastStoreView {
    void getIndexInfoSucesss(NewHomeTxpIndexBean model);//底部餐饮团购 优惠 应有尽有
    void showNearbyStoreList(NewHomeNearStoreListBean data);//附近商户数据
    void showOutStoreList(String data);//外面的轮播数据
    void showHomePagerBanner(NewHomePageBannerDataModel model);//头部banner
    void showDialog();

    void hideDialog();
    void timeout();
    /**
     * Delivers the popup window model; it is distinct from getIndexInfoSucesss despite the similar
     * name.
     */
    void getInfoSucesss(HomePagePopupWindowAModel model);
}
