/*
 * One callback that receives loaded logistics data as a LogisticsModel.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.LogisticsModel;

public interface LogisticsView {
    void getDataSuccess(LogisticsModel model);
}
