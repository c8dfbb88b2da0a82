/*
 * Contract extending IResult with four requests that each carry a StoreInfoSP. The two left-side
 * requests take string ids, and the two right-side requests add a page number.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.presenters;

import com.prirolix.sousoustore.entity.StoreInfoSP;
import com.norraren.httpmodule.basenetwork.IResult;

public interface FastStoreClassifyPresenter extends IResult {
    void getRightCityWideResult(String right_id, StoreInfoSP storeInfo, int page);

    /**
     * The page argument comes first here but last in getRightCityWideResult, so the two calls are
     * easy to mix up when they are edited together.
     */
    void getRightResult(int page, StoreInfoSP storeInfo, String left_id);

    void getLeftItemResult(String p_id, StoreInfoSP storeInfo);

    void getLeftResult(StoreInfoSP storeInfo, String left_id);
}
