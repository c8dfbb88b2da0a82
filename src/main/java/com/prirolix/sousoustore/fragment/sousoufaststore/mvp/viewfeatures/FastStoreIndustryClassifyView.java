/*
 * A load ends in either showHaveData with a model or showNoData with no payload, and showDialog
 * and cancleDialog wrap the request.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreIndustryClassifyModel;

public interface FastStoreIndustryClassifyView {
    void showHaveData(FastStoreIndustryClassifyModel model);
    void showNoData();
    void showDialog();
    void cancleDialog();
}
