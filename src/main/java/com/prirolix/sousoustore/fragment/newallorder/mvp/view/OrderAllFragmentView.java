/*
 * Declares the callback a view implements to receive the loaded order list model.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.view;

import com.prirolix.sousoustore.fragment.newallorder.mvp.model.OrderAllFragmentModel;
import com.norraren.allpeoplesavemoney.base.BaseView;

public interface OrderAllFragmentView extends BaseView {

    void getOrderListInfoSuccess(OrderAllFragmentModel orderStatusModel);
}
