/*
 * Extends BaseView with callbacks for two order sources. One list arrives as an SmMyOrderModel and
 * the other as a raw string. A boolean cancel result and an order type model complete the set.
 */
package com.prirolix.sousoustore.fragment.sousoufaststore.mvp.viewfeatures;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderItemModel;
import com.norraren.allpeoplesavemoney.mine.model.SmMyOrderModel;

public interface SavemoneyAndSouStoreOrderView extends BaseView {

    void resultOrderCancel(boolean data);//订单取消成功后刷新订单状态

    void resultSaveMoneyOrderList(SmMyOrderModel model);//省钱的订单数据

    void resultSouStoreOrderList(String data);//搜搜便利店的订单列表数据

    void resultSouStoreOrderType(SmMyOrderItemModel model);

}
