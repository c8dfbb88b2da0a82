/*
 * Callbacks a screen implements to receive the parsed address list and the position of a deleted
 * address entry.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmAddressMangerModel;

/**
 * 收货地址管理页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmAddressMangerView extends BaseView {

    void getAddressListSuccess(SmAddressMangerModel smAddressMangerModel);

    void getAddressDelSuccess(int position);
}
