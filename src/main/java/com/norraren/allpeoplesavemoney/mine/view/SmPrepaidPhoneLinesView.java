/*
 * Callbacks delivering a collect list model and a home goods list bean, the latter a type from the
 * selected package.
 */
package com.norraren.allpeoplesavemoney.mine.view;

import com.norraren.allpeoplesavemoney.base.BaseView;
import com.norraren.allpeoplesavemoney.mine.model.SmMyCollectModel;
import com.norraren.allpeoplesavemoney.selected.model.SaveMoneyHomeGoodsListBean;

/**
 * 话费充值页面的回调：请求结果由 presenter 解析后交给页面。
 */
public interface SmPrepaidPhoneLinesView extends BaseView {

    void getCollectListSuccess(SmMyCollectModel model);

    void getHomeListSuccess(SaveMoneyHomeGoodsListBean bean);
}
