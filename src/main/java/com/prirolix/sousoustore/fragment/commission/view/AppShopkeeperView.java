/*
 * View callback, on top of BaseView, that receives an AppShopkeeperModel when data has loaded.
 */
package com.prirolix.sousoustore.fragment.commission.view;

import com.prirolix.sousoustore.fragment.commission.model.AppShopkeeperModel;
import com.norraren.allpeoplesavemoney.base.BaseView;

public interface AppShopkeeperView extends BaseView {
    void getDataInfoSuccess(AppShopkeeperModel model);
}
