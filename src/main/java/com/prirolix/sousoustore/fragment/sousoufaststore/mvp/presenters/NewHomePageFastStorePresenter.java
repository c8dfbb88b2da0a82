/*
 * Contract extending IResult whose requests take plain string arguments rather than maps. Among
 * them are coordinate-based and keyword-based store lookups that take an integer page number.
 * Coordinates are passed as text, so formatting is left to callers.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.norraren.httpmodule.basenetwork.IResult;

public interface NewHomePageFastStorePresenter extends IResult{
    void homeIndexData();
    void getInfo(String longitude,String latitude);
    void getBannerData(String area_id,String hp_id);
    void dialogClick(String areaId);
    void getAddUserTags(String area_id, String tag_ids);
    void UpBannerClick(String banner_id,String area_id);
    void getBannerWorkJumpDetail(String banner_id);

    /**
     * Paged keyword search; page is a plain int, and whether counting starts at zero or one is set
     * by the implementation.
     */
    void getOutByStore(String keywords,String type,int page);

    /**
     * Coordinates arrive as strings together with the page number, in the same order as getInfo.
     */
    void getNearByStore(String longitude,String latitude,int page);
}
