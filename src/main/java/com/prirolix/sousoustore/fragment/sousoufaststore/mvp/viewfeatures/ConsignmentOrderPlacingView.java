/*
 * Three success callbacks give a view, each in its own model, the default address, a goods count
 * and the created order result; none of them reports a failure.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.CreateOrderModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.DefaultAddressModel;
import com.prirolix.sousoustore.fragment.sousoufaststore.mvp.model.GoodsNumModel;

public interface ConsignmentOrderPlacingView {

    void getDefaultAddressSuccess(DefaultAddressModel model);//成功获取默认收货地址

    void getGoodsNumSuccess(GoodsNumModel model);//成功获取商品数量

    void getSubmitSuccess(CreateOrderModel model);//成功提交代下单
}
