/*
 * Contract that does not extend IResult. It receives the concrete
 * NewHomePageFastStorePresenterImpl through a setter, then takes banner and recommendation data as
 * nested NewHomePageBannerDataModel beans. Its methods accept model objects rather than request
 * maps.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.NewHomePageBannerDataModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters.impl.NewHomePageFastStorePresenterImpl;

public interface HomPagerRecomInfopresenter {

    /**
     * The parameter type is the implementation class rather than NewHomePageFastStorePresenter, so
     * any other implementation of that interface cannot be passed here.
     */
    void SetHomePageFastStorePresenterImpl(NewHomePageFastStorePresenterImpl homePageFastStorePresenter);

    /**
     * Takes both the whole DataBean and its BannerInfoBean, so the implementation can read fields
     * beyond the banner itself.
     */
    void SetDisposeBannerData(NewHomePageBannerDataModel.DataBean dataBean, NewHomePageBannerDataModel.DataBean.BannerInfoBean bannerInfo);

    void SetDisposeRecomData(NewHomePageBannerDataModel.DataBean.RecomInfoBean recomInfoBean);

}
