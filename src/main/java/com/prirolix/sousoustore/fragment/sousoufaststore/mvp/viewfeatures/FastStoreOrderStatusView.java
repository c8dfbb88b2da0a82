/*
 * A single callback that receives order status information as a FastStoreOrderStatusModel.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.FastStoreOrderStatusModel;

public interface FastStoreOrderStatusView {
    void getStatusInfoSuccess(FastStoreOrderStatusModel model);
}
