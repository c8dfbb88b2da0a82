/*
 * Delivers order details as a FastStoreOrderDetailsModel, with showDialog and hideDialog framing
 * the load.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreOrderDetailsModel;

public interface FastStoreOrderDetailsMapView {
    void showDialog();
    void hideDialog();
    void showDetailsMapView(FastStoreOrderDetailsModel model);
}
