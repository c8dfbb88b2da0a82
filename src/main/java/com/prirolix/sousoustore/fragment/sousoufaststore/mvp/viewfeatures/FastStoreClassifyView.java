/*
 * Callbacks for a screen with left and right panes. Each pane receives its data either as a
 * classify model or as a distribution bean, and showDialog and hideDialog bracket the loading in
 * between.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonLeftBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.bean.FastStoreDisTribitonRightBean;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreClassifyLeftModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreClassifyModel;

public interface FastStoreClassifyView {
    void showDialog();
    void showRightView(FastStoreClassifyModel model);
    void showLeftView(FastStoreClassifyLeftModel leftModel);
    void hideDialog();
    void showLeftItemView(FastStoreDisTribitonLeftBean data);//左边数据
    /**
     * Right-pane counterpart of showLeftItemView, taking the distribution right bean.
     */
    void showRightCityWideView(FastStoreDisTribitonRightBean bean);
}
