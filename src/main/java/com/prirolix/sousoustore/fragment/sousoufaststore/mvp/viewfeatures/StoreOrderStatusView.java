/*
 * Two success callbacks: one delivers an order status model and the other a status details model,
 * each of its own type.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreOrderStatusDetailsModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.StoreOrderStatusModel;

public interface StoreOrderStatusView {

    void getStatusSuccess(StoreOrderStatusModel model);

    void getDetailsSuccess(StoreOrderStatusDetailsModel model);
}
