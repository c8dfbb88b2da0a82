/*
 * Presenter contract that adds one call, to fetch order list data, on top of BasePresenter.
 */
package com.prirolix.sousoustore.fragment.newallorder.mvp.presenter;

import com.norraren.allpeoplesavemoney.base.BasePresenter;

public interface OrderAllFragmentpresenter extends BasePresenter {
    void getOrderListInfo();
}
