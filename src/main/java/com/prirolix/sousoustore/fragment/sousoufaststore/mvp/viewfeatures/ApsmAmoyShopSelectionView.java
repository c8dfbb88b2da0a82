/*
 * Declares two success callbacks on top of BaseView. An implementing view receives a sort-id list
 * result and a goods list result, each as its own model object.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmAmoyShopSelectionModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.ApsmAmoyShopSelectionSortListModel;
import com.norraren.allpeoplesavemoney.base.BaseView;

public interface ApsmAmoyShopSelectionView extends BaseView {

    /**
     * Kept separate from the goods callback, so each result can be delivered on its own.
     */
    void getSortIdListInfoListSuccess(ApsmAmoyShopSelectionSortListModel apsmAmoyShopSelectionSortListModel);

    void getGoodsListInfoSuccess(ApsmAmoyShopSelectionModel apsmAmoyShopSelectionModel);
}
