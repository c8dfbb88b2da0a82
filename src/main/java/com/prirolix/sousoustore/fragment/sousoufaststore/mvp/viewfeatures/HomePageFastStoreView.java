/*
 * Home page callbacks. Some hand over raw strings rather than parsed models, while banners and
 * nearby stores arrive as models. showDialog, hideDialog and timeout report the request state, so
 * an implementer may need to hide the dialog on a timeout.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.HomeNearByStoreListBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomePageBannerDataModel;

public interface HomePageFastStoreView {
    void showOutStoreList(String data);//外面的轮播数据

    void showNearbyStoreList(HomeNearByStoreListBean data);//附近商户数据

    void showHomePagerBanner(NewHomePageBannerDataModel model);//头部banner

    void showSignatureView(String bullet);//弹幕数据

    void showDialog();

    void hideDialog();

    void showIsOpenView(String data);//是否可以点击

    void showMoreView();//更多

    void timeout();
}
